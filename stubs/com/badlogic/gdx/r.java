// Stand-in for the game engine's preferences: the running app's SharedPreferences of the given name; writes wait for flush.
package com.badlogic.gdx;

import android.content.SharedPreferences;

public class r {
    private final String name;
    private SharedPreferences.Editor editor;

    public r(String name) {
        this.name = name;
    }

    private SharedPreferences prefs() {
        return g.a.getSharedPreferences(name, 0);
    }

    private SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = prefs().edit();
        }
        return editor;
    }

    public int a(String key) {
        return prefs().getInt(key, 0);
    }

    public float getFloat(String key, float defValue) {
        return prefs().getFloat(key, defValue);
    }

    public boolean b(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void a(String key, boolean value) {
        edit().putBoolean(key, value);
    }

    public void a(String key, float value) {
        edit().putFloat(key, value);
    }

    public void a(String key, int value) {
        edit().putInt(key, value);
    }

    public void a() {
        if (editor != null) {
            editor.commit();
            editor = null;
        }
    }
}
