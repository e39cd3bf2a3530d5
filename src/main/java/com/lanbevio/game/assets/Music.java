/*
 * Holds one shared background music track and plays one-shot sounds, both gated by the flags and
 * volumes in Settings.INSTANCE. setMusic installs a track and starts it looping when music is
 * enabled. resume reapplies the current volume, then plays or pauses to match the flag, so callers
 * run it after changing the settings.
 */
package com.lanbevio.game.assets;

import com.badlogic.gdx.audio.Sound;

public final class Music {
    public static final Music INSTANCE = new Music();
    private com.badlogic.gdx.audio.Music music;

    private Music() {
    }

    public static void playSound(Sound sound) {
        if (Settings.INSTANCE.soundEnabled) {
            sound.play(Settings.INSTANCE.soundVolume);
        }
    }


    public final void stop() {
        if (music != null) music.stop();
    }

    /**
     * The track is stored even when music is off, so a later resume can start it once music is
     * enabled.
     */
    public final void setMusic(com.badlogic.gdx.audio.Music newMusic) {
        music = newMusic;
        if (Settings.INSTANCE.musicEnabled) {
            music.setLooping(true);
            music.setVolume(Settings.INSTANCE.musicVolume);
            if (!music.isPlaying()) {
                music.play();
            }
        }
    }

    public final com.badlogic.gdx.audio.Music getMusic() {
        return music;
    }

    public final void resume() {
        if (music != null) {
            music.setVolume(Settings.INSTANCE.musicVolume);
            if (Settings.INSTANCE.musicEnabled) {
                if (!music.isPlaying()) {
                    music.play();
                }
            } else {
                music.pause();
            }
        }
    }
}
