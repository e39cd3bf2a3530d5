/*
 * Pause panel that slides down to y 120 and, once a button or back is chosen, slides back up to
 * 480 and acts on the choice. Resume and back only replace the overlay; mainMenuButton and
 * retryButton also replace the main screen, each with its own code. The buttons are built in field
 * initializers, which run after the BaseScreen constructor returns.
 */
package com.lanbevio.game.screens;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.level.BaseScreen;
import com.lanbevio.game.physics.Button;
import com.lanbevio.game.physics.InputState;
import com.lanbevio.game.physics.ScreenManager;

public final class PauseScreen extends BaseScreen {

	boolean		exiting;

	private float panelX = 200;
	private float panelY = 480;

	int slideOffset = 100;

	/**
	 * Choice read at the top: 1 resume, 2 mainMenuButton, 3 retryButton, 4 back; 0 and 4 take
	 * overlay-only branches.
	 */
	int selected = 0;

	BitmapFont pausedFont = GameAssets.INSTANCE.fonts.titleFont;

	private TextureRegion backgroundRegion = GameAssets.INSTANCE.uiTextures.panelBackground;

	private Button resumeButton = new Button(GameAssets.INSTANCE.uiTextures.playNormal, GameAssets.INSTANCE.uiTextures.playHover, backgroundRegion.getRegionWidth() / 2, backgroundRegion.getRegionHeight()/2-25, 70, 70, camera),
			mainMenuButton = new Button(GameAssets.INSTANCE.uiTextures.retryNormal, GameAssets.INSTANCE.uiTextures.retryHover, backgroundRegion.getRegionWidth() / 2, backgroundRegion.getRegionHeight()/2-25, 70, 70, camera),
			retryButton = new Button(GameAssets.INSTANCE.uiTextures.menuNormal, GameAssets.INSTANCE.uiTextures.menuHover, backgroundRegion.getRegionWidth() / 2, backgroundRegion.getRegionHeight()/2-25, 70, 70, camera);

	public PauseScreen(final ScreenManager game) {
		super(game);
		camera.setSize(800f, 480f);
	}

	@Override
	public void draw() {
		batch.setProjectionMatrix(camera.combined);

		batch.begin();

		batch.draw(backgroundRegion, panelX, panelY, 400, 240);
		pausedFont.draw(batch, "Paused", panelX + 120, panelY + 230);

		batch.end();

		resumeButton.render(batch);
		retryButton.render(batch);

		mainMenuButton.render(batch);
	}

	@Override
	public void update(final float delta) {
		// 480 minus 24 steps of 15 lands exactly on 120, which the back-press check below relies
		// on.
		if (!exiting && panelY > 120)
			panelY -= 15;

		if (exiting && panelY <= 480) {
			panelY += 15;
			// From 120, 24 steps of 15 reach exactly 480, so the switch runs once.
			if (panelY == 480) {

				switch (selected) {
					case 0:
						screenManager.replaceOverlayScreen(7952679);
						break;

					case 1:
						screenManager.replaceOverlayScreen(7952679);
						break;
					case 2:
						screenManager.replaceMainScreen(83774392);
						screenManager.replaceOverlayScreen(7952679);
						break;

					case 3:
						screenManager.replaceMainScreen(388031654);
						screenManager.replaceOverlayScreen(7952679);
						break;
					default:
						screenManager.replaceOverlayScreen(7952679);
						break;
				}
			}
		}
		resumeButton.update();
		if (resumeButton.isClicked()) {
			exiting = true;
			selected = 1;
		}
		resumeButton.setPosition(panelX + 300, panelY + 90);

		mainMenuButton.update();
		if (mainMenuButton.isClicked()) {
			exiting = true;
			selected = 2;
		}
		mainMenuButton.setPosition(panelX + 100, panelY + 90);

		retryButton.update();
		if (retryButton.isClicked()) {
			exiting = true;
			selected = 3;
		}
		retryButton.setPosition(panelX + 200, panelY + 90);

		// Back is honoured only while the panel rests at 120, and the flag is cleared so the same
		// press is not handled again.
		if (InputState.backPressed && panelY == 120) {
			exiting = true;
			selected = 4;
			InputState.backPressed = false;
		}
	}

	@Override
	public void dispose() {

	}

}
