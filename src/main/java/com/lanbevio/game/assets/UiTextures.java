package com.lanbevio.game.assets;

import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.graphics.g2d.w;

/**
 * Named regions taken from a GUI atlas. The names must match the atlas entries exactly, because
 * each lookup happens once here and the result is kept in a final field.
 */
public final class UiTextures {
    final GameAssets owner;
    public final w layerBase;
    public final w pauseButtonOff;
    public final w pauseButtonOn;
    public final w resumeOff;
    public final w restartOff;
    public final w mainMenuOff;
    public final w resumeOn;
    public final w restartOn;
    public final w mainMenuOn;
    public final w yesOn;
    public final w yesOff;
    public final w noOn;
    public final w noOff;
    public final w coin;
    public final w star;
    public final w noStar;

    /**
     * The atlas must already be loaded, because every region is resolved eagerly in this
     * constructor.
     */
    public UiTextures(GameAssets owner, u atlas) {
        this.owner = owner;
        layerBase = atlas.a("layerbase");
        pauseButtonOff = atlas.a("pausebuttonoff");
        pauseButtonOn = atlas.a("pausebuttonon");
        resumeOff = atlas.a("resumeoff");
        restartOff = atlas.a("restartoff");
        mainMenuOff = atlas.a("mainmenuoff");
        resumeOn = atlas.a("resumeon");
        restartOn = atlas.a("restarton");
        mainMenuOn = atlas.a("mainmenuon");
        yesOn = atlas.a("yeson");
        yesOff = atlas.a("yesoff");
        noOn = atlas.a("noon");
        noOff = atlas.a("nooff");
        coin = atlas.a("coin");
        star = atlas.a("star");
        noStar = atlas.a("nostar");

    }
}
