package com.lanbevio.game.entity;

/**
 * Fires a bullet through the level on each event from the "fire" animation.
 */
final class FireAnimListener extends com.a.a.q {
	final Player player;
	private final com.a.a.y fireAnim;

	FireAnimListener(Player player, com.a.a.y fireAnim) {
		this.player = player;
		this.fireAnim = fireAnim;
	}

	@Override
	public final void a(com.a.a.x e) {
		if (e.a() == fireAnim)
			player.world.fireBullet();
	}
}
