// Stand-in for the game engine's input processor.
package com.badlogic.gdx;

/**
 * Unlike libGDX's interface, this one has no mouseMoved or scrolled.
 */
public interface InputProcessor {
    boolean keyDown(int keycode);

    boolean keyUp(int keycode);

    boolean keyTyped(char character);

    boolean touchDown(int screenX, int screenY, int pointer, int button);

    boolean touchUp(int screenX, int screenY, int pointer, int button);

    boolean touchDragged(int screenX, int screenY, int pointer);
}
