// Stand-in for the game engine's texture-atlas region.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.n;

public class w extends ab {
    public w(n texture, int x, int y, int width, int height) {
        super(texture, x, y, width, height);
    }
}
