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

/**
 * Overlay shown after a level ends. The panel slides down from y 480 to 80, and a button press
 * slides it back up; the chosen action runs only once it is back at 480.
 */
public final class LevelClearedScreen extends BaseScreen {
	int						pressedIndex;
	boolean					exiting;
	private float			panelX			= 150;
	private float			panelY			= 480;

	int						displayDelay	= 12;
	String					message			= "Good Job!";
	boolean					ready			= false;

	ScreenManager			game3;

	private TextureRegion				backgroundRegion;
	BitmapFont				titleFont;
	BitmapFont				scoreFont;

	private Button			firstButton, secondButton, thirdButton;

	int starRating;
	int bestScore;

	public LevelClearedScreen(final ScreenManager game3) {
		super(game3);
		this.game3 = game3;

		Settings.INSTANCE.load();
		this.gameApp = game3.getGame();

		gameApp.navigator.showOptions();

		gameApp.navigator.showMainMenu();

		backgroundRegion = GameAssets.INSTANCE.guiScreen.panelBackground;
		titleFont = GameAssets.INSTANCE.fonts.titleFont;
		scoreFont = GameAssets.INSTANCE.fonts.titleFont;
		firstButton = new Button(GameAssets.INSTANCE.guiScreen.playNormal, GameAssets.INSTANCE.guiScreen.playHover, backgroundRegion.getRegionWidth() / 2,
				backgroundRegion.getRegionHeight() / 2 - 25, 70, 70, camera);
		secondButton = new Button(GameAssets.INSTANCE.guiScreen.retryNormal, GameAssets.INSTANCE.guiScreen.retryHover, backgroundRegion.getRegionWidth()
				/ 2, backgroundRegion.getRegionHeight() / 2 - 25, 70, 70, camera);
		thirdButton = new Button(GameAssets.INSTANCE.guiScreen.menuNormal, GameAssets.INSTANCE.guiScreen.menuHover, backgroundRegion.getRegionWidth() / 2,
				backgroundRegion.getRegionHeight() / 2 - 25, 70, 70, camera);
		starRating = 1;

		// Ratio of coins to the last result picks the stars: below 0.3 gives 1, 0.3 to 0.5 gives
		// 2, above 0.5 gives 3. For example, 4 of 10 is 0.4 and gives 2 stars. A zero last result
		// yields Infinity or NaN, which gives 3 or 1.
		if (((float) LevelScreen.coinCount / game3.getLastResult()) >= 0.3f
				&& ((float) LevelScreen.coinCount / game3.getLastResult()) <= 0.5f)
			starRating = 2;
		else if (((float) LevelScreen.coinCount / game3.getLastResult()) > 0.5f)
			starRating = 3;

		final Settings saveData = Settings.INSTANCE;
		saveData.load();

		// The stored stars only ever rise, so replaying a level with a worse ratio keeps the
		// earlier best.
		if (Integer.valueOf(saveData.levelStars[LevelScreen.stageIndex]) < starRating) {
			saveData.levelStars[LevelScreen.stageIndex] = starRating;
			saveData.save();
		}
		bestScore = Integer.valueOf(saveData.maxLevel);

		camera.setSize(800f, 480f);
		// Math.random() is below 1, so d is always 0 to 4 and one case always matches.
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

		batch.draw(backgroundRegion, panelX + 10, panelY, 480, 350);
		titleFont.setColor(1, 1, 1);
		titleFont.draw(batch, "Level Cleared", panelX + 125, panelY + 330);
		titleFont.setColor(1, 1, 1);

		scoreFont.setColor(1, 1, 1);
		scoreFont.draw(batch, "X   " + LevelScreen.coinCount, panelX + 240, panelY + 120);

		if (starRating == 1) {
			batch.draw(GameAssets.INSTANCE.guiScreen.starFilled, panelX + 120, panelY + 150, 70, 70);
			batch.draw(GameAssets.INSTANCE.guiScreen.starEmpty, panelX + 200, panelY + 165, 100, 100);
			batch.draw(GameAssets.INSTANCE.guiScreen.starEmpty, panelX + 310, panelY + 150, 70, 70);
		}
		if (starRating == 2) {
			batch.draw(GameAssets.INSTANCE.guiScreen.starFilled, panelX + 200, panelY + 165, 100, 100);
			batch.draw(GameAssets.INSTANCE.guiScreen.starFilled, panelX + 120, panelY + 150, 70, 70);
			batch.draw(GameAssets.INSTANCE.guiScreen.starEmpty, panelX + 310, panelY + 150, 70, 70);
		}
		if (starRating == 3) {
			batch.draw(GameAssets.INSTANCE.guiScreen.starFilled, panelX + 310, panelY + 150, 70, 70);
			batch.draw(GameAssets.INSTANCE.guiScreen.starFilled, panelX + 120, panelY + 150, 70, 70);
			batch.draw(GameAssets.INSTANCE.guiScreen.starFilled, panelX + 200, panelY + 165, 100, 100);
		}

		batch.draw(GameAssets.INSTANCE.coinRegion, panelX + 150, panelY + 80, 40, 60);

		batch.end();

		firstButton.render(batch);
		thirdButton.render(batch);
		secondButton.render(batch);

	}

