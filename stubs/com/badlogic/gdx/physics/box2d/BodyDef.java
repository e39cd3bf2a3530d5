// Stand-in for the physics engine's body definition.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.j;

public class BodyDef {
    public b type = b.StaticBody;
    public j position = new j();
    public boolean fixedRotation;
}
