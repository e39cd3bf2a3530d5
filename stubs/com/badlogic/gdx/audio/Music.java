// Stand-in for the game engine's music track: silent, it keeps playing, volume and looping state.
package com.badlogic.gdx.audio;

public class Music {
    private boolean playing, looping;
    private float volume = 1;

    public void play() {
        playing = true;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }
}
