package com.lanbevio.game.entity;

import com.badlogic.gdx.math.j;

/**
 * Pairs a position with an integer type; the type has no accessor here.
 */
public final class SpawnPoint {
	j position;
	int type;
	public SpawnPoint(j position, int type){
		this.position=position;
		this.type=type;
	}
	public final j getPosition() {
		return position;
	}
}
