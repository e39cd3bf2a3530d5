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
    // The names the screens read, pointed at the regions above.
    public final w panel, panelBackground, playNormal, playHover, retryNormal, retryHover, menuNormal, menuHover,
            retryButton, retryButtonPressed, menuButton, menuButtonPressed, yesNormal, yesHover, yesButton,
            yesButtonPressed, noButton, noButtonPressed, closeNormal, closeHover, starFilled, starEmpty, region, j;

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
        panel = panelBackground = layerBase;
        playNormal = resumeOff;
        playHover = resumeOn;
        // The pause and level-cleared panels leave the level from their "retry" button and restart
        // it from their "menu" button, so those two names show the art of the action they run.
        retryNormal = menuButton = mainMenuOff;
        retryHover = menuButtonPressed = mainMenuOn;
        menuNormal = retryButton = restartOff;
        menuHover = retryButtonPressed = restartOn;
        yesNormal = yesButton = yesOff;
        yesHover = yesButtonPressed = yesOn;
        closeNormal = noButton = noOff;
        closeHover = noButtonPressed = noOn;
        starFilled = star;
        starEmpty = noStar;
        region = j = coin;

    }
}
