package com.lanbevio.game.entity;

/**
 * Reacts to animation events: the end of the death animation enables respawn, and "reset" clears
 * the movement flags.
 */
final class PlayerAnimListener extends com.esotericsoftware.spine.AnimationStateListener {
	final Player player;
	private final com.esotericsoftware.spine.EventData overAnim;
	private final com.esotericsoftware.spine.EventData resetAnim;

	PlayerAnimListener(Player player, com.esotericsoftware.spine.EventData overAnim,
			com.esotericsoftware.spine.EventData resetAnim) {
		this.player = player;
		this.overAnim = overAnim;
		this.resetAnim = resetAnim;
	}

	@Override
	public final void event(com.esotericsoftware.spine.Event e) {
		if (e.getData() == overAnim)
			player.deathAnimDone=true;
		if (e.getData() == resetAnim){
			player.landed=false;
			player.jumped=false;
			player.idling=false;
			player.dead=false;
			player.doubleJumped=false;
		}
	}
}
