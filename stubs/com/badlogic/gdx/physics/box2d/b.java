// Stand-in for the physics engine's body type (order matches org.jbox2d BodyType).
package com.badlogic.gdx.physics.box2d;

public enum b {
    StaticBody, KinematicBody, DynamicBody;

    org.jbox2d.dynamics.BodyType toJbox() {
        return org.jbox2d.dynamics.BodyType.values()[ordinal()];
    }
}
