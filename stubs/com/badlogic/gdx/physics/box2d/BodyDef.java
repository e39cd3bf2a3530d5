// Stand-in for the physics engine's body definition.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class BodyDef {
    public BodyType type = BodyType.StaticBody;
    public Vector2 position = new Vector2();
    public boolean fixedRotation;

    // The body type (order matches org.jbox2d BodyType).
    public enum BodyType {
        StaticBody, KinematicBody, DynamicBody;

        org.jbox2d.dynamics.BodyType toJbox() {
            return org.jbox2d.dynamics.BodyType.values()[ordinal()];
        }
    }
}
