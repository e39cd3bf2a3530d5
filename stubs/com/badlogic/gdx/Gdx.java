// Stand-in for the game engine's static service holder (app, graphics, input, files, GL).
package com.badlogic.gdx;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidFiles;
import com.badlogic.gdx.backends.android.AndroidInput;

public final class Gdx {
    public static AndroidApplication app;
    public static Graphics graphics;
    public static AndroidInput input;
    public static AndroidFiles files;
    /**
     * Here gl is the Graphics object, while in libGDX it is a GL20.
     */
    public static Graphics gl;
}
