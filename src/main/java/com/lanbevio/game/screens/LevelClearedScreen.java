/*
 * Results panel shown after a level is finished. The constructor rates the run from the share of
 * coins collected, stores a better star count and plays the win sound. Each update slides the
 * panel down to rest at y 75, and a click on any of the three buttons sets exiting and
 * pressedIndex, which sends the panel back up. When it reaches y 480, the stage index and unlocked
 * level are updated, and the chosen branch passes screen codes to the ScreenManager. The coin
 * count and stage index come from static LevelScreen state.
 */
package com.lanbevio.game.screens;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.Music;
import com.lanbevio.game.assets.Settings;
import com.lanbevio.game.level.BaseScreen;
import com.lanbevio.game.level.LevelScreen;
import com.lanbevio.game.main.GameApp;
import com.lanbevio.game.physics.Button;
import com.lanbevio.game.physics.ScreenManager;

public final class LevelClearedScreen extends BaseScreen {
	/**
	 * Records which button started the exit (1 nextButton, 2 mapButton, 3 replayButton); it is
	 * read only once the panel is back at 480.
	 */
	int						pressedIndex;
	boolean					exiting;
	/**
	 * Panel origin; y starts at 480, the same value update waits for on the way out.
	 */
	private float			panelX			= 150;
	private float			panelY			= 480;

	int						displayDelay	= 12;
	String					message			= "Good Job!";
	boolean					ready			= false;


	private TextureRegion				backgroundRegion;
	BitmapFont				titleFont;
	BitmapFont				scoreFont;

	private Button			nextButton, mapButton, replayButton;

	int starRating;
	int maxLevel;

	public LevelClearedScreen(final ScreenManager screenManager) {
		super(screenManager);

		Settings.INSTANCE.load();

		gameApp.navigator.showPendingInterstitial();

		gameApp.navigator.showInterstitial();

		backgroundRegion = GameAssets.INSTANCE.uiTextures.panelBackground;
		titleFont = GameAssets.INSTANCE.fonts.titleFont;
		scoreFont = GameAssets.INSTANCE.fonts.titleFont;
		nextButton = new Button(GameAssets.INSTANCE.uiTextures.playNormal, GameAssets.INSTANCE.uiTextures.playHover, backgroundRegion.getRegionWidth() / 2,
				backgroundRegion.getRegionHeight() / 2 - 25, 70, 70, camera);
		mapButton = new Button(GameAssets.INSTANCE.uiTextures.retryNormal, GameAssets.INSTANCE.uiTextures.retryHover, backgroundRegion.getRegionWidth()
				/ 2, backgroundRegion.getRegionHeight() / 2 - 25, 70, 70, camera);
		replayButton = new Button(GameAssets.INSTANCE.uiTextures.menuNormal, GameAssets.INSTANCE.uiTextures.menuHover, backgroundRegion.getRegionWidth() / 2,
				backgroundRegion.getRegionHeight() / 2 - 25, 70, 70, camera);
		// Default rating; a coin share under 0.3 keeps 1 star.
		starRating = 1;

		// The cast makes this float division: 4 of 10 coins gives 0.4 and 2 stars, 6 of 10 gives
		// 0.6 and 3 stars. A total of zero yields Infinity and 3 stars, or NaN with no coins,
		// which fails both tests and keeps 1.
		if (((float) LevelScreen.coinCount / screenManager.getLevelCoinTotal()) >= 0.3f
				&& ((float) LevelScreen.coinCount / screenManager.getLevelCoinTotal()) <= 0.5f)
			starRating = 2;
		else if (((float) LevelScreen.coinCount / screenManager.getLevelCoinTotal()) > 0.5f)
			starRating = 3;

		final Settings saveData = Settings.INSTANCE;
		saveData.load();

		// Stars only rise; a weaker run leaves the stored count and skips the save.
		if (saveData.levelStars[LevelScreen.stageIndex] < starRating) {
			saveData.levelStars[LevelScreen.stageIndex] = starRating;
			saveData.save();
		}
		// A local copy of the unlocked level, compared with the advanced index when the panel
		// leaves.
		maxLevel = saveData.maxLevel;

		camera.setSize(800f, 480f);
		// Math.random() is below 1, so d is 0 to 4 and one of the five cases always replaces the
		// message.
		final int d = (int) (Math.random() * 5);
		switch (d) {
			case 0:
				message = "    Nice work";
				break;

			case 1:
				message = "  Good work!";
				break;

			case 2:
				message = "     That's it!";
				break;

			case 3:
				message = "Way to go...";
				break;

			case 4:
				message = "That's great!";
				break;
		}
		ready = true;
		Music.INSTANCE.playSound(GameAssets.INSTANCE.winSound);
	}

