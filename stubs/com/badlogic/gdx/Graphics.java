// Stand-in for the game engine's graphics service and GL: an 800x480 frame drawn with android.graphics.Canvas.
package com.badlogic.gdx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;

public class Graphics {
    public final Bitmap frame = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
    public final Canvas canvas = new Canvas(frame);
    private int clearColor;
    private long lastFrame = -1;
    private float delta;

    public Graphics getGL20() {
        return this;
    }

    public int getWidth() {
        return frame.getWidth();
    }

    public int getHeight() {
        return frame.getHeight();
    }

    public float getDeltaTime() {
        return delta;
    }

    public void glClearColor(float r, float g, float b, float a) {
        clearColor = Color.argb(a, r, g, b);
    }

    public void glClear(int mask) {
        // 16384 is GL_COLOR_BUFFER_BIT, and depth or stencil bits clear nothing here.
        if ((mask & 16384) != 0) {
            canvas.drawColor(clearColor, PorterDuff.Mode.SRC);
        }
    }

    /** Called by the app before each frame with the clock in milliseconds. */
    public void startFrame(long now) {
        delta = lastFrame < 0 ? 0 : (now - lastFrame) / 1000f;
        lastFrame = now;
    }
}
