// Stand-in for the physics engine's contact listener.
package com.badlogic.gdx.physics.box2d;

/**
 * Declares only begin and end here; libGDX's listener also declares preSolve and postSolve.
 */
public interface ContactListener {
    void beginContact(Contact contact);

    void endContact(Contact contact);
}
