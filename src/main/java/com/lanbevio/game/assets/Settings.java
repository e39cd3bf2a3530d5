/*
 * Persists the player's options and progress in one libGDX Preferences store behind a single
 * shared instance. load copies stored values into the public fields, with defaults of true for
 * sound, music and hd, false for rated, 1 for both volumes and 0 for every integer. save writes
 * every field back and flushes. load must run before save, because save walks levelStars, which
 * only load creates.
 */
package com.lanbevio.game.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.Preferences;
import com.lanbevio.game.level.LevelScreen;

public class Settings {
	public static final String TAG=Settings.class.getName();

	public boolean soundEnabled;

	public boolean hdEnabled;

	public boolean musicEnabled;

	public float soundVolume;
	
	public float musicVolume;

	public int coins;

	public int[] levelStars;

	public int launchCount;

	public int maxLevel;

	public int lastPlayed;

	public int nextLevelToPlay;

	public boolean rated;

	

	private Preferences prefs;

	public static final Settings INSTANCE = new Settings();

	private Settings () {
		// All keys below live in this one named store, so load and save must use identical key
		// strings.
		prefs = Gdx.app.getPreferences("stemchickenrun2.prefs");		
	}

	public final void load () {
		// One star slot per level index from 0 to LAST_LEVEL_INDEX; the array is recreated, so
		// earlier in-memory values are lost on reload.
		levelStars = new int[LevelScreen.LAST_LEVEL_INDEX+1];
		
		soundEnabled = prefs.getBoolean("sound", true);
		musicEnabled = prefs.getBoolean("music", true);
		rated = prefs.getBoolean("rated", false);
		hdEnabled = prefs.getBoolean("hd", true);
		// atLeast only clamps from below: a stored -0.3 reads as 0, but 1.5 stays 1.5.
		soundVolume = MathUtils.atLeast(prefs.getFloat("volSound", 1f), 0.0f);
		musicVolume = MathUtils.atLeast(prefs.getFloat("volMusic", 1f), 0f);
		nextLevelToPlay = prefs.getInteger("nextleveltoplay");		
		lastPlayed = prefs.getInteger("lastplayed");		
		launchCount = prefs.getInteger("notime");
		maxLevel = prefs.getInteger("maxlvl");
		coins =  prefs.getInteger("coin");	
        for (int i=0;i<levelStars.length;i++) {
        	// Keys run level0, level1, and so on up to LAST_LEVEL_INDEX; a key never saved reads
        	// as 0 stars.
        	levelStars[i] = prefs.getInteger("level" + (i));
        }
	}	

	public final void save () {		
		prefs.putBoolean("hd", hdEnabled);
		prefs.putBoolean("sound", soundEnabled);
		prefs.putBoolean("music", musicEnabled);
		prefs.putFloat("volSound", soundVolume);
		prefs.putFloat("volMusic", musicVolume);
		prefs.putInteger("notime", launchCount);
		prefs.putInteger("maxlvl", maxLevel);
		prefs.putInteger("coin", coins);
		prefs.putBoolean("rated", rated);
		prefs.putInteger("lastplayed", lastPlayed);
		prefs.putInteger("nextleveltoplay", nextLevelToPlay);
		for (int i=0;i<levelStars.length;i++) {
			prefs.putInteger("level" + (i),levelStars[i]);
		}
		
		// Until flush, the put calls may exist only in memory and can be lost if the app ends.
		prefs.flush();		
	}
}
