// Stand-in for the physics engine's contact: its two fixtures.
package com.badlogic.gdx.physics.box2d;

public class Contact {
    private final Fixture fixtureA, fixtureB;

    Contact(org.jbox2d.dynamics.contacts.Contact contact) {
        fixtureA = (Fixture) contact.getFixtureA().getUserData();
        fixtureB = (Fixture) contact.getFixtureB().getUserData();
    }

    public Fixture getFixtureA() {
        return fixtureA;
    }

    public Fixture getFixtureB() {
        return fixtureB;
    }
}
