/*
 * Holds a spawn position and an integer type; only the position has a getter.
 */
package com.lanbevio.game.entity;

import com.badlogic.gdx.math.Vector2;

public final class SpawnPoint {
	Vector2 position;
	int type;
	public SpawnPoint(Vector2 position, int type){
		this.position=position;
		this.type=type;
	}
	public final Vector2 getPosition() {
		return position;
	}
}
