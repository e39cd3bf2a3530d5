/*
 * Draws a texture region centred on a fixed position, skipped when outside LevelScreen.viewRect
 * widened by the region's full size on each side, and exposes a layer number.
 */
package com.lanbevio.game.entity;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.lanbevio.game.level.LevelScreen;

public final class PositionedRegion {

	TextureRegion region;
	Vector2 size;
	Vector2 position;
	int layer;
	public PositionedRegion(TextureRegion reg, Vector2 size, Vector2 pos, int layer) {
		this.region = reg;
		this.size = size;
		position = pos;
		this.layer = layer;
	}
	
	public Vector2 getPosition() {
		return position;
	}
	
	public void render(SpriteBatch batch) {		
		if (position.x + size.x > LevelScreen.viewRect.x &&
				position.x - size.x <= LevelScreen.viewRect.x + LevelScreen.viewRect.width &&
				position.y + size.y > LevelScreen.viewRect.y &&
				position.y - size.y <= LevelScreen.viewRect.y + LevelScreen.viewRect.height) {				
			batch.draw(region, // region
					position.x - size.x / 2, // x
					position.y - size.y / 2, // y
					size.x, // width
					size.y // height
					);
		}
	}
	
	public int getLayer() {
		return layer;
	}
	
	/**
	 * Only drops references; render must not run afterwards, since position and size are then
	 * null.
	 */
	public void dispose() {
		region = null;
		position = null;
		size = null;
	}
}
