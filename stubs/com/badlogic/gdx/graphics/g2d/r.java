// Stand-in for the game engine's second batch, the one skeletons are drawn with.
package com.badlogic.gdx.graphics.g2d;

import android.graphics.Matrix;

public class r {
    private final t batch = new t();

    public void a() {
        batch.b();
    }

    public void b() {
        batch.c();
    }

    public void a(Matrix matrix) {
        batch.a(matrix);
    }

    /** Flush: drawing is immediate, so nothing is pending. */
    public void c() {
    }

    public void drawRegion(ab region, float x, float y, float originX, float originY, float width, float height,
            float scaleX, float scaleY, float rotation) {
        batch.a(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
    }
}
