// Stand-in for the physics engine's world, handing on to org.jbox2d (contacts reach the f listener).
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.j;
import org.jbox2d.callbacks.ContactImpulse;
import org.jbox2d.callbacks.ContactListener;
import org.jbox2d.collision.Manifold;
import org.jbox2d.common.Vec2;

public class World {
    private final org.jbox2d.dynamics.World world;

    public World(j gravity, boolean doSleep) {
        world = new org.jbox2d.dynamics.World(new Vec2(gravity.d, gravity.e));
        world.setAllowSleep(doSleep);
    }

    public Body createBody(BodyDef def) {
        org.jbox2d.dynamics.BodyDef d = new org.jbox2d.dynamics.BodyDef();
        d.type = def.type.toJbox();
        d.position.set(def.position.d, def.position.e);
        d.fixedRotation = def.fixedRotation;
        return new Body(world.createBody(d));
    }

    public void destroyBody(Body body) {
        world.destroyBody(body.body);
    }

    public void step(float dt, int velocityIterations, int positionIterations) {
        world.step(dt, velocityIterations, positionIterations);
    }

    public void setContactListener(final f listener) {
        world.setContactListener(new ContactListener() {
            public void beginContact(org.jbox2d.dynamics.contacts.Contact contact) {
                listener.a(new Contact(contact));
            }

            public void endContact(org.jbox2d.dynamics.contacts.Contact contact) {
                listener.b(new Contact(contact));
            }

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
