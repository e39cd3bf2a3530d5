/*
 * Listens to a Swinger's animation events and sets its showDone flag when an event's data is the
 * same EventData object looked up for "show" in the constructor.
 */
package com.lanbevio.game.entity;

import com.esotericsoftware.spine.AnimationStateListener;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.EventData;

final class ShowListener extends AnimationStateListener {
    final Swinger swinger;
    private final EventData showEvent;

    ShowListener(final Swinger swinger, final EventData showEvent) {
        super();
        this.swinger = swinger;
        this.showEvent = showEvent;
    }

    @Override
    public final void event(final Event event) {
        if (event.getData() == showEvent) {
            swinger.showDone = true;
        }
    }
}
