package com.lanbevio.game.entity;

/**
 * Reacts to animation events: the end of the death animation enables respawn, and "reset" clears
 * the movement flags.
 */
final class PlayerAnimListener extends com.a.a.q {
	final Player player;
	private final com.a.a.y overAnim;
	private final com.a.a.y resetAnim;

	PlayerAnimListener(Player player, com.a.a.y overAnim,
			com.a.a.y resetAnim) {
		this.player = player;
		this.overAnim = overAnim;
		this.resetAnim = resetAnim;
	}

	@Override
	public final void a(com.a.a.x e) {
		if (e.a() == overAnim)
			player.deathAnimDone=true;
		if (e.a() == resetAnim){
			player.landed=false;
			player.jumped=false;
			player.idling=false;
			player.dead=false;
			player.doubleJumped=false;
		}
	}
}
