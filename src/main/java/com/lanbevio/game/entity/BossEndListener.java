/*
 * Spine listener that shows the boss's player again when an event whose data is the same object as
 * the boss skeleton's "end" event fires.
 */
package com.lanbevio.game.entity;

final class BossEndListener extends com.esotericsoftware.spine.AnimationStateListener {
	final Boss boss;	
	private final com.esotericsoftware.spine.EventData endEvent;

	BossEndListener(Boss boss, com.esotericsoftware.spine.EventData endEvent) {
		super();
		this.boss = boss;
		this.endEvent = endEvent;
	}

	@Override
	public final void event(com.esotericsoftware.spine.Event event) {
		if (event.getData() == endEvent) {
			boss.player.setVisible(true);			
		}
	}
}
