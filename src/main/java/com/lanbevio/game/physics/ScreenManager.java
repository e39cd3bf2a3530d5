/*
 * Runs the game's screens as two layers: one main screen and one overlay on top of it, each kept
 * on its own stack. The numeric ids passed to replaceMainScreen and replaceOverlayScreen choose
 * which screen is built, and some choices also load or unload main-screen assets and set mode.
 * Each frame, render draws the main screen, dimmed while an overlay is active, and then the
 * overlay. update advances the main screen only when no overlay is active, and always advances the
 * overlay. Screens call back through the replace methods to move between menu, play, pause,
 * game-over and dialogs.
 */
package com.lanbevio.game.physics;

import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.level.BaseScreen;
import com.lanbevio.game.level.LevelScreen;
import com.lanbevio.game.level.LoadingScreen;
import com.lanbevio.game.level.MoreGamesScreen;
import com.lanbevio.game.level.OptionsScreen;
import com.lanbevio.game.level.StoryScreen;
import com.lanbevio.game.main.GameApp;
import com.lanbevio.game.screens.EmptyScreen;
import com.lanbevio.game.screens.ExitDialogScreen;
import com.lanbevio.game.screens.GameOverScreen;
import com.lanbevio.game.screens.LevelClearedScreen;
import com.lanbevio.game.screens.LevelIntroScreen;
import com.lanbevio.game.screens.PauseScreen;
import com.lanbevio.game.screens.RateScreen;

import java.util.Stack;

public final class ScreenManager {
    OptionsScreen menuScreen;
    LevelScreen playScreen;
    private GameApp game;
    /**
     * Counts the game-over overlays shown; GameOverScreen reads it.
     */
    public int gameOverCount;
    /**
     * In the shown code each stack holds exactly one screen: the constructor pushes one, and each
     * replace pops before it pushes.
     */
    private Stack screenStack;
    private Stack overlayStack;
    ExitDialogScreen exitScreen;
    /**
     * While true, the main screen is drawn grey and does not update. Only the empty overlay, and
     * the constructor through it, set it back to false.
     */
    private boolean overlayActive = false;
    PauseScreen pauseScreen;
    LevelClearedScreen levelClearedScreen;
    GameOverScreen gameOverScreen;
    EmptyScreen emptyScreen;
    LoadingScreen mapScreen;
    MoreGamesScreen moreGamesScreen;
    LevelIntroScreen levelIntroScreen;
    StoryScreen storyScreen;
    private int levelCoinTotal;
    /**
     * 1 while the menu is the main screen and 2 while the level is; other main screens leave it
     * unchanged.
     */
    public int mode;

    public ScreenManager(GameApp game) {
        this.game = game;
        this.screenStack = new Stack();
        this.overlayStack = new Stack();
        // Both stacks must be filled before render or update, because both peek without checking
        // for an empty stack.
        this.pushMainScreen(83774392);
        this.pushOverlayScreen(7952679);
        this.mode = 1;
    }

    /**
     * An id that matches no branch pushes null, and the next draw or update of this stack then
     * throws a NullPointerException.
     */
    private void pushMainScreen(int id) {
        BaseScreen screen;
        if (id == 83774392) {
            GameAssets.INSTANCE.loadMainScreen();
            this.mode = 1;
            this.menuScreen = new OptionsScreen(this);
            screen = this.menuScreen;
        } else if (id == 388031654) {
            // Leaving for the level or the loading screen releases the main-screen assets that the
            // menu branch loads.
            GameAssets.INSTANCE.unloadMainScreen();
            this.mode = 2;
            this.playScreen = new LevelScreen(this);
            screen = this.playScreen;
        } else if (id == 9927716) {
            // The story screen used as a main screen also sets overlayActive, so it is drawn
            // dimmed and does not update.
            this.overlayActive = true;
            this.storyScreen = new StoryScreen(this);
            screen = this.storyScreen;
        } else if (id == 9947551) {
            GameAssets.INSTANCE.unloadMainScreen();
            this.mapScreen = new LoadingScreen(this);
            screen = this.mapScreen;
        } else {
            screen = null;
        }

        this.screenStack.push(screen);
    }

