// Stand-in for the game engine's 2-D vector (x = d, y = e).
package com.badlogic.gdx.math;

public class j {
    public float d, e;

    public j() {
    }

    public j(float x, float y) {
        d = x;
        e = y;
    }

    public j(j v) {
        this(v.d, v.e);
    }

    public j a(float x, float y) {
        d = x;
        e = y;
        return this;
    }
}
