/*
 * Shows an "Exit ?" panel that slides down from above the 480-high view, with yes and no buttons
 * that follow the panel. Yes exits the application. No slides the panel back up and, once it is
 * back at its start height, replaces this overlay with the empty one.
 */
package com.lanbevio.game.screens;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.level.BaseScreen;
import com.lanbevio.game.physics.Button;
import com.lanbevio.game.physics.ScreenManager;

public final class ExitDialogScreen extends BaseScreen {
    private Button noButton;
    private float panelX = 200.0F;
    /**
     * Starts at the top edge of the 480-high camera and moves in steps of 15 each frame.
     */
    private float panelY = 480.0F;
    private TextureRegion panelTexture;
    private Button yesButton;
    boolean closing;
    com.badlogic.gdx.graphics.g2d.BitmapFont font;

    public ExitDialogScreen(ScreenManager screenManager) {
        super(screenManager);
        this.panelTexture = GameAssets.INSTANCE.uiTextures.panel;
        this.font = GameAssets.INSTANCE.fonts.dialogFont;
        // Both buttons start at the panel centre, but update moves them every frame to positions
        // relative to the panel.
        this.yesButton = new Button(GameAssets.INSTANCE.uiTextures.yesButton, GameAssets.INSTANCE.uiTextures.yesButtonPressed, this.panelTexture.getRegionWidth() / 2, this.panelTexture.getRegionHeight() / 2 - 25.0F, 70.0F, 70.0F, this.camera);
        this.noButton = new Button(GameAssets.INSTANCE.uiTextures.noButton, GameAssets.INSTANCE.uiTextures.noButtonPressed, this.panelTexture.getRegionWidth() / 2, this.panelTexture.getRegionHeight() / 2 - 25.0F, 70.0F, 70.0F, this.camera);
        this.camera.setSize(800.0F, 480.0F);
    }

    @Override
    public final void draw() {
        this.batch.setProjectionMatrix(this.camera.combined);
        this.batch.begin();
        this.batch.draw(this.panelTexture, this.panelX + 25.0F, this.panelY + 30.0F, 300.0F, 150.0F);
        this.font.setColor(1.0F, 1.0F, 1.0F);
        this.font.draw(this.batch, "Exit ?", this.panelX + 135.0F, this.panelY + 175.0F);
        this.font.setColor(1.0F, 1.0F, 1.0F);
        this.batch.end();
        // The buttons draw after batch.end because Button.render opens its own batch.
        this.yesButton.render(this.batch);
        this.noButton.render(this.batch);
    }

    @Override
    public final void update(float delta) {
        // Steps down from 480 in 15s and stops at the first value at or below 140, which is 135.
        if (!this.closing && this.panelY > 140.0F) {
            this.panelY -= 15.0F;
        }

        if (this.closing && this.panelY <= 480.0F) {
            this.panelY += 15.0F;
            // The exact comparison works because 135 plus 23 steps of 15 lands on 480.
            if (this.panelY == 480.0F) {
                this.screenManager.replaceOverlayScreen(7952679);
            }
        }

        this.yesButton.update();
        if (this.yesButton.isClicked()) {
            com.badlogic.gdx.Gdx.app.exit();
        }

        // Positions are set after update, so hit testing uses the previous frame's position.
        this.yesButton.setPosition(this.panelX + 250.0F, this.panelY + 85.0F);
        this.noButton.update();
        if (this.noButton.isClicked()) {
            this.closing = true;
            // Clearing the click stops the same release from setting closing again on later
            // frames.
            this.noButton.resetClick();
        }

        this.noButton.setPosition(this.panelX + 100.0F, this.panelY + 85.0F);
    }

    @Override
    public final void dispose() {
    }
}
