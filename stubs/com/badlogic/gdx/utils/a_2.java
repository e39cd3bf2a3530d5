// Stand-in for the game engine's growable array.
package com.badlogic.gdx.utils;

import java.util.ArrayList;

public class a_2 extends ArrayList<Object> {
    public void a(Object item) {
        add(item);
    }
}
