package com.lanbevio.game.main;

import com.badlogic.gdx.c_2;
import com.badlogic.gdx.graphics.g2d.ab;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.graphics.g2d.t;
import com.badlogic.gdx.graphics.h;
import com.badlogic.gdx.graphics.n;
import com.badlogic.gdx.graphics.p;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.Settings;
import com.lanbevio.game.physics.BoundedCamera;
import com.lanbevio.game.physics.InputHandler;
import com.lanbevio.game.physics.InputState;
import com.lanbevio.game.physics.ScreenManager;

/**
 * Application lifecycle: shows a splash logo until the asset manager finishes and a minimum frame
 * count passes, then hands every frame to a ScreenManager.
 */
public final class GameApp implements c_2 {

    public static boolean loaded = false;
    public ScreenNavigator navigator;

    public GameApp(ScreenNavigator nav) {
        navigator = nav;
    }
    float delta;
    boolean levelStarted;
    r renderer;
    Settings settings;
    private t spriteBatch;
    private BoundedCamera stage;
    private h camera;
    private ScreenManager levelScreen;
    private n logoTexture;
    private ab logoRegion;
    private s logoSprite;
    int splashFrames = 75;
    float targetFps = 60f;

    @Override
    public final void a() {

        // The input handler is registered before anything loads, so it sees input from the first
        // frame.
        com.badlogic.gdx.g.d.a(new InputHandler());
        com.badlogic.gdx.g.d.c();

        logoTexture = new n(com.badlogic.gdx.g.e.b("images/stemlogo.jpg"));
        logoTexture.a(p.Linear, p.Linear);
        logoRegion = new ab(logoTexture, 0, 0, 800, 480);
        logoSprite = new s(logoRegion);
        logoSprite.a(com.badlogic.gdx.g.b.b(), com.badlogic.gdx.g.b.c());

        // The asset manager must be bound before render asks it whether loading is done.
        GameAssets.INSTANCE.bindAssetManager(new com.badlogic.gdx.a.f());
        settings = Settings.INSTANCE;
        settings.load();
        // noTime counts app launches and is saved at once, so the count persists even if this run
        // exits early.
        settings.noTime++;
        settings.save();

        stage = new BoundedCamera();
        stage.setSize(800, 480);
        camera = new h();
        camera.a(800, 480);

        spriteBatch = new t();
        renderer = new r();

        loaded = false;

    }

    @Override
    public final void b() {
        com.badlogic.gdx.h graphics = com.badlogic.gdx.g.b;

        String title = "Bunny Run 2 -- FPS: " + com.badlogic.gdx.g.b.e();

        if (splashFrames > 0) {
            splashFrames--;
        }

        // Splash ends only when loading is done and at least 75 frames have passed; once
        // levelStarted is true this branch runs every frame.
        if (GameAssets.INSTANCE.getAssetManager().a() && splashFrames == 0 || levelStarted) {

            // One-time setup on the first frame after the splash; the logo texture is released
            // here and never drawn again.
            if (levelScreen == null) {
                GameAssets.INSTANCE.initGuiHelpers();
                GameAssets.INSTANCE.loadMainScreen();

                levelScreen = new ScreenManager(this);

                logoTexture.d();
                levelStarted = true;


                // Overlay prompts depend on the launch count, e.g. launch 15 hits both rules, and
                // the second replace is the one left showing.
                if (!settings.rated && settings.noTime % 3 == 0) {
                    levelScreen.replaceOverlayScreen(7971975);
                }

                if (settings.noTime % 5 == 0) {
                    levelScreen.replaceOverlayScreen(9955719);
                }
            }

            // Frame time is capped at one 60 fps frame, so after a stall the game slows down
            // rather than jumping ahead.
            delta = Math.min(com.badlogic.gdx.g.b.d(), 1f / targetFps);

            levelScreen.update(delta);
            levelScreen.render();

        } else {
            com.badlogic.gdx.g.g.glClearColor(0.9f, 0.9f, 0.7f, 1f);
            // 16384 is GL_COLOR_BUFFER_BIT
            com.badlogic.gdx.g.g.glClear(16384);

            spriteBatch.b();
            logoSprite.a(spriteBatch);
            spriteBatch.c();
        }

        // Input is snapshotted after update, so the next frame can tell new presses from held
        // ones.
        InputState.saveState();
    }


    @Override
    public final void c() {

        // On pause during mode 2 with no overlay showing, an overlay is opened, but only once
        // assets are fully loaded.
        if (levelScreen != null && levelScreen.mode == 2 && !levelScreen.isOverlayActive()) {
            if (GameAssets.INSTANCE.getAssetManager().a()) {
                levelScreen.replaceOverlayScreen(4852679);

            }
        }
    }

    public final t getSpriteBatch() {
        return spriteBatch;
    }

    public final r getRenderer() {
        return renderer;
    }

    public final BoundedCamera getStage() {
        return stage;
    }

    public final h getCamera() {
        return camera;
    }


}
