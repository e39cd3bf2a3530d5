package com.lanbevio.game.assets;

import com.badlogic.gdx.g;
import com.badlogic.gdx.math.c;
import com.badlogic.gdx.r;
import com.lanbevio.game.level.LevelScreen;

/**
 * Process-wide preferences singleton; fields hold only what the last load or the code has set.
 */
public class Settings {
	public static final String TAG=Settings.class.getName();

	public boolean soundEnabled;

	public boolean hdEnabled;

	public boolean musicEnabled;

	public float soundVolume;
	
	public float musicVolume;

	public int coins;

	public int[] levelStars;

	public int noTime;

	public int maxLevel;

	public int lastPlayed;

	public int nextLevelToPlay;

	public boolean rated;

	

	private r prefs;

	public static final Settings INSTANCE = new Settings();

	private Settings () {
		prefs = g.a.a("stemchickenrun2.prefs");		
	}

	public final void load () {
		// One star slot per level index from 0 to enemyTypeCount; the array is recreated, so
		// earlier in-memory values are lost on reload.
		levelStars = new int[LevelScreen.enemyTypeCount+1];
		
		soundEnabled = prefs.b("sound", true);
		musicEnabled = prefs.b("music", true);
		rated = prefs.b("rated", false);
		hdEnabled = prefs.b("hd", true);
		// Volumes are clamped, so a stored value can never be negative.
		soundVolume = c.b(prefs.getFloat("volSound", 1f), 0.0f);
		musicVolume = c.b(prefs.getFloat("volMusic", 1f), 0f);
		nextLevelToPlay = prefs.a("nextleveltoplay");		
		lastPlayed = prefs.a("lastplayed");		
		noTime = prefs.a("notime");
		maxLevel = prefs.a("maxlvl");
		coins =  prefs.a("coin");	
        for (int i=0;i<levelStars.length;i++) {
        	levelStars[i] = prefs.a("level" + (i));
        }
	}	

	public final void save () {		
		prefs.a("hd", hdEnabled);
		prefs.a("sound", soundEnabled);
		prefs.a("music", musicEnabled);
		prefs.a("volSound", soundVolume);
		prefs.a("volMusic", musicVolume);
		prefs.a("notime", noTime);
		prefs.a("maxlvl", maxLevel);
		prefs.a("coin", coins);
		prefs.a("rated", rated);
		prefs.a("lastplayed", lastPlayed);
		prefs.a("nextleveltoplay", nextLevelToPlay);
		for (int i=0;i<levelStars.length;i++) {
			prefs.a("level" + (i),levelStars[i]);
		}
		
		// The writes above are only persisted by this final flush.
		prefs.a();		
	}
}
