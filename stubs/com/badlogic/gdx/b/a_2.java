// Stand-in for the game engine's music track: silent, it keeps playing, volume and looping state.
package com.badlogic.gdx.b;

public class a_2 {
    private boolean playing, looping;
    private float volume = 1;

    public void a() {
        playing = true;
    }

    public void a(float volume) {
        this.volume = volume;
    }

    public void b() {
        playing = false;
    }

    public void c() {
        playing = false;
    }

    public boolean e() {
        return playing;
    }

    public void f() {
        looping = true;
    }
}
