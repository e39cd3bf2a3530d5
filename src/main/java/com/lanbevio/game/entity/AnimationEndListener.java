/*
 * Sets the given Plane's animationOver when its Spine animation fires an event whose data is the
 * passed one, compared by identity.
 */
package com.lanbevio.game.entity;

final class AnimationEndListener extends com.esotericsoftware.spine.AnimationStateListener {
	final Plane plane;
	private final com.esotericsoftware.spine.EventData overEvent;
	
	AnimationEndListener(Plane plane, com.esotericsoftware.spine.EventData overEvent) {
		super();
		this.plane = plane;
		this.overEvent = overEvent;
	}

	@Override
	public final void event(com.esotericsoftware.spine.Event event) {
		if (event.getData() == overEvent )		{
			plane.animationOver = true;
		}
	}

}
