/*
 * Writes touch and key events into the static fields of InputState, where Button and other
 * per-frame code read them. A touch down or drag records the position and marks the touch as held.
 * A touch up records the position and sets the release flag. Selected key codes turn key slots 0
 * to 3 and the back flag on and off.
 */
package com.lanbevio.game.physics;

import com.badlogic.gdx.InputAdapter;

public final class InputHandler extends InputAdapter {
    @Override
    public final boolean touchDown(int xTouch, int yTouch, int pointer, int button) {
        // The raw screen x and y of the latest touch; Button.update reads them back as coordinates.
        InputState.touchX = xTouch;
        InputState.touchY = yTouch;
        InputState.held = true;
        InputState.touchReleased = false;
        // Returning true tells libGDX the event was handled, so later processors in a multiplexer
        // do not receive it.
        return true;
    }

    @Override
    public final boolean touchDragged(int screenX, int screenY, int pointer) {
        InputState.touchX = screenX;
        InputState.touchY = screenY;
        InputState.held = true;
        // A drag keeps touchReleased false, so moving a finger never counts as a release.
        InputState.touchReleased = false;
        return true;
    }

    @Override
    public final boolean touchUp(int xTouch, int yTouch, int pointer, int button) {
        InputState.touchX = xTouch;
        InputState.touchY = yTouch;
        InputState.held = false;
        // Only touchUp sets touchReleased, which is the flag a release check can use to tell "just
        // released" apart from "never touched".
        InputState.touchReleased = true;
        return true;
    }

    @Override
    public final boolean keyDown(int keyCode) {
        // Four key codes map to key slots 0 to 3.
        if (keyCode == 54) {
            InputState.setKeyDown(0, true);
        }
        if (keyCode == 52) {
            InputState.setKeyDown(1, true);
        }
        if (keyCode == 81) {
            InputState.setKeyDown(2, true);
        }
        if (keyCode == 69) {
            InputState.setKeyDown(3, true);
        }
        // Two different key codes both drive the single backPressed flag.
        if (keyCode == 131 || keyCode == 4) {
            InputState.backPressed = true;
        }
        return true;
    }

    /**
     * Mirrors keyDown and clears the same slot for each code. Each code matches at most one
     * branch, so the order of the checks has no effect.
     */
    @Override
    public final boolean keyUp(int keyCode) {
        if (keyCode == 54) {
            InputState.setKeyDown(0, false);
        }
        if (keyCode == 52) {
            InputState.setKeyDown(1, false);
        }
        if (keyCode == 131 || keyCode == 4) {
            InputState.backPressed = false;
        }
        if (keyCode == 81) {
            InputState.setKeyDown(2, false);
        }
        if (keyCode == 69) {
            InputState.setKeyDown(3, false);
        }
        return true;
    }
}
