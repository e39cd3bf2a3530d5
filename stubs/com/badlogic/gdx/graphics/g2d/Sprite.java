// Stand-in for the game engine's sprite: a region with a position and size.
package com.badlogic.gdx.graphics.g2d;

public class Sprite {
    private final TextureRegion region;
    private float x, y, width, height;

    public Sprite(TextureRegion region) {
        this.region = region;
        width = region.getRegionWidth();
        height = region.getRegionHeight();
    }

    /**
     * Unlike libGDX's Sprite, this draws with no rotation, scale or colour of its own.
     */
    public void draw(SpriteBatch batch) {
        batch.draw(region, x, y, width, height);
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
