package com.lanbevio.game.entity;

final class PickupListener extends com.a.a.q {
	final Pickup2 pickup;	
	private final com.a.a.y overAnimation;

	PickupListener(Pickup2 pickup, com.a.a.y overAnimation) {
		super();
		this.pickup = pickup;
		this.overAnimation = overAnimation;
	}

	@Override
	public final void a(com.a.a.x entry) {
		// Checked by identity, so only the exact animation object passed in sets collected.
		if (entry.a() == overAnimation) {
			pickup.collected = true;
		}
	}
}
