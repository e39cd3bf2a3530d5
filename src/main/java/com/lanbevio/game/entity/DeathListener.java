/*
 * Marks its creature's death as finished when the animation fires the event given at construction,
 * the skeleton's dead event; render then stops drawing that creature.
 */
package com.lanbevio.game.entity;

import com.esotericsoftware.spine.AnimationStateListener;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.EventData;

final class DeathListener extends AnimationStateListener {
	final Creature owner;
	private final EventData deathEvent;
	
	DeathListener(Creature owner, EventData deathEvent) {
		this.owner = owner;
		this.deathEvent = deathEvent;
	}
	
	@Override
	public final void event(Event event) {
		if (event.getData() == deathEvent){
			owner.deathFinished = true;
		}
	}
}
