/*
 * Fetches the click sound from an AssetManager that must already have finished loading it.
 */
package com.lanbevio.game.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;

public final class Sounds {
    final GameAssets owner;
    public final Sound clickSound;

    public Sounds(GameAssets owner, AssetManager manager) {
        this.owner = owner;
        clickSound = manager.get("sounds/click.ogg", Sound.class);

    }
}
