/*
 * Looks up the UI regions in a texture atlas once, by region name, and publishes them a second
 * time under role names that alias the same objects. Several role names share one region; for
 * instance, panel and panelBackground both hold layerBase, and region and pickupCoin both hold
 * coin. findRegion returns null for a name missing from the atlas, so a missing region shows up as
 * null in its own field and in every alias.
 */
package com.lanbevio.game.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

public final class UiTextures {
    final GameAssets owner;
    public final AtlasRegion layerBase;
    public final AtlasRegion pauseButtonOff;
    public final AtlasRegion pauseButtonOn;
    public final AtlasRegion resumeOff;
    public final AtlasRegion restartOff;
    public final AtlasRegion mainMenuOff;
    public final AtlasRegion resumeOn;
    public final AtlasRegion restartOn;
    public final AtlasRegion mainMenuOn;
    public final AtlasRegion yesOn;
    public final AtlasRegion yesOff;
    public final AtlasRegion noOn;
    public final AtlasRegion noOff;
    public final AtlasRegion coin;
    public final AtlasRegion star;
    public final AtlasRegion noStar;
    // The names the screens read, pointed at the regions above.
    public final AtlasRegion panel, panelBackground, playNormal, playHover, retryNormal, retryHover, menuNormal, menuHover,
            retryButton, retryButtonPressed, menuButton, menuButtonPressed, yesNormal, yesHover, yesButton,
            yesButtonPressed, noButton, noButtonPressed, closeNormal, closeHover, starFilled, starEmpty, region, pickupCoin;

    public UiTextures(GameAssets owner, TextureAtlas atlas) {
        this.owner = owner;
        // Region names are the lower-case atlas keys; a misspelled key yields null here rather
        // than an exception.
        layerBase = atlas.findRegion("layerbase");
        pauseButtonOff = atlas.findRegion("pausebuttonoff");
        pauseButtonOn = atlas.findRegion("pausebuttonon");
        resumeOff = atlas.findRegion("resumeoff");
        restartOff = atlas.findRegion("restartoff");
        mainMenuOff = atlas.findRegion("mainmenuoff");
        resumeOn = atlas.findRegion("resumeon");
        restartOn = atlas.findRegion("restarton");
        mainMenuOn = atlas.findRegion("mainmenuon");
        yesOn = atlas.findRegion("yeson");
        yesOff = atlas.findRegion("yesoff");
        noOn = atlas.findRegion("noon");
        noOff = atlas.findRegion("nooff");
        coin = atlas.findRegion("coin");
        star = atlas.findRegion("star");
        noStar = atlas.findRegion("nostar");
        panel = panelBackground = layerBase;
        playNormal = resumeOff;
        playHover = resumeOn;
        // The pause and level-cleared panels leave the level from their "retry" button and restart
        // it from their "menu" button, so those two names show the art of the action they run.
        retryNormal = menuButton = mainMenuOff;
        retryHover = menuButtonPressed = mainMenuOn;
        menuNormal = retryButton = restartOff;
        menuHover = retryButtonPressed = restartOn;
        // In each yes/no pair, the Normal and Button names get the off art and the Hover and
        // Pressed names the on art; the close button reuses the no art.
        yesNormal = yesButton = yesOff;
        yesHover = yesButtonPressed = yesOn;
        closeNormal = noButton = noOff;
        closeHover = noButtonPressed = noOn;
        // Stars used for level ratings map to the star and nostar regions.
        starFilled = star;
        starEmpty = noStar;
        region = pickupCoin = coin;

    }
}
