package com.lanbevio.game.entity;

final class EnemyDeathListener extends com.a.a.q {
	final Enemy2 enemy;	
	private final com.a.a.y deathAnimation;

	EnemyDeathListener(Enemy2 enemy, com.a.a.y deathAnimation) {
		super();
		this.enemy = enemy;
		this.deathAnimation = deathAnimation;
	}

	/**
	 * dead is only set when the finishing entry is the "dead" animation, so isDead() turns true
	 * after the animation ends, not when die() is called.
	 */
	@Override
	public final void a(com.a.a.x entry) {
		if (entry.a() == deathAnimation) {
			enemy.dead = true;
		}
	}
}
