/*
 * Spine listener that marks its enemy dead when an event whose data is the same object as the
 * enemy skeleton's "dead" event fires.
 */
package com.lanbevio.game.entity;

final class EnemyDeathListener extends com.esotericsoftware.spine.AnimationStateListener {
	final Enemy2 enemy;	
	private final com.esotericsoftware.spine.EventData deathEvent;

	EnemyDeathListener(Enemy2 enemy, com.esotericsoftware.spine.EventData deathEvent) {
		super();
		this.enemy = enemy;
		this.deathEvent = deathEvent;
	}

	@Override
	public final void event(com.esotericsoftware.spine.Event event) {
		if (event.getData() == deathEvent) {
			enemy.dead = true;
		}
	}
}
