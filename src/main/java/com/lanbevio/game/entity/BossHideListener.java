package com.lanbevio.game.entity;

final class BossHideListener extends com.esotericsoftware.spine.AnimationStateListener {
	final Boss boss;	
	private final com.esotericsoftware.spine.EventData hideAnimation;

	BossHideListener(Boss boss, com.esotericsoftware.spine.EventData hideAnimation) {
		super();
		this.boss = boss;
		this.hideAnimation = hideAnimation;
	}

	@Override
	public final void event(com.esotericsoftware.spine.Event entry) {
		// Hides the player when the boss "hide" animation finishes; it is matched by object
		// identity.
		if (entry.getData() == hideAnimation) {
			boss.level.setVisible(false);			
		}
	}
}
