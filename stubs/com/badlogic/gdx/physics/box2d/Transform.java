// Stand-in for the physics engine's body transform: its rotation is the body angle in radians.
package com.badlogic.gdx.physics.box2d;

public class Transform {
    private final org.jbox2d.dynamics.Body body;

    Transform(org.jbox2d.dynamics.Body body) {
        this.body = body;
    }

    public float getRotation() {
        return body.getAngle();
    }
}
