package com.lanbevio.game.entity;

import com.a.a.q;
import com.a.a.x;
import com.a.a.y;

final class ShowListener extends q {
    final Swinger swinger;
    private final y getAnimation;

    ShowListener(final Swinger swinger, final y getAnimation) {
        super();
        this.swinger = swinger;
        this.getAnimation = getAnimation;
    }

    @Override
    public final void a(final x entry) {
        // Compares by reference, so only the exact "show" animation object sets the flag.
        if (entry.a() == getAnimation) {
            swinger.showDone = true;
        }
    }
}
