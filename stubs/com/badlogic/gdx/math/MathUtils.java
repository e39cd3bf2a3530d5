// Stand-in for the game engine's math utilities: random numbers and a lower clamp.
package com.badlogic.gdx.math;

import java.util.Random;

public final class MathUtils {
    private static final Random RANDOM = new Random();

    public static float random(float from, float to) {
        return from + RANDOM.nextFloat() * (to - from);
    }

    public static int random(int from, int to) {
        return from + RANDOM.nextInt(to - from + 1);
    }

    public static boolean randomBoolean() {
        return RANDOM.nextBoolean();
    }

    public static float atLeast(float value, float min) {
        return Math.max(value, min);
    }
}
