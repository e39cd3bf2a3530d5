// Stand-in for the game engine's second batch, the one skeletons are drawn with.
package com.badlogic.gdx.graphics.g2d;

import android.graphics.Matrix;

public class PolygonSpriteBatch {
    private final SpriteBatch batch = new SpriteBatch();

    public void begin() {
        batch.begin();
    }

    public void end() {
        batch.end();
    }

    public void setProjectionMatrix(Matrix matrix) {
        batch.setProjectionMatrix(matrix);
    }

    /** Flush: drawing is immediate, so nothing is pending. */
    public void flush() {
    }

    public void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height,
            float scaleX, float scaleY, float rotation) {
        batch.draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
    }
}
