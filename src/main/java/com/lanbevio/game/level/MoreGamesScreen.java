/*
 * Shows a panel that slides down from above with three randomly picked tiles and a close button,
 * then slides back up before acting on the choice. update records a click as leaving plus a
 * selectedOption code, moves scrollY by 15 per frame, and on the frame scrollY equals 600 hands
 * the choice to the navigator and ScreenManager. draw and the button positions are all offset by
 * scrollY, so the whole panel moves as one.
 */
package com.lanbevio.game.level;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.MathUtils;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.physics.Button;
import com.lanbevio.game.physics.InputState;
import com.lanbevio.game.physics.ScreenManager;

public final class MoreGamesScreen extends BaseScreen {

    private Button firstButton;
    private Button secondButton;
    private Button thirdButton;
    private TextureRegion background;
    private Button backButton;

    /**
     * Once set, leaving is never cleared, so the panel only moves up from then on.
     */
    boolean leaving;
    /**
     * Starts at 480 and changes only in steps of 15, so every value is a whole multiple of 15 and
     * 600 can be hit exactly.
     */
    private float scrollY = 480;
    /**
     * Codes set in update: 2 for close or back, 3, 4 and 5 for the first, second and third tile.
     */
    int selectedOption = 0;
    boolean ready = false;
    /**
     * Each slot gets a random tile from its own range; openMoreGamesTile receives that number.
     */
    int variantA = MathUtils.random(1, 2);
    int variantB = MathUtils.random(3, 6);
    int variantC = MathUtils.random(7, 10);

    BitmapFont font;

    public MoreGamesScreen(ScreenManager game) {

        super(game);

        font = GameAssets.INSTANCE.fonts.normalFont;

        // The chosen number picks the tile art; openMoreGamesTile later gets the same number, so
        // art and action stay matched.
        switch (variantA) {
            case 1:
                firstButton = new Button(GameAssets.INSTANCE.bunnyRegion, -100, camera);
                break;
            case 2:
                firstButton = new Button(GameAssets.INSTANCE.turtleAdventureRegion, -100, camera);
                break;
            default:
                firstButton = new Button(GameAssets.INSTANCE.bunnyRegion, -100, camera);
        }
        switch (variantB) {
            case 3:
                secondButton = new Button(GameAssets.INSTANCE.monkeyRegion, 100, camera);
                break;
            case 4:
                secondButton = new Button(GameAssets.INSTANCE.pandaRegion, 100, camera);
                break;
            case 5:
                secondButton = new Button(GameAssets.INSTANCE.chickenRegion, 100, camera);
                break;
            case 6:
                secondButton = new Button(GameAssets.INSTANCE.cavemanRegion, 100, camera);
                break;
            default:
                secondButton = new Button(GameAssets.INSTANCE.chickenRegion, 100, camera);
        }
        switch (variantC) {
            case 7:
                thirdButton = new Button(GameAssets.INSTANCE.zombieRegion, 100, camera);
                break;
            case 8:
                thirdButton = new Button(GameAssets.INSTANCE.monkeyRun2Region, 100, camera);
                break;
            case 9:
                thirdButton = new Button(GameAssets.INSTANCE.za2Region, 100, camera);
                break;
            case 10:
                thirdButton = new Button(GameAssets.INSTANCE.crocodileRegion, 100, camera);
                break;
            default:
                thirdButton = new Button(GameAssets.INSTANCE.chickenRegion, 100, camera);
        }


        background = GameAssets.INSTANCE.uiTextures.layerBase;
        backButton = new Button(GameAssets.INSTANCE.uiTextures.noOff, GameAssets.INSTANCE.uiTextures.noOn, -100, -100, 50, 50, camera);

        // The camera is set to an 800 by 480 view, the frame all positions here are laid out in.
        camera.setSize(800, 480);
        ready = true;

    }


    @Override
    public final void draw() {

        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        // At rest, with scrollY 120, the panel covers y 140 to 360 and the title sits at y 350.
        batch.draw(background, 150, scrollY + 20, 500, 220);
        font.setColor(1, 1, 1);
        font.draw(batch, "More Games", 280, scrollY + 230);
        font.setColor(1, 1, 1);
        batch.end();

        backButton.render(batch);
        firstButton.render(batch);
        secondButton.render(batch);
        thirdButton.render(batch);


    }

    @Override
    public final void update(float delta) {

        // The back key arrives through the shared InputState flag, which is cleared here so one
        // press is handled only once.
        if (backButton.isClicked() || InputState.backPressed) {
            leaving = true;
            selectedOption = 2;
            backButton.resetClick();
            InputState.backPressed = false;
        }

        // If several clicks land in one frame, the last check wins, since each overwrites
        // selectedOption.
        if (firstButton.isClicked()) {
            leaving = true;
            selectedOption = 3;
            firstButton.resetClick();
        }

        if (secondButton.isClicked()) {
            leaving = true;
            selectedOption = 4;
            secondButton.resetClick();
        }

        if (thirdButton.isClicked()) {
            leaving = true;
            selectedOption = 5;
            thirdButton.resetClick();

        }

        // Entering, 480 drops by 15 for 24 frames to rest at 120; leaving from 120 climbs 32
        // frames to 600, then once more to 615 and stops.
        if (!leaving) if (scrollY > 120) scrollY -= 15;
        if (leaving) if (scrollY <= 600) scrollY += 15;

        // Because the next step takes scrollY past 600 to 615, this equality holds for exactly one
        // frame, so the chosen action runs once.
        if (scrollY == 600) {
            if (selectedOption == 1) {
                screenManager.replaceMainScreen(388031654);
                screenManager.replaceOverlayScreen(7952679);

            } else if (selectedOption == 2) {

                // Closing always removes the overlay; in mode 2 it also swaps the main screen.
                if (screenManager.mode == 1) {
                    screenManager.replaceOverlayScreen(7952679);

                } else if (screenManager.mode == 2) {
                    screenManager.replaceOverlayScreen(7952679);
                    screenManager.replaceMainScreen(83774392);

                }

            } else if (selectedOption == 3) {
                // The tile's random number is passed on, then the overlay closes and the main
                // screen is replaced.
                gameApp.navigator.openMoreGamesTile(variantA);
                screenManager.replaceOverlayScreen(7952679);
                screenManager.replaceMainScreen(83774392);

            } else if (selectedOption == 4) {
                gameApp.navigator.openMoreGamesTile(variantB);
                screenManager.replaceOverlayScreen(7952679);
                screenManager.replaceMainScreen(83774392);

            } else if (selectedOption == 5) {
                gameApp.navigator.openMoreGamesTile(variantC);
                screenManager.replaceOverlayScreen(7952679);
                screenManager.replaceMainScreen(83774392);
            }
        }


        // Each button is updated, then moved to follow scrollY, keeping it at the same spot on the
        // panel.
        backButton.update();
        backButton.setPosition(640, scrollY + 210);
        firstButton.update();
        firstButton.setPosition(270, scrollY + 110);
        secondButton.update();
        secondButton.setPosition(397, scrollY + 110);
        thirdButton.update();
        thirdButton.setPosition(525, scrollY + 110);


    }

    @Override
    public final void dispose() {

        // Only the local reference is dropped; the region belongs to the shared atlas and is not
        // disposed here.
        background = null;

    }


}
