/*
 * Panel asking the player to rate the game. It slides down to y 135 and, once yes or no is
 * clicked, back up to 480. At the top it replaces the overlay and, after yes, asks the navigator
 * to open the rate page. Yes saves Settings.rated at the click itself, before the panel has left.
 */
package com.lanbevio.game.screens;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.Settings;
import com.lanbevio.game.level.BaseScreen;
import com.lanbevio.game.physics.Button;
import com.lanbevio.game.physics.ScreenManager;

public final class RateScreen extends BaseScreen {

	boolean		exiting;

	private float panelX = 200;
	private float panelY = 480;

	/**
	 * Set only by the yes button; read once the panel is back at the top.
	 */
	boolean rated = false;

	private TextureRegion backgroundRegion = GameAssets.INSTANCE.uiTextures.panelBackground;

	BitmapFont textFont = GameAssets.INSTANCE.fonts.smallFont;

	private Button yesButton = new Button(GameAssets.INSTANCE.uiTextures.yesNormal, GameAssets.INSTANCE.uiTextures.yesHover, backgroundRegion.getRegionWidth() / 2,
				backgroundRegion.getRegionHeight()/2-25, 70, 70, camera),
			noButton = new Button(GameAssets.INSTANCE.uiTextures.closeNormal, GameAssets.INSTANCE.uiTextures.closeHover, backgroundRegion.getRegionWidth() / 2,
				backgroundRegion.getRegionHeight()/2-25, 70, 70, camera);

	public RateScreen(final ScreenManager game) {
		super(game);
		camera.setSize(800f, 480f);
	}

	@Override
	public void draw() {
		batch.setProjectionMatrix(camera.combined);

		batch.begin();

		batch.draw(backgroundRegion, panelX + 20, panelY, 350, 170);
		textFont.setColor(1, 1, 1);
		textFont.draw(batch, "Please Rate ", panelX + 100, panelY + 165);
		textFont.setColor(1, 1, 1);

		batch.end();

		yesButton.render(batch);
		noButton.render(batch);
	}

	@Override
	public void update(final float delta) {
		// 480 minus 15 per frame stops at 135, the first value not above 140; 23 steps back reach
		// exactly 480, so the block below runs once.
		if (!exiting && panelY > 140)
			panelY -= 15;

		if (exiting && panelY <= 480) {
			panelY += 15;
			if (panelY == 480) {
				screenManager.replaceOverlayScreen(7952679);
				// The overlay is replaced first, then the rate page is opened.
				if (rated) {
					gameApp.navigator.openRatePage();
				}

			}
		}

		yesButton.update();
		if (yesButton.isClicked()) {
			final Settings saveData = Settings.INSTANCE;
			saveData.rated = true;
			saveData.save();
			rated = true;
			exiting = true;
			yesButton.resetClick();
		}
		yesButton.setPosition(panelX + 280, panelY + 50);

		noButton.update();
		// No saves nothing; it only starts the slide out.
		if (noButton.isClicked()) {
			exiting = true;
			noButton.resetClick();
		}
		noButton.setPosition(panelX + 110, panelY + 50);
	}

	@Override
	public void dispose() {

	}

}
