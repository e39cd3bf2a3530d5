// Stand-in for the game engine's texture region: a rectangle of a texture, x/y from its top-left.
package com.badlogic.gdx.graphics.g2d;

import android.graphics.Rect;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion {
    final Texture texture;
    final Rect bounds;

    public TextureRegion(Texture texture, int x, int y, int width, int height) {
        this.texture = texture;
        bounds = new Rect(x, y, x + width, y + height);
    }

    public int getRegionWidth() {
        // A negative width or height comes back negative here; libGDX flips such a region and
        // reports its size as positive.
        return bounds.width();
    }

    public int getRegionHeight() {
        return bounds.height();
    }

    public Texture getTexture() {
        return texture;
    }
}
