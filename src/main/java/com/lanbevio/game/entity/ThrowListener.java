/*
 * Calls LevelScreen.spawnEnemyThrow whenever the owning creature's animation fires the throw event
 * given at construction, passing a copy of the creature's position and whether its skeleton is
 * flipped.
 */
package com.lanbevio.game.entity;

import com.esotericsoftware.spine.AnimationStateListener;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.EventData;
import com.lanbevio.game.level.LevelScreen;

final class ThrowListener extends AnimationStateListener {
	final Creature owner;
	private final EventData throwEvent;
	private final LevelScreen world;
	
	ThrowListener(Creature owner, EventData throwEvent, LevelScreen world) {
		this.owner = owner;
		this.throwEvent = throwEvent;
		this.world = world;
	}
	
	@Override
	public final void event(Event event) {
		if (event.getData() == throwEvent){
			world.spawnEnemyThrow(owner.getPosition(), owner.skeleton.getFlipX());
		}
	}
}
