/*
 * Panel shown before a stage starts, displaying its level number and the stars saved for it. The
 * constructor loads Settings and reads levelStars at LevelScreen.stageIndex, so that index must be
 * in range. Update slides the panel down to y 75 and, once play or close is clicked, back up to
 * 480. There, play resets the player's static LevelScreen state and swaps both screens, while
 * close replaces only the overlay.
 */
package com.lanbevio.game.screens;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.Settings;
import com.lanbevio.game.level.BaseScreen;
import com.lanbevio.game.level.LevelScreen;
import com.lanbevio.game.physics.Button;
import com.lanbevio.game.physics.ScreenManager;

public final class LevelIntroScreen extends BaseScreen {
	/**
	 * 1 for playButton, 2 for closeButton; read when the panel is back at 480.
	 */
	int						pressedIndex;
	boolean					exiting;
	private float			panelX			= 150;
	private float			panelY			= 480;

	int						displayDelay	= 12;
	String					message			= "Good Job!";
	boolean					ready			= false;
	/**
	 * Taken from stageIndex when the screen is built, so index 0 shows "Level 1" and later changes
	 * to the index don't alter the heading.
	 */
	int						levelNumber		= LevelScreen.stageIndex + 1;

	int stars = 0;

	Settings				saveData;

	private TextureRegion				backgroundRegion;
	BitmapFont				titleFont;
	BitmapFont				textFont;

	private Button			playButton, closeButton;

	public LevelIntroScreen(final ScreenManager screenManager) {
		super(screenManager);
		saveData = Settings.INSTANCE;
		saveData.load();

		backgroundRegion = GameAssets.INSTANCE.uiTextures.panelBackground;
		titleFont = GameAssets.INSTANCE.fonts.titleFont;
		textFont = GameAssets.INSTANCE.fonts.textFont;

		playButton = new Button(GameAssets.INSTANCE.uiTextures.playNormal, GameAssets.INSTANCE.uiTextures.playHover, backgroundRegion.getRegionWidth() / 2,
				backgroundRegion.getRegionHeight() / 2 - 25, 120, 120, camera);
		closeButton = new Button(GameAssets.INSTANCE.uiTextures.closeNormal, GameAssets.INSTANCE.uiTextures.closeHover, backgroundRegion.getRegionWidth()
				/ 2, backgroundRegion.getRegionHeight() / 2 - 25, 40, 40, camera);

		// Only stored values 0 to 3 are copied; any other value leaves stars at 0, so three empty
		// stars are drawn.
		if (saveData.levelStars[LevelScreen.stageIndex] == 0)
			stars = 0;
		if (saveData.levelStars[LevelScreen.stageIndex] == 1)
			stars = 1;
		if (saveData.levelStars[LevelScreen.stageIndex] == 2)
			stars = 2;
		if (saveData.levelStars[LevelScreen.stageIndex] == 3)
			stars = 3;

		camera.setSize(800f, 480f);

		ready = true;
	}

	@Override
	public void draw() {
		batch.setProjectionMatrix(camera.combined);

		batch.begin();

		// All drawing is offset from panelX/panelY, so the whole panel slides as one.
		batch.draw(backgroundRegion, panelX + 50.0f, panelY + 50.0f, 400.0f, 250.0f);

		if (stars == 0) {
			batch.draw(GameAssets.INSTANCE.uiTextures.starEmpty, panelX + 150, panelY + 150, 50, 50);
			batch.draw(GameAssets.INSTANCE.uiTextures.starEmpty, panelX + 220, panelY + 170, 70, 70);
			batch.draw(GameAssets.INSTANCE.uiTextures.starEmpty, panelX + 310, panelY + 150, 50, 50);
		}
		if (stars == 1) {
			batch.draw(GameAssets.INSTANCE.uiTextures.starFilled, panelX + 150, panelY + 150, 50, 50);
			batch.draw(GameAssets.INSTANCE.uiTextures.starEmpty, panelX + 220, panelY + 170, 70, 70);
			batch.draw(GameAssets.INSTANCE.uiTextures.starEmpty, panelX + 310, panelY + 150, 50, 50);
		}
		if (stars == 2) {
			batch.draw(GameAssets.INSTANCE.uiTextures.starFilled, panelX + 220, panelY + 170, 70, 70);
			batch.draw(GameAssets.INSTANCE.uiTextures.starFilled, panelX + 150, panelY + 150, 50, 50);
			batch.draw(GameAssets.INSTANCE.uiTextures.starEmpty, panelX + 310, panelY + 150, 50, 50);
		}
		if (stars == 3) {
			batch.draw(GameAssets.INSTANCE.uiTextures.starFilled, panelX + 310, panelY + 150, 50, 50);
			batch.draw(GameAssets.INSTANCE.uiTextures.starFilled, panelX + 150, panelY + 150, 50, 50);
			batch.draw(GameAssets.INSTANCE.uiTextures.starFilled, panelX + 220, panelY + 170, 70, 70);
		}

		titleFont.setColor(1, 1, 1);
		titleFont.draw(batch, "Level " + levelNumber, panelX + 180, panelY + 295);

		batch.end();

		playButton.render(batch);
		closeButton.render(batch);

	}

	@Override
	public void update(final float delta) {
		// Same slide as the cleared panel: it rests at 75 and returns to exactly 480 after 27
		// steps, so the branch below runs once.
		if (!exiting && panelY > 80)
			panelY -= 15;

		if (exiting && panelY <= 480) {
			panelY += 15;
			if (panelY == 480) {
				switch (pressedIndex) {
					// Play leaves stageIndex unchanged; it resets respawn point, hearts and head
					// icon and sets LevelScreen.disposed before replacing the screens.
					case 1:
						if (LevelScreen.stageIndex <= LevelScreen.LAST_LEVEL_INDEX) {
							LevelScreen.respawnPoint.set(2, 3.2f);
							LevelScreen.heartCount = 3;
							LevelScreen.hasHeadIcon = false;
							LevelScreen.disposed = true;
							screenManager.replaceMainScreen(388031654);
							screenManager.replaceOverlayScreen(7952679);
						}

						// When the index is past LAST_LEVEL_INDEX, play leads to other screen codes
						// and not the level.
						if (LevelScreen.stageIndex > LevelScreen.LAST_LEVEL_INDEX) {
							LevelScreen.respawnPoint.set(2, 3.2f);
							LevelScreen.heartCount = 3;
							LevelScreen.hasHeadIcon = false;
							LevelScreen.disposed = true;
							screenManager.replaceMainScreen(83774392);
							screenManager.replaceOverlayScreen(9927716);
						}
						break;
					// Close replaces only the overlay, so the main screen keeps running as it was.
					case 2:
						exiting = true;
						screenManager.replaceOverlayScreen(7952679);
						break;
				}

			}
		}
		// Clicks are checked every frame, also while sliding out, so a later click can still
		// change pressedIndex before the panel reaches the top.
		playButton.update();
		if (playButton.isClicked()) {
			exiting = true;
			pressedIndex = 1;
		}
		// Buttons are placed after the panel moved this frame so they stay on it.
		playButton.setPosition(panelX + 255, panelY + 90);

		closeButton.update();
		if (closeButton.isClicked()) {
			exiting = true;
			pressedIndex = 2;
		}
		closeButton.setPosition(panelX + 425, panelY + 280);

	}

	@Override
	public void dispose() {
		backgroundRegion = null;
	}

}
