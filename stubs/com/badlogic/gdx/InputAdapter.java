// Stand-in for the game engine's input adapter: an input processor handing on to named methods.
package com.badlogic.gdx;

public class InputAdapter implements p {
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    public boolean keyDown(int keycode) {
        return false;
    }

    public boolean keyUp(int keycode) {
        return false;
    }

    public boolean keyTyped(char character) {
        return false;
    }

    public boolean a(int screenX, int screenY, int pointer, int button) {
        return touchDown(screenX, screenY, pointer, button);
    }

    public boolean b(int screenX, int screenY, int pointer, int button) {
        return touchUp(screenX, screenY, pointer, button);
    }

    public boolean a(int screenX, int screenY, int pointer) {
        return touchDragged(screenX, screenY, pointer);
    }

    public boolean a(int keycode) {
        return keyDown(keycode);
    }

    public boolean b(int keycode) {
        return keyUp(keycode);
    }

    public boolean a(char character) {
        return keyTyped(character);
    }
}
