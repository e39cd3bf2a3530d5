package com.lanbevio.game.assets;

import com.badlogic.gdx.a.f;
import com.badlogic.gdx.b.c;

public final class Sounds {
    final GameAssets owner;
    public final c jumpSound;

    /**
     * The sound must already be loaded in the manager before this runs.
     */
    public Sounds(GameAssets owner, f manager) {
        this.owner = owner;
        jumpSound = manager.a("sounds/click.ogg", c.class);

    }
}
