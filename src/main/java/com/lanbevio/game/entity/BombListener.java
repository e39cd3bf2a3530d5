package com.lanbevio.game.entity;

import com.a.a.q;
import com.a.a.x;
import com.a.a.y;

final class BombListener extends q {
    final Bomb bomb;
    private final y getAnimation;

    BombListener(final Bomb bomb, final y getAnimation) {
        super();
        this.bomb = bomb;
        this.getAnimation = getAnimation;
    }

    @Override
    public final void a(final x entry) {
        // Matches the "over" animation by reference.
        if (entry.a() == getAnimation) {
            bomb.overDone = true;
        }
    }
}
