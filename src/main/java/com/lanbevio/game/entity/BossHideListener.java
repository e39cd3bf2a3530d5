/*
 * Spine listener that hides the boss's player when an event whose data is the same object as the
 * boss skeleton's "hide" event fires.
 */
package com.lanbevio.game.entity;

final class BossHideListener extends com.esotericsoftware.spine.AnimationStateListener {
	final Boss boss;	
	private final com.esotericsoftware.spine.EventData hideEvent;

	BossHideListener(Boss boss, com.esotericsoftware.spine.EventData hideEvent) {
		super();
		this.boss = boss;
		this.hideEvent = hideEvent;
	}

	@Override
	public final void event(com.esotericsoftware.spine.Event event) {
		if (event.getData() == hideEvent) {
			boss.player.setVisible(false);			
		}
	}
}
