// Stand-in for the game engine's math utilities: random numbers and a lower clamp.
package com.badlogic.gdx.math;

import java.util.Random;

public final class c {
    private static final Random RANDOM = new Random();

    public static float a(float from, float to) {
        return from + RANDOM.nextFloat() * (to - from);
    }

    public static int a(int from, int to) {
        return from + RANDOM.nextInt(to - from + 1);
    }

    public static boolean b() {
        return RANDOM.nextBoolean();
    }

    public static float b(float value, float min) {
        return Math.max(value, min);
    }
}
