// Stand-in for the game engine's application listener: create, render, pause.
package com.badlogic.gdx;

public interface c_2 {
    void a();

    void b();

    void c();
}
