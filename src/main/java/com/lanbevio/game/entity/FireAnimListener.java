package com.lanbevio.game.entity;

/**
 * Fires a bullet through the level on each event from the "fire" animation.
 */
final class FireAnimListener extends com.esotericsoftware.spine.AnimationStateListener {
	final Player player;
	private final com.esotericsoftware.spine.EventData fireAnim;

	FireAnimListener(Player player, com.esotericsoftware.spine.EventData fireAnim) {
		this.player = player;
		this.fireAnim = fireAnim;
	}

	@Override
	public final void event(com.esotericsoftware.spine.Event e) {
		if (e.getData() == fireAnim)
			player.world.fireBullet();
	}
}
