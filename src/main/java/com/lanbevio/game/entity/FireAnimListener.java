/*
 * Spine listener that makes the player's level fire a bullet whenever the player's animation emits
 * the "fire" event, matched by identity against the EventData passed in.
 */
package com.lanbevio.game.entity;

final class FireAnimListener extends com.esotericsoftware.spine.AnimationStateListener {
	final Player player;
	private final com.esotericsoftware.spine.EventData fireEvent;

	FireAnimListener(Player player, com.esotericsoftware.spine.EventData fireEvent) {
		this.player = player;
		this.fireEvent = fireEvent;
	}

	@Override
	public final void event(com.esotericsoftware.spine.Event event) {
		if (event.getData() == fireEvent)
			player.world.fireBullet();
	}
}
