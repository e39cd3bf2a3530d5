package com.lanbevio.game.entity;

import com.badlogic.gdx.math.j;

public final class Marker {
	public j position;
	boolean flag;
	
	
	public Marker (final j pos) {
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
