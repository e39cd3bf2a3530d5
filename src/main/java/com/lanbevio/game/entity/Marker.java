package com.lanbevio.game.entity;

import com.badlogic.gdx.math.Vector2;

public final class Marker {
	public Vector2 position;
	boolean flag;
	
	
	public Marker (final Vector2 pos) {
		this.position = pos;
		flag = false;
	}
	
	/**
	 * Unboxing a null value here throws.
	 */
	public void setFlag(final Boolean val) {
		flag = val;
	}
	
	public boolean isFlag() {
		return flag;
	}
	
}
