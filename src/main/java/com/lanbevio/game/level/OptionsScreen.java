/*
 * Runs the start menu: a scrolling background, play, story and more buttons, music and sound
 * toggles, a more-games link and an exit button. update polls each button and reacts only when no
 * overlay screen is active, switching screens through ScreenManager codes or calling the
 * navigator. Toggling music or sound flips a local copy, writes it into Settings, saves, and calls
 * Music.resume, so the change takes effect at once. The constructor reloads settings from storage
 * and starts the menu track.
 */
package com.lanbevio.game.level;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.Music;
import com.lanbevio.game.assets.Settings;
import com.lanbevio.game.physics.Button;
import com.lanbevio.game.physics.InputState;
import com.lanbevio.game.physics.ParallaxLayer;
import com.lanbevio.game.physics.ScreenManager;

public final class OptionsScreen extends BaseScreen {
    Settings settings;
    float bounce = 0.0f;
    boolean bounceUp = false;
    private Button playButton;
    private Button musicToggle;
    private Button soundToggle;
    private Button moreButton;
    private Button storyButton;
    private Button moreGamesButton;
    private Button exitButton;
    private TextureRegion iconRegion;
    private ParallaxLayer background;
    boolean soundOn;
    boolean hdOn;
    boolean musicOn;

    public OptionsScreen(ScreenManager screenManager) {
        super(screenManager);
        settings = Settings.INSTANCE;
        background = new ParallaxLayer(GameAssets.INSTANCE.startScreenRegion, boundedCamera, 1f, 1f, 480f);
        background.resetSpeed();

        iconRegion = GameAssets.INSTANCE.stopRegion;

        playButton = new Button(GameAssets.INSTANCE.playOffRegion, GameAssets.INSTANCE.playOnRegion, 400f, 200f, 150, 150, boundedCamera);
        musicToggle = new Button(GameAssets.INSTANCE.musicOffRegion, GameAssets.INSTANCE.musicOnRegion, 40, 40, 70, 70, boundedCamera);
        soundToggle = new Button(GameAssets.INSTANCE.soundOffRegion, GameAssets.INSTANCE.soundOnRegion, 117, 40, 70, 70, boundedCamera);
        moreButton = new Button(GameAssets.INSTANCE.moreOffRegion, GameAssets.INSTANCE.moreOnRegion, 760, 40, 70, 70, boundedCamera);
        storyButton = new Button(GameAssets.INSTANCE.storyOffRegion, GameAssets.INSTANCE.storyOnRegion, 685, 40, 70, 70, boundedCamera);
        moreGamesButton = new Button(GameAssets.INSTANCE.fbOffRegion, GameAssets.INSTANCE.fbOnRegion, 765, 445, 70, 70, boundedCamera);
        exitButton = new Button(GameAssets.INSTANCE.uiTextures.noOff, GameAssets.INSTANCE.uiTextures.noOn, 35, 445, 70, 70, boundedCamera);

        boundedCamera.setSize(800, 480);
        // load rebuilds every Settings field from storage, so values changed in memory elsewhere
        // but not saved are replaced here.
        settings.load();
        // Local copies of the flags are what the toggles flip and what draw reads.
        soundOn = settings.soundEnabled;
        hdOn = settings.hdEnabled;
        musicOn = settings.musicEnabled;
        // resume then stop ends whatever track was active before setMusic installs the menu music,
        // which starts only if music is enabled.
        Music.INSTANCE.resume();
        Music.INSTANCE.stop();
        Music.INSTANCE.setMusic(GameAssets.INSTANCE.menuMusic);

    }

    private void saveSettings() {
        settings.soundEnabled = soundOn;
        // hdOn is written back unchanged, since no control on this screen flips it.
        settings.hdEnabled = hdOn;
        settings.musicEnabled = musicOn;
        settings.save();
        // With music just switched off, resume pauses the track; switched on, it starts playing
        // again.
        Music.INSTANCE.resume();
    }

    @Override
    public final void draw() {

        batch.setProjectionMatrix(boundedCamera.combined);

        background.render(batch);
        batch.begin();
        batch.draw(GameAssets.INSTANCE.startScreenRegion, 0, 0, 800, 480);
        batch.end();

        renderer.setProjectionMatrix(boundedCamera.combined);
        renderer.begin();
        renderer.end();

        playButton.render(batch);
        musicToggle.render(batch);
        soundToggle.render(batch);
        moreButton.render(batch);
        storyButton.render(batch);
        moreGamesButton.render(batch);
        exitButton.render(batch);

        batch.begin();

        // A stop icon is drawn over each control whose setting is off; with music off it covers x
        // and y from 5 to 75, next to the music toggle.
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

        // Every handler here also requires that no overlay is active, so a popup above the menu
        // blocks the menu's buttons.
        if (exitButton.isClicked() && !screenManager.isOverlayActive()) {
            com.badlogic.gdx.Gdx.app.exit();
            exitButton.resetClick();
        }


        if (playButton.isClicked() && !screenManager.isOverlayActive()) {
            // On the first launch, play takes the same route as the story button.
            if (settings.launchCount == 1) {
                screenManager.replaceMainScreen(9927716);
                screenManager.replaceOverlayScreen(7952679);
                playButton.resetClick();
            } else {
                screenManager.replaceMainScreen(9947551);
                playButton.resetClick();
            }
        }
        if (moreButton.isClicked() && !screenManager.isOverlayActive()) {
            screenManager.replaceOverlayScreen(9955719);
            moreButton.resetClick();
        }
        if (storyButton.isClicked() && !screenManager.isOverlayActive()) {
            screenManager.replaceMainScreen(9927716);
            screenManager.replaceOverlayScreen(7952679);
            storyButton.resetClick();
        }
        if (moreGamesButton.isClicked() && !screenManager.isOverlayActive()) {
            gameApp.navigator.showMoreGames();
            moreGamesButton.resetClick();
        }
        if (musicToggle.isClicked() && !screenManager.isOverlayActive()) {
            musicOn = !musicOn;
            saveSettings();
            musicToggle.resetClick();
        }

        if (soundToggle.isClicked() && !screenManager.isOverlayActive()) {
            soundOn = !soundOn;
            saveSettings();
            soundToggle.resetClick();
        }

        // Back opens an overlay instead of exiting; the flag is cleared so the press is handled
        // once.
        if (InputState.backPressed && !screenManager.isOverlayActive()) {
            screenManager.replaceOverlayScreen(3561675);
            InputState.backPressed = false;
        }

        // The background keeps scrolling even while an overlay is active.
        background.advance(delta);

        // Buttons are left un-updated while an overlay is up, so their state stays frozen until it
        // closes.
        if (!screenManager.isOverlayActive()) {
            playButton.update();
            musicToggle.update();
            soundToggle.update();
            moreButton.update();
            storyButton.update();
            moreGamesButton.update();
            exitButton.update();
        }

        // bounce ping-pongs in steps of 0.5: from 0 it rises until it passes 20, reaching 20.5,
        // then falls until below 1, reaching 0.5, then rises again.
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
