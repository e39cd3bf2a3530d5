// Stand-in for the physics engine's fixture definition.
package com.badlogic.gdx.physics.box2d;

/**
 * The collision group is a field of its own here; libGDX keeps it in filter.groupIndex.
 */
public class FixtureDef {
    public Shape shape;
    public float density, friction = 0.2f;
    public boolean isSensor;
    /** Collision group: fixtures sharing a negative group never touch. */
    public int groupIndex;
}
