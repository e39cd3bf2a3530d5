package com.lanbevio.game.entity;

import com.badlogic.gdx.graphics.g2d.ab;
import com.badlogic.gdx.graphics.g2d.t;
import com.badlogic.gdx.math.j;
import com.lanbevio.game.level.LevelScreen;

public final class PositionedRegion {

	ab region;
	j size;
	j position;
	int layer;
	/**
	 * Stores size and pos as given, without copying, so later changes by the caller move or resize
	 * this region.
	 */
	public PositionedRegion(ab reg, j size, j pos, int layer) {
		this.region = reg;
		this.size = size;
		position = pos;
		this.layer = layer;
	}
	
	public j getPosition() {
		return position;
	}
	
	public void render(t batch) {		
		// Position is already in drawing units, unlike PhysicsSprite, so it is not multiplied by
		// 100.
		if (position.d + size.d > LevelScreen.viewRect.c &&
				position.d - size.d <= LevelScreen.viewRect.c + LevelScreen.viewRect.e &&
				position.e + size.e > LevelScreen.viewRect.d &&
				position.e - size.e <= LevelScreen.viewRect.d + LevelScreen.viewRect.f) {				
			batch.a(region, // region
					position.d - size.d / 2, // x
					position.e - size.e / 2, // y
					size.d, // width
					size.e // height
					);
		}
	}
	
	public int getLayer() {
		return layer;
	}
	
	public void dispose() {
		region = null;
		position = null;
		size = null;
	}
}
