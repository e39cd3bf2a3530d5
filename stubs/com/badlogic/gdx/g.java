// Stand-in for the game engine's static service holder (app, graphics, input, files, GL).
package com.badlogic.gdx;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidFiles;
import com.badlogic.gdx.backends.android.AndroidInput;

public final class g {
    public static AndroidApplication a;
    public static h b;
    public static AndroidInput d;
    public static AndroidFiles e;
    public static h g;
}
