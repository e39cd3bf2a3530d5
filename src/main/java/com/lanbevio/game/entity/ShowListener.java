package com.lanbevio.game.entity;

import com.esotericsoftware.spine.AnimationStateListener;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.EventData;

final class ShowListener extends AnimationStateListener {
    final Swinger swinger;
    private final EventData getAnimation;

    ShowListener(final Swinger swinger, final EventData getAnimation) {
        super();
        this.swinger = swinger;
        this.getAnimation = getAnimation;
    }

    @Override
    public final void event(final Event entry) {
        // Compares by reference, so only the exact "show" animation object sets the flag.
        if (entry.getData() == getAnimation) {
            swinger.showDone = true;
        }
    }
}
