// Stand-in for the game engine's texture filter.
package com.badlogic.gdx.graphics;

public enum p {
    Linear
}
