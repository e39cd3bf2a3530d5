// Stand-in for the physics engine's fixture, one per org.jbox2d fixture.
package com.badlogic.gdx.physics.box2d;

public class Fixture {
    private final Body body;
    private Object userData;

    Fixture(Body body) {
        this.body = body;
    }

    public Body getBody() {
        return body;
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }
}
