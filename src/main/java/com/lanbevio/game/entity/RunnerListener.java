package com.lanbevio.game.entity;

import com.a.a.q;
import com.a.a.x;
import com.a.a.y;

final class RunnerListener extends q {
    final Runner runner;
    private final y getAnimation;

    RunnerListener(final Runner runner, final y getAnimation) {
        super();
        this.runner = runner;
        this.getAnimation = getAnimation;
    }

    @Override
    public final void a(final x entry) {
        // Sets deathDone when the "dead" animation is reported, which isDeathDone exposes to
        // callers.
        if (entry.a() == getAnimation) {
            runner.deathDone = true;
        }
    }
}
