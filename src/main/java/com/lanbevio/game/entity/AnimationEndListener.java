package com.lanbevio.game.entity;

/**
 * Marks the plane's animation as over when the event matching the "over" entry arrives.
 */
final class AnimationEndListener extends com.a.a.q {
	final Plane plane;
	private final com.a.a.y trackEntry;
	
	AnimationEndListener(Plane plane, com.a.a.y trackEntry) {
		super();
		this.plane = plane;
		this.trackEntry = trackEntry;
	}

	@Override
	public final void a(com.a.a.x event) {
		if (event.a() == trackEntry )		{
			plane.animationOver = true;
		}
	}

}
