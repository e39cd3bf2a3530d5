/*
 * Holds a platform's spawn settings as passed to the constructor and exposes them through getters.
 * The selected flag is the only value that starts at a fixed false and can change afterwards,
 * through setSelected.
 */
package com.lanbevio.game.entity;

import com.badlogic.gdx.math.Vector2;

public final class MovingPlatformSpawn
{

    public MovingPlatformSpawn(Vector2 pos, int spawnWidth, int spawnHeight, boolean isVisible, boolean isFlipped, boolean isLocked, 
            int spawnRotation, int spawnLayer, boolean isEnabled, boolean isSolid)
    {
        // These defaults are overwritten a few statements below; visible and flipped get none
        // because they are only assigned from the arguments.
        position = null;
        selected = false;
        width = 0;
        height = 0;
        layer = 0;
        rotation = 0;
        locked = false;
        enabled = false;
        solid = false;
        visible = isVisible;
        position = pos;
        width = spawnWidth;
        height = spawnHeight;
        flipped = isFlipped;
        layer = spawnLayer;
        rotation = spawnRotation;
        locked = isLocked;
        enabled = isEnabled;
        solid = isSolid;
    }

    public final Vector2 getPosition()
    {
        return position;
    }

    /**
     * The boxed Boolean is unboxed, so passing null throws a NullPointerException.
     */
    public final void setSelected(Boolean isSelected)
    {
        selected = isSelected.booleanValue();
    }

    public final int getWidth()
    {
        return width;
    }

    public final int getHeight()
    {
        return height;
    }

    public final int getLayer()
    {
        return layer;
    }

    public final int getRotation()
    {
        return rotation;
    }

    public final boolean isSelected()
    {
        return selected;
    }

    public final boolean isSolid()
    {
        return solid;
    }

    public final boolean isLocked()
    {
        return locked;
    }

    public final boolean isEnabled()
    {
        return enabled;
    }

    public final boolean isVisible()
    {
        return visible;
    }

    public final boolean isFlipped()
    {
        return flipped;
    }

    /**
     * The position Vector2 is kept by reference, so changes the caller makes to it show through
     * getPosition.
     */
    Vector2 position;
    boolean selected;
    int width;
    int height;
    boolean visible;
    boolean flipped;
    int layer;
    int rotation;
    boolean locked;
    boolean enabled;
    boolean solid;
}
