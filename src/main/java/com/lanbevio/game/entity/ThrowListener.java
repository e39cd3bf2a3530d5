package com.lanbevio.game.entity;

import com.a.a.q;
import com.a.a.x;
import com.a.a.y;
import com.lanbevio.game.level.LevelScreen;

/**
 * Spawns the owner's projectile at the owner's position when the "throw" animation event fires,
 * passing the skeleton's flip state.
 */
final class ThrowListener extends q {
	final Creature owner;
	private final y throwEvent;
	private final LevelScreen world;
	
	ThrowListener(Creature owner, y throwEvent, LevelScreen world) {
		this.owner = owner;
		this.throwEvent = throwEvent;
		this.world = world;
	}
	
	@Override
	public final void a(x event) {
		if (event.a() == throwEvent){
			world.spawnEnemyThrow(owner.getPosition(), owner.skeleton.g());
		}
	}
}
