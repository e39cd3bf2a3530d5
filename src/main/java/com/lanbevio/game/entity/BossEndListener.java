package com.lanbevio.game.entity;

final class BossEndListener extends com.a.a.q {
	final Boss boss;	
	private final com.a.a.y endAnimation;

	BossEndListener(Boss boss, com.a.a.y endAnimation) {
		super();
		this.boss = boss;
		this.endAnimation = endAnimation;
	}

	@Override
	public final void a(com.a.a.x entry) {
		// Makes the player visible again once the boss "end" animation finishes.
		if (entry.a() == endAnimation) {
			boss.level.setVisible(true);			
		}
	}
}
