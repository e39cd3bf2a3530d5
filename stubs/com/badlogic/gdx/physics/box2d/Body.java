// Stand-in for the physics engine's body, one per org.jbox2d body (kept in its user data).
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import org.jbox2d.common.Vec2;

public class Body {
    final org.jbox2d.dynamics.Body body;
    private final Transform transform;
    private Object userData;

    Body(org.jbox2d.dynamics.Body body) {
        this.body = body;
        transform = new Transform(body);
        body.setUserData(this);
    }

    public Fixture createFixture(FixtureDef def) {
        org.jbox2d.dynamics.FixtureDef d = new org.jbox2d.dynamics.FixtureDef();
        d.shape = def.shape.shape;
        d.density = def.density;
        d.friction = def.friction;
        d.isSensor = def.isSensor;
        d.filter.groupIndex = def.groupIndex;
        Fixture fixture = new Fixture(this);
        body.createFixture(d).setUserData(fixture);
        return fixture;
    }

    /** Position. */
    public Vector2 getPosition() {
        // Gives a new vector on each call. libGDX hands back one reused vector that the next call
        // overwrites, and does the same for velocity and world centre.
        Vec2 p = body.getPosition();
        return new Vector2(p.x, p.y);
    }

    /** Linear velocity. */
    public Vector2 getLinearVelocity() {
        Vec2 v = body.getLinearVelocity();
        return new Vector2(v.x, v.y);
    }

    /** World centre. */
    public Vector2 getWorldCenter() {
        Vec2 c = body.getWorldCenter();
        return new Vector2(c.x, c.y);
    }

    /** Sets the linear velocity. */
    public void setLinearVelocity(float x, float y) {
        body.setLinearVelocity(new Vec2(x, y));
    }

    /** Moves the body, keeping its angle. */
    public void setPosition(float x, float y) {
        body.setTransform(new Vec2(x, y), body.getAngle());
    }

    /** Applies a linear impulse at a world point (wakes the body). */
    public void applyLinearImpulse(float ix, float iy, float px, float py) {
        body.applyLinearImpulse(new Vec2(ix, iy), new Vec2(px, py));
    }

    /** Sets active. */
    public void setActive(boolean active) {
        body.setActive(active);
    }

    /** Sets the body type. */
    public void setType(BodyDef.BodyType type) {
        body.setType(type.toJbox());
    }

    public Transform getTransform() {
        return transform;
    }

    /** Angular velocity. */
    public float getAngularVelocity() {
        return body.getAngularVelocity();
    }

    public void setAwake(boolean awake) {
        body.setAwake(awake);
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    public void setGravityScale(float scale) {
        body.setGravityScale(scale);
    }
}
