/*
 * Sets the given StoryScreen's finished flag when an event with this exact EventData fires;
 * StoryScreen registers it for the chicken's "start" event.
 */
package com.lanbevio.game.level;

import com.esotericsoftware.spine.AnimationStateListener;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.EventData;

final class StoryStartListener extends AnimationStateListener
{
	private final EventData event;
	final StoryScreen screen;

	StoryStartListener(StoryScreen screen, EventData event)
	{
		this.screen = screen;
		this.event = event;
	}

	@Override
	public void event(Event event)
	{
		if (event.getData() == this.event)
		{
			screen.finished = true;
		}
	}

}
