// Stand-in for the game engine's math utilities under their long names; hands on to c.
package com.badlogic.gdx.math;

public final class MathUtils {
    public static int random(int from, int to) {
        return c.a(from, to);
    }

    public static float random(float from, float to) {
        return c.a(from, to);
    }

    public static boolean randomBoolean() {
        return c.b();
    }
}
