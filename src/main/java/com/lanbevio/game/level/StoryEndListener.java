package com.lanbevio.game.level;

import com.a.a.q;
import com.a.a.x;
import com.a.a.y;

/**
 * Sets the screen's finished flag when the chicken animation fires the event it was built with.
 */
final class StoryEndListener extends q
{
	private final y event;
	final StoryScreen screen;

	StoryEndListener(StoryScreen screen, y event)
	{
		this.screen = screen;
		this.event = event;
	}

	@Override
	public void a(x event)
	{
		// Events are compared by reference; either this or the start listener can begin the
		// countdown.
		if (event.a() == this.event)
		{
			screen.finished = true;
		}
	}

}
