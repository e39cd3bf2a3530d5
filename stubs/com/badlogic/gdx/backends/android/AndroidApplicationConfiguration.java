// Stand-in for the game engine's Android app configuration; its one flag changes nothing here.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
    public boolean k;
}
