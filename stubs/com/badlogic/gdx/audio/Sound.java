// Stand-in for the game engine's sound effect: silent, it counts its plays.
package com.badlogic.gdx.audio;

public class Sound {
    public int playCount;
    public float lastVolume;

    /**
     * Returns no sound id, unlike libGDX.
     */
    public void play(float volume) {
        playCount++;
        lastVolume = volume;
    }
}
