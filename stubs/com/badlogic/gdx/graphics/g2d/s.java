// Stand-in for the game engine's sprite: a region with a position and size.
package com.badlogic.gdx.graphics.g2d;

public class s {
    private final ab region;
    private float x, y, width, height;

    public s(ab region) {
        this.region = region;
        width = region.n();
        height = region.o();
    }

    public void a(t batch) {
        batch.a(region, x, y, width, height);
    }

    public void a(float x) {
        this.x = x;
    }

    public void b(float y) {
        this.y = y;
    }

    public void b(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void a(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float b() {
        return x;
    }

    public float c() {
        return y;
    }
}
