// Stand-in for the game engine's camera matrix: maps world units (y up) to frame pixels (y down).
package com.badlogic.gdx.math;

/**
 * An Android 3x3 matrix here; libGDX's Matrix4 is a 4x4 matrix held in a float array.
 */
public class Matrix4 extends android.graphics.Matrix {
}
