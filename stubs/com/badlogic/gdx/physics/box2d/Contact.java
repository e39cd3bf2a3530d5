// Stand-in for the physics engine's contact: b() = fixture A, c() = fixture B.
package com.badlogic.gdx.physics.box2d;

public class Contact {
    private final Fixture fixtureA, fixtureB;

    Contact(org.jbox2d.dynamics.contacts.Contact contact) {
        fixtureA = (Fixture) contact.getFixtureA().getUserData();
        fixtureB = (Fixture) contact.getFixtureB().getUserData();
    }

    public Fixture b() {
        return fixtureA;
    }

    public Fixture c() {
        return fixtureB;
    }
}
