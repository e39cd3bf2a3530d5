/*
 * Sets the given StoryScreen's finished flag when an animation event fires whose data is the very
 * EventData instance passed in, which starts that screen's exit timer.
 */
package com.lanbevio.game.level;

import com.esotericsoftware.spine.AnimationStateListener;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.EventData;

final class StoryEndListener extends AnimationStateListener
{
	private final EventData event;
	final StoryScreen screen;

	StoryEndListener(StoryScreen screen, EventData event)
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
