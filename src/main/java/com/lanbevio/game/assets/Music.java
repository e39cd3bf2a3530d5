package com.lanbevio.game.assets;

import com.badlogic.gdx.b.a_2;
import com.badlogic.gdx.b.c;

public final class Music {
    public static final Music INSTANCE = new Music();
    private a_2 music;

    private Music() {
    }

    /**
     * Does nothing while sound is disabled; plays at the stored sound volume.
     */
    public static void playSound(c sound) {
        Settings settings = Settings.INSTANCE;
        if (settings.soundEnabled) {
            sound.a(Settings.INSTANCE.soundVolume * 1f);
        }
    }


    public final void stop() {
        if (music != null) music.c();
    }

    /**
     * Stores the track even when music is disabled, so a later resume can start it.
     */
    public final void setMusic(a_2 newMusic) {
        music = newMusic;
        Settings settings = Settings.INSTANCE;
        if (settings.musicEnabled) {
            music.f();
            music.a(Settings.INSTANCE.musicVolume);
            if (!music.e()) {
                music.a();
            }
        }
    }

    public final a_2 getMusic() {
        return music;
    }

    /**
     * Re-applies volume and the enable flag; call it after the settings change so playback matches
     * them.
     */
    public final void resume() {
        if (music != null) {
            music.a(Settings.INSTANCE.musicVolume);
            if (Settings.INSTANCE.musicEnabled) {
                if (!music.e()) {
                    music.a();
                }
            } else {
                music.b();
            }
        }
    }
}