	@Override
	public void draw() {
		batch.setProjectionMatrix(camera.combined);

		batch.begin();

		// Every position is offset from panelX/panelY, so the background, text, stars and coin
		// move together as update slides the panel.
		batch.draw(backgroundRegion, panelX + 10, panelY, 480, 350);
		titleFont.setColor(1, 1, 1);
		titleFont.draw(batch, "Level Cleared", panelX + 125, panelY + 330);
		titleFont.setColor(1, 1, 1);

		scoreFont.setColor(1, 1, 1);
		scoreFont.draw(batch, "X   " + LevelScreen.coinCount, panelX + 240, panelY + 120);

		// The middle star is drawn at 100 pixels and the side stars at 70; starRating decides how
		// many of them are filled.
		if (starRating == 1) {
			batch.draw(GameAssets.INSTANCE.uiTextures.starFilled, panelX + 120, panelY + 150, 70, 70);
			batch.draw(GameAssets.INSTANCE.uiTextures.starEmpty, panelX + 200, panelY + 165, 100, 100);
			batch.draw(GameAssets.INSTANCE.uiTextures.starEmpty, panelX + 310, panelY + 150, 70, 70);
		}
		if (starRating == 2) {
			batch.draw(GameAssets.INSTANCE.uiTextures.starFilled, panelX + 200, panelY + 165, 100, 100);
			batch.draw(GameAssets.INSTANCE.uiTextures.starFilled, panelX + 120, panelY + 150, 70, 70);
			batch.draw(GameAssets.INSTANCE.uiTextures.starEmpty, panelX + 310, panelY + 150, 70, 70);
		}
		if (starRating == 3) {
			batch.draw(GameAssets.INSTANCE.uiTextures.starFilled, panelX + 310, panelY + 150, 70, 70);
			batch.draw(GameAssets.INSTANCE.uiTextures.starFilled, panelX + 120, panelY + 150, 70, 70);
			batch.draw(GameAssets.INSTANCE.uiTextures.starFilled, panelX + 200, panelY + 165, 100, 100);
		}

		batch.draw(GameAssets.INSTANCE.coinRegion, panelX + 150, panelY + 80, 40, 60);

		batch.end();

		nextButton.render(batch);
		replayButton.render(batch);
		mapButton.render(batch);

	}

	@Override
	public void update(final float delta) {
		// Slide in: 480 minus 15 per frame stops at 75, the first value not above 80.
		if (!exiting && panelY > 80)
			panelY -= 15;

		// Slide out: from 75, 27 steps of 15 land exactly on 480, so the block below runs once;
		// the next frame moves the panel to 495 and no further.
		if (exiting && panelY <= 480) {
			panelY += 15;
			if (panelY == 480) {
				// The index is advanced before any branch. Replay and map step it back so they
				// keep the current stage.
				LevelScreen.stageIndex++;
				// The unlocked level is raised only within LAST_LEVEL_INDEX, so finishing the last
				// stage never stores a level past the end.
				if (maxLevel < LevelScreen.stageIndex && LevelScreen.stageIndex <= LevelScreen.LAST_LEVEL_INDEX) {
					maxLevel = LevelScreen.stageIndex;

					final Settings saveData = Settings.INSTANCE;
					// The stored value is checked again so that a higher saved level is never
					// lowered.
					if (maxLevel > saveData.maxLevel) {
						saveData.maxLevel = maxLevel;
						saveData.save();
					}
				}

				// The unlock above runs for every button, so choosing map or replay after a clear
				// still unlocks the next stage.
				switch (pressedIndex) {
					case 1:
						// nextButton resets the respawn point, hearts and head icon before the
						// screens are replaced.
						LevelScreen.respawnPoint.set(2, 3.2f);

						if (LevelScreen.stageIndex <= LevelScreen.LAST_LEVEL_INDEX) {
							LevelScreen.restartFlag = true;

							LevelScreen.heartCount = 3;
							LevelScreen.hasHeadIcon = false;
							screenManager.replaceMainScreen(9947551);
							screenManager.replaceOverlayScreen(7952679);
						}

						// Past the last stage, this resets the player state and shows the menu with the
						// ending story over it, in place of loading a next level.
						if (LevelScreen.stageIndex > LevelScreen.LAST_LEVEL_INDEX) {
							LevelScreen.respawnPoint.set(2, 3.2f);
							LevelScreen.heartCount = 3;
							LevelScreen.hasHeadIcon = false;
							GameApp.gameCompleted = true;
							screenManager.replaceMainScreen(83774392);
							screenManager.replaceOverlayScreen(9927716);
						}
						break;
					case 2:
						// mapButton and replayButton undo the increment so the cleared stage stays
						// selected, then swap screens with different main codes.
						LevelScreen.stageIndex--;
						screenManager.replaceMainScreen(9947551);
						screenManager.replaceOverlayScreen(7952679);
						break;
					case 3:
						LevelScreen.stageIndex--;
						screenManager.replaceMainScreen(388031654);
						screenManager.replaceOverlayScreen(7952679);
						break;
				}

			}
		}
		// Clicks are checked every frame, even during the slide out, so a later click can change
		// pressedIndex before the panel reaches the top; within one frame the last button checked
		// wins.
		nextButton.update();
		if (nextButton.isClicked()) {
			exiting = true;
			pressedIndex = 1;
		}
		// Positions are set after the panel moved this frame, so the buttons follow it.
		nextButton.setPosition(panelX + 400, panelY + 30);

		mapButton.update();
		if (mapButton.isClicked()) {
			exiting = true;
			pressedIndex = 2;
		}
		mapButton.setPosition(panelX + 250, panelY + 30);

		replayButton.update();
		if (replayButton.isClicked()) {
			exiting = true;
			pressedIndex = 3;
		}
		replayButton.setPosition(panelX + 100, panelY + 30);

	}

	@Override
	public void dispose() {
		// Only the reference is dropped; the shared GameAssets region itself is left alone.
		backgroundRegion = null;
	}

}
