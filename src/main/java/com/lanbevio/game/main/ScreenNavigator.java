package com.lanbevio.game.main;

/**
 * Callbacks a screen uses to leave the game loop for menu, level, options, credits or more-games
 * views.
 */
public interface ScreenNavigator {
    
    void showMainMenu();

    void showLevelSelect();

    void goToLevel(int level);

    void showOptions();

    void showCredits();

    void showMoreGames();
}