    private void pushOverlayScreen(int id) {
        BaseScreen screen;
        if (id == 4852679) {
            this.overlayActive = true;
            this.pauseScreen = new PauseScreen(this);
            screen = this.pauseScreen;
        } else if (id == 94571675) {
            this.overlayActive = true;
            // gameOverCount rises once per game-over overlay, and GameOverScreen uses its parity
            // to pick which cues to play.
            ++this.gameOverCount;
            // The count is increased before the screen is built, so the first game-over screen
            // sees 1 and takes the odd branch.
            this.gameOverScreen = new GameOverScreen(this);
            screen = this.gameOverScreen;
        } else if (id == 957179) {
            this.overlayActive = true;
            this.levelClearedScreen = new LevelClearedScreen(this);
            screen = this.levelClearedScreen;
        } else if (id == 7952679) {
            this.overlayActive = false;
            this.emptyScreen = new EmptyScreen(this);
            screen = this.emptyScreen;
        } else if (id == 999777555) {
            this.overlayActive = true;
            this.levelIntroScreen = new LevelIntroScreen(this);
            screen = this.levelIntroScreen;
        } else if (id == 3561675) {
            this.overlayActive = true;
            this.exitScreen = new ExitDialogScreen(this);
            screen = this.exitScreen;
        } else if (id == 7971975) {
            this.overlayActive = true;
            screen = new RateScreen(this);
        } else if (id == 9955719) {
            this.overlayActive = true;
            this.moreGamesScreen = new MoreGamesScreen(this);
            screen = this.moreGamesScreen;
        } else if (id == 9927716) {
            this.overlayActive = true;
            this.storyScreen = new StoryScreen(this);
            screen = this.storyScreen;
        } else {
            screen = null;
        }

        this.overlayStack.push(screen);
    }

    public final void render() {
        com.badlogic.gdx.Gdx.graphics.getGL20().glClearColor(1.0F, 1.0F, 1.0F, 1.0F);
        com.badlogic.gdx.Gdx.graphics.getGL20().glClear(16640);
        // The batch tint is set to grey before the main screen draws and set back to white before
        // the overlay draws, so only the lower layer looks dimmed.
        if (this.overlayActive) {
            this.game.getSpriteBatch().setColor(0.5F, 0.5F, 0.5F);
            this.game.getRenderer().flush();
        }

        ((BaseScreen)this.screenStack.peek()).draw();
        if (this.overlayActive) {
            this.game.getSpriteBatch().setColor(1.0F, 1.0F, 1.0F);
        }

        ((BaseScreen)this.overlayStack.peek()).draw();
    }

    public final void update(float delta) {
        if (!this.overlayActive) {
            if (this.mode == 2) {
                // While the level runs with no overlay, this flag is set on every frame before the
                // level updates.
                LevelScreen.disposed = true;
            }

            ((BaseScreen)this.screenStack.peek()).update(delta);
        }

        ((BaseScreen)this.overlayStack.peek()).update(delta);
    }

    /**
     * The old screen is disposed before the new one is built, so the new screen's constructor runs
     * after the old one has released its resources.
     */
    public final void replaceMainScreen(int id) {
        BaseScreen previous = (BaseScreen)this.screenStack.pop();
        previous.dispose();
        this.pushMainScreen(id);
    }

    public final GameApp getGame() {
        return this.game;
    }

    /**
     * Often called from inside the running overlay's own update, which disposes that overlay while
     * its update method is still executing.
     */
    public final void replaceOverlayScreen(int id) {
        BaseScreen previous = (BaseScreen)this.overlayStack.pop();
        previous.dispose();
        this.pushOverlayScreen(id);
    }

    public final void setLevelCoinTotal(int coinTotal) {
        this.levelCoinTotal = coinTotal;
    }

    public final boolean isOverlayActive() {
        return this.overlayActive;
    }

    public final int getLevelCoinTotal() {
        return this.levelCoinTotal;
    }
}
