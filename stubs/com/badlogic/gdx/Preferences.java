// Stand-in for the game engine's preferences: the running app's SharedPreferences of the given name; writes wait for flush.
package com.badlogic.gdx;

import android.content.SharedPreferences;

/**
 * libGDX declares Preferences as an interface; here it is a class over the app's SharedPreferences
 * of that name.
 */
public class Preferences {
    private final String name;
    private SharedPreferences.Editor editor;

    public Preferences(String name) {
        this.name = name;
    }

    private SharedPreferences prefs() {
        return Gdx.app.getSharedPreferences(name, 0);
    }

    private SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = prefs().edit();
        }
        return editor;
    }

    public int getInteger(String key) {
        return prefs().getInt(key, 0);
    }

    public float getFloat(String key, float defValue) {
        return prefs().getFloat(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        edit().putBoolean(key, value);
    }

    public void putFloat(String key, float value) {
        edit().putFloat(key, value);
    }

    public void putInteger(String key, int value) {
        edit().putInt(key, value);
    }

    public void flush() {
        if (editor != null) {
            editor.commit();
            editor = null;
        }
    }
}
