package com.lanbevio.game.entity;

final class BossHideListener extends com.a.a.q {
	final Boss boss;	
	private final com.a.a.y hideAnimation;

	BossHideListener(Boss boss, com.a.a.y hideAnimation) {
		super();
		this.boss = boss;
		this.hideAnimation = hideAnimation;
	}

	@Override
	public final void a(com.a.a.x entry) {
		// Hides the player when the boss "hide" animation finishes; it is matched by object
		// identity.
		if (entry.a() == hideAnimation) {
			boss.level.setVisible(false);			
		}
	}
}
