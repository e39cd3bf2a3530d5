package com.lanbevio.game.level;

import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.graphics.g2d.t;
import com.badlogic.gdx.graphics.h;
import com.lanbevio.game.main.GameApp;
import com.lanbevio.game.physics.BoundedCamera;
import com.lanbevio.game.physics.ScreenManager;

/**
 * Screens share the app's batch, renderer and cameras rather than owning them, so dispose must not
 * release them.
 */
public abstract class BaseScreen {

    protected ScreenManager game;
    protected GameApp gameApp;
    protected t batch;
    protected r renderer;
    protected BoundedCamera stage;
    protected h camera;

    /**
     * The app must already have finished create, or these getters return null.
     */
    protected BaseScreen(ScreenManager game) {

        this.game = game;
        this.gameApp = game.getGame();

        this.batch = gameApp.getSpriteBatch();
        this.renderer = gameApp.getRenderer();
        this.stage = gameApp.getStage();
        this.camera = gameApp.getCamera();

    }

    public abstract void draw();

    public abstract void update(float delta);

    public abstract void dispose();

}
