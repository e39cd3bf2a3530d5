package com.lanbevio.game.entity;

final class PickupListener extends com.esotericsoftware.spine.AnimationStateListener {
	final Pickup2 pickup;	
	private final com.esotericsoftware.spine.EventData overAnimation;

	PickupListener(Pickup2 pickup, com.esotericsoftware.spine.EventData overAnimation) {
		super();
		this.pickup = pickup;
		this.overAnimation = overAnimation;
	}

	@Override
	public final void event(com.esotericsoftware.spine.Event entry) {
		// Checked by identity, so only the exact animation object passed in sets collected.
		if (entry.getData() == overAnimation) {
			pickup.collected = true;
		}
	}
}
