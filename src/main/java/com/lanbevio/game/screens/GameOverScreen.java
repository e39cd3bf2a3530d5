/*
 * Game-over overlay: a panel with retry and menu buttons slides down, and each button choice
 * slides it back up. Once the panel is fully off screen, the chosen result picks the next main
 * screen. Building the screen also makes the interstitial calls, in an order set by the manager's
 * game-over count. Per-frame counters drive a blink toggle and a count that rises toward the
 * level's coin count.
 */
package com.lanbevio.game.screens;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.Settings;
import com.lanbevio.game.level.BaseScreen;
import com.lanbevio.game.level.LevelScreen;
import com.lanbevio.game.main.GameApp;
import com.lanbevio.game.physics.Button;
import com.lanbevio.game.physics.ScreenManager;

public final class GameOverScreen extends BaseScreen {
    private float panelX = 200.0F;
    private float panelY = 480.0F;
    private Button retryButton;
    private Button menuButton;
    private TextureRegion panelTexture;
    boolean closing;
    /**
     * 0 until a button is clicked. Retry sets 1 and menu sets 3; case 2 in update acts the same as
     * 3.
     */
    int result = 0;
    /**
     * Rises by one per update but never passes LevelScreen.coinCount.
     */
    int fadeCount;
    Settings settings = Settings.INSTANCE;
    /**
     * Counts down from 20 and flips blinkState on each reset. The first update finds it at 0, so
     * blinkState becomes 0 at once.
     */
    int blinkTimer;
    int blinkState = 1;
    com.badlogic.gdx.graphics.g2d.BitmapFont font;
    com.badlogic.gdx.graphics.g2d.BitmapFont titleFont;

    public GameOverScreen(ScreenManager manager) {
        super(manager);
        this.font = GameAssets.INSTANCE.fonts.labelFont;
        // The order of the two ad calls alternates with the parity of the game-over count.
        if (manager.gameOverCount % 2 == 0) {
            this.gameApp.navigator.showPendingInterstitial();
            this.gameApp.navigator.showInterstitial();
        } else {
            this.gameApp.navigator.showInterstitial();
            this.gameApp.navigator.loadInterstitial();
        }

        this.panelTexture = GameAssets.INSTANCE.uiTextures.panel;
        this.titleFont = GameAssets.INSTANCE.fonts.titleFont;
        // The start positions are placeholders; update moves the buttons relative to the panel
        // every frame.
        this.retryButton = new Button(GameAssets.INSTANCE.uiTextures.retryButton, GameAssets.INSTANCE.uiTextures.retryButtonPressed, 100, 100, 80.0F, 80.0F, this.camera);
        this.menuButton = new Button(GameAssets.INSTANCE.uiTextures.menuButton, GameAssets.INSTANCE.uiTextures.menuButtonPressed, 100, 100, 80.0F, 80.0F, this.camera);
        this.camera.setSize(800.0F, 480.0F);
    }

    @Override
    public final void draw() {
        this.batch.setProjectionMatrix(this.camera.combined);
        this.batch.begin();
        this.batch.draw(this.panelTexture, this.panelX + 35.0F, this.panelY + 100.0F, 350.0F, 150.0F);
        this.font.draw(this.batch, "Game Over", this.panelX + 90.0F, this.panelY + 250.0F);
        this.batch.end();
        this.retryButton.render(this.batch);
        this.menuButton.render(this.batch);
    }

    @Override
    public final void update(float delta) {
        if (this.blinkTimer > 0) {
            --this.blinkTimer;
        }

        if (this.blinkTimer == 0) {
            this.blinkTimer = 20;
            switch(this.blinkState) {
                case 0:
                    this.blinkState = 1;
                    break;
                case 1:
                    this.blinkState = 0;
            }
        }

        this.fadeCount = Math.min(LevelScreen.coinCount, this.fadeCount + 1);
        // Steps down from 480 in 15s and stops at 60, the first value not above 70.
        if (!this.closing && this.panelY > 70.0F) {
            this.panelY -= 15.0F;
        }

        if (this.closing && this.panelY <= 750.0F) {
            this.panelY += 15.0F;
            // The exact comparison holds because 60 plus 46 steps of 15 is 750.
            if (this.panelY == 750.0F) {
                switch(this.result) {
                    case 1:
                        // Retry restores the level's static respawn point, heart count and
                        // head-icon flag before rebuilding the level. The overlay is replaced
                        // first, which clears overlayActive, so the new level starts updating
                        // straight away.
                        LevelScreen.respawnPoint.set(2.0F, 3.2F);
                        LevelScreen.heartCount = 3;
                        LevelScreen.hasHeadIcon = false;
                        this.screenManager.replaceOverlayScreen(7952679);
                        this.screenManager.replaceMainScreen(388031654);
                        break;
                    case 2:
                        this.screenManager.replaceOverlayScreen(7952679);
                        this.screenManager.replaceMainScreen(83774392);
                        break;
                    case 3:
                        this.screenManager.replaceOverlayScreen(7952679);
                        this.screenManager.replaceMainScreen(83774392);
                }
            }
        }

        this.retryButton.update();
        if (this.retryButton.isClicked()) {
            this.result = 1;
            this.closing = true;
        }

        // Positions are set after update, so clicks are tested against where the button was on the
        // previous frame.
        this.retryButton.setPosition(this.panelX + 280.0F, this.panelY + 160.0F);
        this.menuButton.update();
        if (this.menuButton.isClicked()) {
            this.result = 3;
            this.closing = true;
        }

        this.menuButton.setPosition(this.panelX + 135.0F, this.panelY + 160.0F);
    }

    @Override
    public final void dispose() {
        // Only the reference is dropped; the texture comes from GameAssets and is not disposed
        // here.
        this.panelTexture = null;
    }
}
