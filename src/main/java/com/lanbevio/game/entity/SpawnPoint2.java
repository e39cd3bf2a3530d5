/*
 * Holds one spawn location: its position, its size and the frozen, hidden, solid and active flags
 * fixed at construction, plus a flipped flag set later and a done latch that markDone sets and
 * nothing here resets. The position vector is kept by reference, not copied.
 */
package com.lanbevio.game.entity;

import com.badlogic.gdx.math.Vector2;

public final class SpawnPoint2 {

	boolean flipped, done = false, frozen = false, hidden = false, solid = false, active = false;
	Vector2 position;
	int width, height;
	
	public SpawnPoint2(Vector2 position, int width, int height, boolean frozen, boolean hidden, boolean solid, boolean active){
		this.position = position;
		this.width = width;
		this.height = height;
		this.frozen = frozen;
		this.hidden = hidden;
		this.solid = solid;
		this.active = active;
	}
	
	public final Vector2 getPosition() {
		return position;
	}

	/**
	 * The Boolean is unboxed, so passing null throws a NullPointerException.
	 */
	public final void setFlipped(Boolean flipped) {
		this.flipped = flipped;
	}

	public final int getWidth() {
		return width;
	}

	public final int getHeight() {
		return height;
	}

	public final boolean isFrozen() {
		return frozen;
	}

	public final boolean isHidden() {
		return hidden;
	}

	public final boolean isSolid() {
		return solid;
	}

	public final boolean isActive() {
		return active;
	}

	public final boolean isFlipped() {
		return flipped;
	}

	public final void markDone() {
		done = true;
	}

	public final boolean isDone() {
		return done;
	}
}
