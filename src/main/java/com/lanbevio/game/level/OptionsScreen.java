package com.lanbevio.game.level;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.Music;
import com.lanbevio.game.assets.Settings;
import com.lanbevio.game.physics.Button;
import com.lanbevio.game.physics.InputState;
import com.lanbevio.game.physics.ParallaxLayer;
import com.lanbevio.game.physics.ScreenManager;

/**
 * Start menu with play, audio toggles and links; toggles are saved immediately.
 */
public final class OptionsScreen extends BaseScreen {
    Settings settings;
    float bounce = 0.0f;
    boolean bounceUp = false;
    private Button playButton;
    private Button musicToggle;
    private Button soundToggle;
    private Button menuButton;
    private Button restartButton;
    private Button moreGamesButton;
    private Button rateButton;
    private TextureRegion iconRegion;
    private ParallaxLayer background;
    boolean soundOn;
    boolean hdOn;
    boolean musicOn;

    public OptionsScreen(ScreenManager screen) {
        super(screen);
        settings = Settings.INSTANCE;
        background = new ParallaxLayer(GameAssets.INSTANCE.startScreenRegion, stage, 1f, 1f, 480f);
        background.resetSpeed();

        iconRegion = GameAssets.INSTANCE.stopRegion;

        playButton = new Button(GameAssets.INSTANCE.playOffRegion, GameAssets.INSTANCE.playOnRegion, 400f, 200f, 150, 150, stage);
        musicToggle = new Button(GameAssets.INSTANCE.musicOffRegion, GameAssets.INSTANCE.musicOnRegion, 40, 40, 70, 70, stage);
        soundToggle = new Button(GameAssets.INSTANCE.soundOffRegion, GameAssets.INSTANCE.soundOnRegion, 117, 40, 70, 70, stage);
        menuButton = new Button(GameAssets.INSTANCE.moreOffRegion, GameAssets.INSTANCE.moreOnRegion, 760, 40, 70, 70, stage);
        restartButton = new Button(GameAssets.INSTANCE.storyOffRegion, GameAssets.INSTANCE.storyOnRegion, 685, 40, 70, 70, stage);
        moreGamesButton = new Button(GameAssets.INSTANCE.fbOffRegion, GameAssets.INSTANCE.fbOnRegion, 765, 445, 70, 70, stage);
        rateButton = new Button(GameAssets.INSTANCE.guiScreen.noOff, GameAssets.INSTANCE.guiScreen.noOn, 35, 445, 70, 70, stage);

        // Reloads from storage, so the toggles show persisted values rather than unsaved in-memory
        // edits.
        stage.setSize(800, 480);
        Settings cfg = Settings.INSTANCE;
        cfg.load();
        soundOn = cfg.soundEnabled;
        hdOn = cfg.hdEnabled;
        musicOn = cfg.musicEnabled;
        // The current track is stopped before the menu track is set, so two tracks never play at
        // once.
        Music.INSTANCE.resume();
        Music.INSTANCE.stop();
        Music.INSTANCE.setMusic(GameAssets.INSTANCE.menuMusic);

    }

    /**
     * Copies the local toggles into Settings, persists them, then syncs playback with the new
     * music flag.
     */
    private void saveSettings() {
        Settings cfg = Settings.INSTANCE;
        cfg.soundEnabled = soundOn;
        cfg.hdEnabled = hdOn;
        cfg.musicEnabled = musicOn;
        cfg.save();
        Music.INSTANCE.resume();
    }

    @Override
    public final void draw() {

        // The projection is set before the background draws, because the layer renders with the
        // batch.
        batch.setProjectionMatrix(stage.combined);

        background.render(batch);
        batch.begin();
        batch.draw(GameAssets.INSTANCE.startScreenRegion, 0, 0, 800, 480);
        batch.end();

        renderer.setProjectionMatrix(stage.combined);
        renderer.begin();
        renderer.end();

        playButton.render(batch);
        musicToggle.render(batch);
        soundToggle.render(batch);
        menuButton.render(batch);
        restartButton.render(batch);
        moreGamesButton.render(batch);
        rateButton.render(batch);

        batch.begin();

        // A stop icon is drawn over each control that is switched off.
        if (musicOn == false) {
            batch.draw(iconRegion, 5, 5, 70, 70);
        }
        if (soundOn == false) {
            batch.draw(iconRegion, 85, 5, 70, 70);
        }
        if (hdOn == false) {
            batch.draw(iconRegion, 365, -7, 70, 70);
        }


        batch.end();

    }

    @Override
    public final void update(float delta) {

        // Every button is ignored while an overlay is open, so taps on the overlay do not fall
        // through to the menu.
        if (rateButton.isClicked() && !game.isOverlayActive()) {
            com.badlogic.gdx.Gdx.app.exit();
            rateButton.resetClick();
        }


        if (playButton.isClicked() && !game.isOverlayActive()) {
            // On the first launch, play takes the same route as the restart button.
            if (settings.noTime == 1) {
                game.replaceMainScreen(9927716);
                game.replaceOverlayScreen(7952679);
                playButton.resetClick();
            } else {
                game.replaceMainScreen(9947551);
                playButton.resetClick();
            }
        }
        if (menuButton.isClicked() && !game.isOverlayActive()) {
            game.replaceOverlayScreen(9955719);
            menuButton.resetClick();
        }
        if (restartButton.isClicked() && !game.isOverlayActive()) {
            game.replaceMainScreen(9927716);
            game.replaceOverlayScreen(7952679);
            restartButton.resetClick();
        }
        if (moreGamesButton.isClicked() && !game.isOverlayActive()) {
            gameApp.navigator.showMoreGames();
            moreGamesButton.resetClick();
        }
        if (musicToggle.isClicked() && !game.isOverlayActive()) {
            musicOn = !musicOn;
            saveSettings();
            musicToggle.resetClick();
        }

        if (soundToggle.isClicked() && !game.isOverlayActive()) {
            soundOn = !soundOn;
            saveSettings();
            soundToggle.resetClick();
        }

        // A pause request opens an overlay, and the flag is cleared so it opens only once.
        if (InputState.paused && !game.isOverlayActive()) {
            game.replaceOverlayScreen(3561675);
            InputState.paused = false;
        }

        background.advance(delta);

        if (!game.isOverlayActive()) {
            playButton.update();
            musicToggle.update();
            soundToggle.update();
            menuButton.update();
            restartButton.update();
            moreGamesButton.update();
            rateButton.update();
        }

        // Bounce moves between 0 and about 20.5 in steps of 0.5 each frame.
        if (bounce < 1 && !bounceUp) {
            bounceUp = true;
        }
        if (bounceUp) {
            bounce += 0.5f;
        } else {
            bounce -= 0.5f;
        }
        if (bounce > 20 && bounceUp) {
            bounceUp = false;
        }

    }

    @Override
    public final void dispose() {
        //Nothing to dispose

    }


}
