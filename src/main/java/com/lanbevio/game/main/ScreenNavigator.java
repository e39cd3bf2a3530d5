/*
 * Interface the host platform passes to GameApp, which screens call through its navigator field.
 */
package com.lanbevio.game.main;

public interface ScreenNavigator {
    
    void showInterstitial();

    void loadInterstitial();

    void openMoreGamesTile(int tile);

    void showPendingInterstitial();

    void openRatePage();

    void showMoreGames();
}
