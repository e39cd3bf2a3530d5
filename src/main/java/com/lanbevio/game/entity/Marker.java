/*
 * Holds a spawn position, stored by reference, and a flag telling whether it has already been
 * spawned.
 */
package com.lanbevio.game.entity;

import com.badlogic.gdx.math.Vector2;

public final class Marker {
	public Vector2 position;
	boolean spawned;
	
	
	public Marker (final Vector2 pos) {
		this.position = pos;
		spawned = false;
	}
	
	public void setSpawned(final Boolean val) {
		spawned = val;
	}
	
	public boolean isSpawned() {
		return spawned;
	}
	
}
