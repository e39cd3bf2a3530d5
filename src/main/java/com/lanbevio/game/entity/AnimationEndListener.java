package com.lanbevio.game.entity;

/**
 * Marks the plane's animation as over when the event matching the "over" entry arrives.
 */
final class AnimationEndListener extends com.esotericsoftware.spine.AnimationStateListener {
	final Plane plane;
	private final com.esotericsoftware.spine.EventData trackEntry;
	
	AnimationEndListener(Plane plane, com.esotericsoftware.spine.EventData trackEntry) {
		super();
		this.plane = plane;
		this.trackEntry = trackEntry;
	}

	@Override
	public final void event(com.esotericsoftware.spine.Event event) {
		if (event.getData() == trackEntry )		{
			plane.animationOver = true;
		}
	}

}
