/*
 * Listens to a Runner's animation events and sets its deathDone flag when an event's data is the
 * same EventData object looked up for "dead", which isDeathDone then reports.
 */
package com.lanbevio.game.entity;

import com.esotericsoftware.spine.AnimationStateListener;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.EventData;

final class RunnerListener extends AnimationStateListener {
    final Runner runner;
    private final EventData deadEvent;

    RunnerListener(final Runner runner, final EventData deadEvent) {
        super();
        this.runner = runner;
        this.deadEvent = deadEvent;
    }

    @Override
    public final void event(final Event event) {
        if (event.getData() == deadEvent) {
            runner.deathDone = true;
        }
    }
}
