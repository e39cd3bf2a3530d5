package com.lanbevio.game.entity;

/**
 * Marks the pickup collected when its "over" animation reports an event, independent of overlap.
 */
final class PickupAnimListener extends com.a.a.q {
	final Pickup pickup;
	private final com.a.a.y overAnim;

	PickupAnimListener(Pickup pickup, com.a.a.y overAnim) {
		this.pickup = pickup;
		this.overAnim = overAnim;
	}

	@Override
	public final void a(com.a.a.x e) {
		if (e.a() == overAnim)
			pickup.collected=true;
	}
}
