package com.lanbevio.game.physics;

import com.badlogic.gdx.graphics.h;

/**
 * This camera keeps its position inside a rectangle. The camera field j is used as the view width
 * and k as the view height.
 */
public final class BoundedCamera extends h {
    private float x;
    private float y;
    private float width;
    private float height;

    public BoundedCamera() {
        this.setBounds(0.0F, 0.0F, 0.0F);
    }

    /**
     * The lower y bound is always 0 whatever the caller passes. The first and second arguments are
     * the x limits and the third is the upper y limit.
     */
    public final void setBounds(float minX, float maxX, float maxY) {
        this.x = minX;
        this.width = maxX;
        this.y = 0.0F;
        this.height = maxY;
    }

    /**
     * The position is set first and then clamped to the bounds shrunk by half the view on each
     * side. If the bounds are narrower than the view, the max clamp runs last and wins.
     */
    public final void clampPosition(float mapWidth, float mapHeight) {
        this.a.a(mapWidth, mapHeight, 0.0F);
        if (this.a.a < this.x + j / 2.0F) {
            this.a.a = this.x + j / 2.0F;
        }

        if (this.a.a > this.width - j / 2.0F) {
            this.a.a = this.width - j / 2.0F;
        }

        if (this.a.b < this.y + k / 2.0F) {
            this.a.b = this.y + k / 2.0F;
        }

        if (this.a.b > this.height - k / 2.0F) {
            this.a.b = this.height - k / 2.0F;
        }

    }
}
