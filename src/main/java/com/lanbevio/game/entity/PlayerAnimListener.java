/*
 * Spine listener that feeds the player's animation events back into its state. The "dead" event
 * marks the death animation finished for isReadyToRespawn. "reset" clears the landed, jumped,
 * idling, dead and doubleJumped flags so the next matching action replays its animation.
 */
package com.lanbevio.game.entity;

final class PlayerAnimListener extends com.esotericsoftware.spine.AnimationStateListener {
	final Player player;
	private final com.esotericsoftware.spine.EventData deadEvent;
	private final com.esotericsoftware.spine.EventData resetEvent;

	PlayerAnimListener(Player player, com.esotericsoftware.spine.EventData deadEvent,
			com.esotericsoftware.spine.EventData resetEvent) {
		this.player = player;
		this.deadEvent = deadEvent;
		this.resetEvent = resetEvent;
	}

	@Override
	public final void event(com.esotericsoftware.spine.Event event) {
		if (event.getData() == deadEvent)
			player.deathAnimDone=true;
		if (event.getData() == resetEvent){
			player.landed=false;
			player.jumped=false;
			player.idling=false;
			player.dead=false;
			player.doubleJumped=false;
		}
	}
}