	@Override
	public void update(final float delta) {
		// Steps of 15 from 480 land exactly on 80 and back on 480, so the == 480 check below is
		// reached. A start value or step that does not divide evenly would skip it, and no action
		// would ever run.
		if (!exiting && panelY > 80)
			panelY -= 15;

		// This block runs on the frame panelY reaches 480, and again every later frame while the
		// screen stays up, which would repeat the increment and the switch.
		if (exiting && panelY <= 480) {
			panelY += 15;
			if (panelY == 480) {
				// The index is advanced before any branch. Retry and menu step it back so they
				// keep the current stage.
				LevelScreen.stageIndex++;
				// The unlocked level is raised only within enemyTypeCount, so finishing the last
				// stage never stores a level past the end.
				if (bestScore < LevelScreen.stageIndex && LevelScreen.stageIndex <= LevelScreen.enemyTypeCount) {
					bestScore = LevelScreen.stageIndex;

					final Settings saveData = Settings.INSTANCE;
					if (bestScore > Integer.valueOf(saveData.maxLevel)) {
						saveData.maxLevel = Integer.valueOf(bestScore);
						saveData.save();
					}
				}

				switch (pressedIndex) {
					case 1:
						LevelScreen.tmpVector.set(2, 3.2f);

						if (LevelScreen.stageIndex <= LevelScreen.enemyTypeCount) {
							LevelScreen.restartFlag = true;

							LevelScreen.heartCount = 3;
							LevelScreen.hasHeadIcon = false;
							game3.replaceMainScreen(9947551);
							game3.replaceOverlayScreen(7952679);
						}

						// Past the last stage, this resets the player state and shows the menu with the
						// ending story over it, in place of loading a next level.
						if (LevelScreen.stageIndex > LevelScreen.enemyTypeCount) {
							LevelScreen.tmpVector.set(2, 3.2f);
							LevelScreen.heartCount = 3;
							LevelScreen.hasHeadIcon = false;
							GameApp.loaded = true;
							game3.replaceMainScreen(83774392);
							game3.replaceOverlayScreen(9927716);
						}
						break;
					case 2:
						LevelScreen.stageIndex--;
						game3.replaceMainScreen(9947551);
						game3.replaceOverlayScreen(7952679);
						break;
					case 3:
						LevelScreen.stageIndex--;
						game3.replaceMainScreen(388031654);
						game3.replaceOverlayScreen(7952679);
						break;
				}

			}
		}
		firstButton.update();
		if (firstButton.isClicked()) {
			exiting = true;
			pressedIndex = 1;
		}
		// Positions are set after the click check, so hit tests use last frame's position while
		// the panel moves.
		firstButton.setPosition(panelX + 400, panelY + 30);

		secondButton.update();
		if (secondButton.isClicked()) {
			exiting = true;
			pressedIndex = 2;
		}
		secondButton.setPosition(panelX + 250, panelY + 30);

		thirdButton.update();
		if (thirdButton.isClicked()) {
			exiting = true;
			pressedIndex = 3;
		}
		thirdButton.setPosition(panelX + 100, panelY + 30);

	}

	@Override
	public void dispose() {
		backgroundRegion = null;
	}

}
