// Stand-in for the game engine's texture region: a rectangle of a texture, x/y from its top-left.
package com.badlogic.gdx.graphics.g2d;

import android.graphics.Rect;

import com.badlogic.gdx.graphics.n;

public class ab {
    final n texture;
    final Rect bounds;

    public ab(n texture, int x, int y, int width, int height) {
        this.texture = texture;
        bounds = new Rect(x, y, x + width, y + height);
    }

    public int n() {
        return bounds.width();
    }

    public int o() {
        return bounds.height();
    }

    public n h() {
        return texture;
    }
}
