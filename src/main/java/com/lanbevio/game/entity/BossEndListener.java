package com.lanbevio.game.entity;

final class BossEndListener extends com.esotericsoftware.spine.AnimationStateListener {
	final Boss boss;	
	private final com.esotericsoftware.spine.EventData endAnimation;

	BossEndListener(Boss boss, com.esotericsoftware.spine.EventData endAnimation) {
		super();
		this.boss = boss;
		this.endAnimation = endAnimation;
	}

	@Override
	public final void event(com.esotericsoftware.spine.Event entry) {
		// Makes the player visible again once the boss "end" animation finishes.
		if (entry.getData() == endAnimation) {
			boss.level.setVisible(true);			
		}
	}
}
