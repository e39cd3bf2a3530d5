package com.lanbevio.game.entity;

/**
 * Marks the pickup collected when its "over" animation reports an event, independent of overlap.
 */
final class PickupAnimListener extends com.esotericsoftware.spine.AnimationStateListener {
	final Pickup pickup;
	private final com.esotericsoftware.spine.EventData overAnim;

	PickupAnimListener(Pickup pickup, com.esotericsoftware.spine.EventData overAnim) {
		this.pickup = pickup;
		this.overAnim = overAnim;
	}

	@Override
	public final void event(com.esotericsoftware.spine.Event e) {
		if (e.getData() == overAnim)
			pickup.collected=true;
	}
}
