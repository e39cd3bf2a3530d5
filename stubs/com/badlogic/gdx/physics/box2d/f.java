// Stand-in for the physics engine's contact listener: a = begin contact, b = end contact.
package com.badlogic.gdx.physics.box2d;

public interface f {
    void a(Contact contact);

    void b(Contact contact);
}
