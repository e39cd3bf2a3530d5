package com.lanbevio.game.entity;

import com.esotericsoftware.spine.AnimationStateListener;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.EventData;

final class BombListener extends AnimationStateListener {
    final Bomb bomb;
    private final EventData getAnimation;

    BombListener(final Bomb bomb, final EventData getAnimation) {
        super();
        this.bomb = bomb;
        this.getAnimation = getAnimation;
    }

    @Override
    public final void event(final Event entry) {
        // Matches the "over" animation by reference.
        if (entry.getData() == getAnimation) {
            bomb.overDone = true;
        }
    }
}
