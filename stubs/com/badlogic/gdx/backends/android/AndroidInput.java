// Stand-in for the game engine's input service: touches and keys from the game view, handed to the processor.
package com.badlogic.gdx.backends.android;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.InputProcessor;

public class AndroidInput {
    private InputProcessor processor;
    private boolean touched, justTouched;
    boolean catchBack;

    public boolean isTouched() {
        return touched;
    }

    public boolean justTouched() {
        return justTouched;
    }

    public void setInputProcessor(InputProcessor processor) {
        this.processor = processor;
    }

    /** Catches the back key: it goes to the processor instead of closing the activity. */
    public void setCatchBackKey(boolean catchBack) {
        this.catchBack = catchBack;
    }

    /**
     * Scales coordinates to the 800x480 frame and always reports pointer 0; libGDX passes raw
     * screen pixels and each touch's own pointer index.
     */
    void touch(MotionEvent event, float scaleX, float scaleY) {
        int x = (int) (event.getX() * scaleX), y = (int) (event.getY() * scaleY);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touched = justTouched = true;
                if (processor != null) processor.touchDown(x, y, 0, 0);
                break;
            case MotionEvent.ACTION_MOVE:
                if (processor != null) processor.touchDragged(x, y, 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touched = false;
                if (processor != null) processor.touchUp(x, y, 0, 0);
                break;
        }
    }

    void key(KeyEvent event) {
        int code = event.getKeyCode();
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (processor != null) {
                processor.keyDown(code);
                if (event.getUnicodeChar() != 0) processor.keyTyped((char) event.getUnicodeChar());
            }
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            if (processor != null) processor.keyUp(code);
        }
    }

    void frameDone() {
        justTouched = false;
    }
}
