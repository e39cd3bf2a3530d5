/*
 * Spine listener that marks its pickup collected when the pickup's animation fires the "over"
 * event, compared by identity with the EventData given at construction.
 */
package com.lanbevio.game.entity;

final class PickupAnimListener extends com.esotericsoftware.spine.AnimationStateListener {
	final Pickup pickup;
	private final com.esotericsoftware.spine.EventData overEvent;

	PickupAnimListener(Pickup pickup, com.esotericsoftware.spine.EventData overEvent) {
		this.pickup = pickup;
		this.overEvent = overEvent;
	}

	@Override
	public final void event(com.esotericsoftware.spine.Event event) {
		if (event.getData() == overEvent)
			pickup.collected=true;
	}
}
