// Stand-in for the game engine's sprite batch: draws regions on the frame canvas through its matrix, tinted.
package com.badlogic.gdx.graphics.g2d;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import com.badlogic.gdx.graphics.Texture;

public class SpriteBatch {
    final Matrix projection = new Matrix();
    private final Paint paint = new Paint();
    Canvas canvas;

    public SpriteBatch() {
        // Until a camera matrix is set: the 800x480 screen, y up.
        projection.setScale(1, -1);
        projection.postTranslate(0, 480);
    }

    public void begin() {
        canvas = com.badlogic.gdx.Gdx.graphics.canvas;
    }

    public void end() {
        canvas = null;
    }

    public void setProjectionMatrix(Matrix matrix) {
        projection.set(matrix);
    }

    /**
     * Takes no alpha, unlike libGDX's setColor.
     */
    public void setColor(float r, float g, float b) {
        paint.setColorFilter(new LightingColorFilter(Color.rgb(r, g, b), 0));
    }

    public void draw(TextureRegion region, float x, float y, float width, float height) {
        draw(region, x, y, 0, 0, width, height, 1, 1, 0);
    }

    /** Draws a region with its bottom-left at (x, y), scaled and turned (degrees, counter-clockwise) about the origin. */
    public void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height,
            float scaleX, float scaleY, float rotation) {
        Bitmap bitmap = region.texture.getBitmap();
        if (bitmap == null) {
            return;
        }
        // Without begin, canvas is null and this throws NullPointerException, while libGDX throws
        // IllegalStateException.
        canvas.save();
        canvas.concat(projection);
        canvas.translate(x + originX, y + originY);
        canvas.rotate(rotation);
        canvas.scale(scaleX, scaleY);
        canvas.translate(-originX, height - originY);
        canvas.scale(1, -1);
        paint.setFilterBitmap(region.texture.isLinear());
        canvas.drawBitmap(bitmap, region.bounds, new RectF(0, 0, width, height), paint);
        canvas.restore();
    }

    public void draw(Texture texture, float x, float y, float width, float height) {
        if (texture.getBitmap() != null) {
            draw(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()), x, y, width, height);
        }
    }
}
