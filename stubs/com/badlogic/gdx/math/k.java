// Stand-in for the game engine's 3-D vector (x = a, y = b; z is not kept).
package com.badlogic.gdx.math;

public class k {
    public float a, b;

    public k a(float x, float y, float z) {
        a = x;
        b = y;
        return this;
    }
}
