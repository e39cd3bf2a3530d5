/*
 * Base class for screens run by a ScreenManager. The constructor copies the shared sprite batch,
 * polygon batch and both cameras from the GameApp, so every screen draws with the same objects.
 * Subclasses supply draw, update and dispose.
 */
package com.lanbevio.game.level;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.lanbevio.game.main.GameApp;
import com.lanbevio.game.physics.BoundedCamera;
import com.lanbevio.game.physics.ScreenManager;

public abstract class BaseScreen {

    protected ScreenManager screenManager;
    protected GameApp gameApp;
    protected SpriteBatch batch;
    protected PolygonSpriteBatch renderer;
    protected BoundedCamera boundedCamera;
    protected OrthographicCamera camera;

    protected BaseScreen(ScreenManager game) {

        this.screenManager = game;
        this.gameApp = game.getGame();

        // GameApp must have created these objects before any screen is built, otherwise these
        // fields stay null.
        this.batch = gameApp.getSpriteBatch();
        this.renderer = gameApp.getRenderer();
        this.boundedCamera = gameApp.getBoundedCamera();
        this.camera = gameApp.getCamera();

    }

    public abstract void draw();

    public abstract void update(float delta);

    public abstract void dispose();

}
