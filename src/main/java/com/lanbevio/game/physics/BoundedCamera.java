/*
 * Moves an orthographic camera to a target point, then pulls its centre back by half the viewport
 * so the view stays inside a rectangle whose bottom edge is fixed at 0.
 */
package com.lanbevio.game.physics;

import com.badlogic.gdx.graphics.OrthographicCamera;

/**
 * This camera keeps its position inside a rectangle.
 */
public final class BoundedCamera extends OrthographicCamera {
    private float minX;
    private float minY;
    private float maxX;
    private float maxY;

    public BoundedCamera() {
        this.setBounds(0.0F, 0.0F, 0.0F);
    }

    /**
     * Only minX, maxX and maxY can be set; minY is reset to 0 on every call.
     */
    public final void setBounds(float minX, float maxX, float maxY) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = 0.0F;
        this.maxY = maxY;
    }

    public final void clampPosition(float targetX, float targetY) {
        this.position.set(targetX, targetY, 0.0F);
        if (this.position.x < this.minX + viewportWidth / 2.0F) {
            this.position.x = this.minX + viewportWidth / 2.0F;
        }

        // The max checks run after the min checks, so the right edge wins when the viewport is
        // wider than the bounds: with bounds 0 to 100 and width 200, x goes to 100, then to 0.
        if (this.position.x > this.maxX - viewportWidth / 2.0F) {
            this.position.x = this.maxX - viewportWidth / 2.0F;
        }

        if (this.position.y < this.minY + viewportHeight / 2.0F) {
            this.position.y = this.minY + viewportHeight / 2.0F;
        }

        if (this.position.y > this.maxY - viewportHeight / 2.0F) {
            this.position.y = this.maxY - viewportHeight / 2.0F;
        }

    }
}
