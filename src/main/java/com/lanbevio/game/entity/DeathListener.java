package com.lanbevio.game.entity;

import com.a.a.q;
import com.a.a.x;
import com.a.a.y;

/**
 * Marks the owner's death as finished when the skeleton fires its "dead" event, which makes render
 * stop drawing the owner.
 */
final class DeathListener extends q {
	final Creature owner;
	private final y deathEvent;
	
	DeathListener(Creature owner, y deathEvent) {
		this.owner = owner;
		this.deathEvent = deathEvent;
	}
	
	@Override
	public final void a(x event) {
		if (event.a() == deathEvent){
			owner.deathFinished = true;
		}
	}
}
