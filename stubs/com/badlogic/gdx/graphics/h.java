// Stand-in for the game engine's orthographic camera (y up); its matrix maps the view to the 800x480 frame.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix;
import com.badlogic.gdx.math.k;

public class h {
    public final k a = new k();
    public final Matrix f = new Matrix();
    public float j, k;
    private final android.graphics.Matrix inverse = new android.graphics.Matrix();

    public void a() {
        f.setTranslate(j / 2 - a.a, k / 2 - a.b);
        f.postScale(800 / j, -480 / k);
        f.postTranslate(0, 480);
        f.invert(inverse);
    }

    public void a(float width, float height) {
        j = width;
        k = height;
        a.a(width / 2, height / 2, 0);
        a();
    }

    public void setSize(float width, float height) {
        a(width, height);
    }

    /** Frame pixels (800x480, y down) to world coordinates, in place. */
    public void a(k screen) {
        float[] point = {screen.a, screen.b};
        inverse.mapPoints(point);
        screen.a(point[0], point[1], 0);
    }
}
