/*
 * Spine listener that marks its pickup collected when an event whose data is the same object as
 * the coin skeleton's "over" event fires.
 */
package com.lanbevio.game.entity;

final class PickupListener extends com.esotericsoftware.spine.AnimationStateListener {
	final Pickup2 pickup;	
	private final com.esotericsoftware.spine.EventData overEvent;

	PickupListener(Pickup2 pickup, com.esotericsoftware.spine.EventData overEvent) {
		super();
		this.pickup = pickup;
		this.overEvent = overEvent;
	}

	@Override
	public final void event(com.esotericsoftware.spine.Event event) {
		if (event.getData() == overEvent) {
			pickup.collected = true;
		}
	}
}
