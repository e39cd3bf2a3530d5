package com.lanbevio.game.entity;

import com.esotericsoftware.spine.AnimationStateListener;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.EventData;

final class RunnerListener extends AnimationStateListener {
    final Runner runner;
    private final EventData getAnimation;

    RunnerListener(final Runner runner, final EventData getAnimation) {
        super();
        this.runner = runner;
        this.getAnimation = getAnimation;
    }

    @Override
    public final void event(final Event entry) {
        // Sets deathDone when the "dead" animation is reported, which isDeathDone exposes to
        // callers.
        if (entry.getData() == getAnimation) {
            runner.deathDone = true;
        }
    }
}
