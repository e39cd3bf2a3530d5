package com.lanbevio.game.physics;

/**
 * Global input state: a held flag and four key slots, each with its value
 * from the previous frame for detecting presses and releases.
 */
public final class InputState {
    /**
     * The held flag and the key slots are static and shared. saveState() must run once per frame,
     * after input is read, so the "just" checks compare against the previous frame.
     */
    public static boolean held = false;
    public static boolean wasHeld = false;
    public static int touchX = 0;
    public static int touchY = 0;
    public static boolean backPressed = false;
    public static boolean touchReleased = false;
    // Keyboard state
    public static boolean[] keyDown = new boolean[4];
    public static boolean[] lastKeyDown = new boolean[4];

    public static void saveState() {
        wasHeld = held;
        for (int i = 0; i < 4; i++) {
            lastKeyDown[i] = keyDown[i];
        }
    }
    public static void setKeyDown(int index, boolean state) {
        keyDown[index] = state;
    }
    /**
     * True only on the first frame a key is down. It needs saveState() to run between frames.
     */
    public static boolean isKeyJustPressed(int index) {
        return keyDown[index] && !lastKeyDown[index];
    }
    public static boolean isHeld() {
        return held;
    }
    /**
     * True only on the frame where held went from true to false.
     */
    public static boolean isJustReleased() {
        return !held && wasHeld;
    }
}
