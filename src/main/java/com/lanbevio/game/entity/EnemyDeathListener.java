package com.lanbevio.game.entity;

final class EnemyDeathListener extends com.esotericsoftware.spine.AnimationStateListener {
	final Enemy2 enemy;	
	private final com.esotericsoftware.spine.EventData deathAnimation;

	EnemyDeathListener(Enemy2 enemy, com.esotericsoftware.spine.EventData deathAnimation) {
		super();
		this.enemy = enemy;
		this.deathAnimation = deathAnimation;
	}

	/**
	 * dead is only set when the finishing entry is the "dead" animation, so isDead() turns true
	 * after the animation ends, not when die() is called.
	 */
	@Override
	public final void event(com.esotericsoftware.spine.Event entry) {
		if (entry.getData() == deathAnimation) {
			enemy.dead = true;
		}
	}
}
