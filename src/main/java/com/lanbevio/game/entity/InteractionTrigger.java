/*
 * Holds a position, an active flag and an index set at construction; the fields are
 * package-private, so classes in this package can change them. The Vector2 is stored by reference.
 */
package com.lanbevio.game.entity;

import com.badlogic.gdx.math.Vector2;

public final class InteractionTrigger
{

    public InteractionTrigger(Vector2 pos, boolean isActive, int idx)
    {
        position = null;
        index = 0;
        active = false;
        position = pos;
        index = idx;
        active = isActive;
    }

    public final Vector2 getPosition()
    {
        return position;
    }

    public final boolean isActive()
    {
        return active;
    }

    public final int getIndex()
    {
        return index;
    }

    Vector2 position;
    int index;
    boolean active;
}
