// Stand-in for the game engine's application listener: create, render, pause.
package com.badlogic.gdx;

/**
 * There is no resize, resume or dispose, unlike libGDX.
 */
public interface ApplicationListener {
    void create();

    void render();

    void pause();
}
