// Stand-in for the game engine's rectangle (x = c, y = d, width = e, height = f).
package com.badlogic.gdx.math;

public class i {
    public float c, d, e, f;

    public i() {
    }

    public i(float x, float y, float width, float height) {
        a(x, y, width, height);
    }

    public i a(float x, float y, float width, float height) {
        c = x;
        d = y;
        e = width;
        f = height;
        return this;
    }

    public boolean a(i r) {
        return c < r.c + r.e && c + e > r.c && d < r.d + r.f && d + f > r.d;
    }
}
