// Stand-in for the game engine's 3-D vector (z is not kept).
package com.badlogic.gdx.math;

public class Vector3 {
    public float x, y;

    public Vector3 set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        return this;
    }
}
