/*
 * Listens to a Bomb's animation events and sets its overDone flag when an event's data is the same
 * EventData object found for "over" in the Bomb constructor.
 */
package com.lanbevio.game.entity;

import com.esotericsoftware.spine.AnimationStateListener;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.EventData;

final class BombListener extends AnimationStateListener {
    final Bomb bomb;
    private final EventData overEvent;

    BombListener(final Bomb bomb, final EventData overEvent) {
        super();
        this.bomb = bomb;
        this.overEvent = overEvent;
    }

    @Override
    public final void event(final Event event) {
        if (event.getData() == overEvent) {
            bomb.overDone = true;
        }
    }
}
