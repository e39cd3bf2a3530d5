/*
 * Application listener that shows a logo splash while assets load, then builds a ScreenManager and
 * hands every later frame to it. create installs input handling, loads settings and bumps the
 * launch count, and makes the cameras and batches that screens later borrow through the getters.
 * render counts down the splash frames; once loading is finished and the count reaches zero, it
 * does one-time setup and then updates and renders the screen manager with a capped delta. pause
 * opens an overlay only while ScreenManager is in mode 2 with no overlay up.
 */
package com.lanbevio.game.main;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.Settings;
import com.lanbevio.game.physics.BoundedCamera;
import com.lanbevio.game.physics.InputHandler;
import com.lanbevio.game.physics.InputState;
import com.lanbevio.game.physics.ScreenManager;

public final class GameApp implements ApplicationListener {

    /**
     * Static, and reset to false in create, so it starts cleared on each launch.
     */
    public static boolean gameCompleted = false;
    public ScreenNavigator navigator;

    public GameApp(ScreenNavigator nav) {
        navigator = nav;
    }
    float delta;
    boolean splashDone;
    PolygonSpriteBatch renderer;
    Settings settings;
    private SpriteBatch spriteBatch;
    private BoundedCamera boundedCamera;
    private OrthographicCamera camera;
    private ScreenManager screenManager;
    private Texture logoTexture;
    private TextureRegion logoRegion;
    private Sprite logoSprite;
    /**
     * Counts down once per render call from 75, so at 60 frames a second the splash lasts at least
     * about 1.25 seconds.
     */
    int splashFrames = 75;
    float targetFps = 60f;

    @Override
    public final void create() {

        com.badlogic.gdx.Gdx.input.setInputProcessor(new InputHandler());
        // Catching the back key keeps the system from closing the app, leaving the press to the
        // game's own input handling.
        com.badlogic.gdx.Gdx.input.setCatchBackKey(true);

        logoTexture = new Texture(com.badlogic.gdx.Gdx.files.internal("images/stemlogo.jpg"));
        logoTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        // The logo art is taken as an 800 by 480 region and the sprite is stretched to fill the
        // whole window.
        logoRegion = new TextureRegion(logoTexture, 0, 0, 800, 480);
        logoSprite = new Sprite(logoRegion);
        logoSprite.setSize(com.badlogic.gdx.Gdx.graphics.getWidth(), com.badlogic.gdx.Gdx.graphics.getHeight());

        GameAssets.INSTANCE.bindAssetManager(new com.badlogic.gdx.assets.AssetManager());
        settings = Settings.INSTANCE;
        settings.load();
        // launchCount counts app launches and is saved at once, so the count persists even if this run
        // exits early.
        settings.launchCount++;
        settings.save();

        boundedCamera = new BoundedCamera();
        boundedCamera.setSize(800, 480);
        camera = new OrthographicCamera();
        camera.setSize(800, 480);

        spriteBatch = new SpriteBatch();
        renderer = new PolygonSpriteBatch();

        gameCompleted = false;

    }

    @Override
    public final void render() {
        if (splashFrames > 0) {
            splashFrames--;
        }

        // Splash ends only when loading is done and at least 75 frames have passed; once
        // splashDone is true this branch runs every frame.
        if (GameAssets.INSTANCE.getAssetManager().update() && splashFrames == 0 || splashDone) {

            // screenManager is null only on the first frame after the splash ends, so this setup
            // runs once.
            if (screenManager == null) {
                GameAssets.INSTANCE.initGuiHelpers();
                GameAssets.INSTANCE.loadMainScreen();

                screenManager = new ScreenManager(this);

                // The logo texture can be freed here because splashDone keeps every later frame in
                // this branch, which never draws the logo.
                logoTexture.dispose();
                splashDone = true;


                // Example: on launch 6 with rated false, only the first call runs; on launch 15
                // both conditions hold and 9955719 is requested last.
                if (!settings.rated && settings.launchCount % 3 == 0) {
                    screenManager.replaceOverlayScreen(7971975);
                }

                if (settings.launchCount % 5 == 0) {
                    screenManager.replaceOverlayScreen(9955719);
                }
            }

            // After a 0.5 second stall, delta is still capped at about 0.0167 seconds, so the
            // screens never take one large step.
            delta = Math.min(com.badlogic.gdx.Gdx.graphics.getDeltaTime(), 1f / targetFps);

            screenManager.update(delta);
            screenManager.render();

        } else {
            com.badlogic.gdx.Gdx.gl.glClearColor(0.9f, 0.9f, 0.7f, 1f);
            // 16384 is GL_COLOR_BUFFER_BIT
            com.badlogic.gdx.Gdx.gl.glClear(16384);

            spriteBatch.begin();
            logoSprite.draw(spriteBatch);
            spriteBatch.end();
        }

        // Called at the end of every frame, splash frames included, after the screens have read
        // that frame's input.
        InputState.saveState();
    }


    @Override
    public final void pause() {

        if (screenManager != null && screenManager.mode == 2 && !screenManager.isOverlayActive()) {
            // update() returns true only when the asset manager has nothing left to load;
            // otherwise no overlay is opened.
            if (GameAssets.INSTANCE.getAssetManager().update()) {
                screenManager.replaceOverlayScreen(4852679);

            }
        }
    }

    public final SpriteBatch getSpriteBatch() {
        return spriteBatch;
    }

    public final PolygonSpriteBatch getRenderer() {
        return renderer;
    }

    public final BoundedCamera getBoundedCamera() {
        return boundedCamera;
    }

    public final OrthographicCamera getCamera() {
        return camera;
    }


}
