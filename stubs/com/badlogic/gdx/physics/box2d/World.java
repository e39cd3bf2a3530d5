// Stand-in for the physics engine's world, handing on to org.jbox2d (contacts reach the contact listener).
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import org.jbox2d.callbacks.ContactImpulse;
import org.jbox2d.collision.Manifold;
import org.jbox2d.common.Vec2;

public class World {
    private final org.jbox2d.dynamics.World world;

    public World(Vector2 gravity, boolean doSleep) {
        world = new org.jbox2d.dynamics.World(new Vec2(gravity.x, gravity.y));
        world.setAllowSleep(doSleep);
    }

    public Body createBody(BodyDef def) {
        org.jbox2d.dynamics.BodyDef d = new org.jbox2d.dynamics.BodyDef();
        d.type = def.type.toJbox();
        d.position.set(def.position.x, def.position.y);
        d.fixedRotation = def.fixedRotation;
        return new Body(world.createBody(d));
    }

    public void destroyBody(Body body) {
        world.destroyBody(body.body);
    }

    public void step(float dt, int velocityIterations, int positionIterations) {
        world.step(dt, velocityIterations, positionIterations);
    }

    public void setContactListener(final ContactListener listener) {
        world.setContactListener(new org.jbox2d.callbacks.ContactListener() {
            public void beginContact(org.jbox2d.dynamics.contacts.Contact contact) {
                listener.beginContact(new Contact(contact));
            }

            public void endContact(org.jbox2d.dynamics.contacts.Contact contact) {
                listener.endContact(new Contact(contact));
            }

            // preSolve and postSolve reach no listener here, whereas libGDX's World passes both on
            // to its ContactListener.
            public void preSolve(org.jbox2d.dynamics.contacts.Contact contact, Manifold oldManifold) {
            }

            public void postSolve(org.jbox2d.dynamics.contacts.Contact contact, ContactImpulse impulse) {
            }
        });
    }

    /** Drops every body (no contact callbacks). */
    public void dispose() {
        world.setContactListener(null);
        while (world.getBodyList() != null) {
            world.destroyBody(world.getBodyList());
        }
    }
}
