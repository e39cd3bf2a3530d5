// Stand-in for the game engine's sound effect: silent, it counts its plays.
package com.badlogic.gdx.b;

public class c {
    public int playCount;
    public float lastVolume;

    public void a(float volume) {
        playCount++;
        lastVolume = volume;
    }
}
