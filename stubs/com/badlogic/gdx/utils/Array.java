// Stand-in for the game engine's growable array.
package com.badlogic.gdx.utils;

import java.util.ArrayList;

/**
 * A raw ArrayList of Object here; libGDX's Array is generic and is not a java.util.List.
 */
public class Array extends ArrayList<Object> {
}
