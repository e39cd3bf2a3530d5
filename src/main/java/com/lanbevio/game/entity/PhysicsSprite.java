package com.lanbevio.game.entity;

import com.badlogic.gdx.graphics.g2d.ab;
import com.badlogic.gdx.graphics.g2d.t;
import com.badlogic.gdx.math.j;
import com.badlogic.gdx.physics.box2d.Body;
import com.lanbevio.game.level.LevelScreen;

//physics sprite for game objects that also have a physical representation via a Box2D Body
//drawing is skipped while the body is outside the view rectangle
public final class PhysicsSprite {

	ab region;
	Body body;
	j size;
	boolean hidden;
	boolean flipped;
	int layer;
	/**
	 * Keeps its own copy of the size, but the body and region are shared with the caller.
	 */
	public PhysicsSprite(ab reg, j s, Body b, boolean flip, int layer) {
		size = new j(s);
		body = b;
		region = reg;
		flipped = flip;
		this.layer = layer;
	}
	
	public Body getBody() {
		return body;
	}
	
	public void render(t batch) {		
		if (!hidden) {
			// The bounds test uses the full size as margin on each side, twice what the centred
			// draw needs, so objects near the edge still draw.
			if (body.b().d * 100.0f + size.d > LevelScreen.viewRect.c &&
					body.b().d * 100.0f - size.d <= LevelScreen.viewRect.c + LevelScreen.viewRect.e &&
					body.b().e * 100.0f + size.e > LevelScreen.viewRect.d&&
					body.b().e * 100.0f - size.e <= LevelScreen.viewRect.d + LevelScreen.viewRect.f
				)
			{				
				batch.a(region, // region
						body.b().d * 100.0f - size.d / 2, // x
						body.b().e * 100.0f - size.e / 2, // y
						size.d, // width
						size.e // height
				);
			}
		}
	}
	
	public j getPosition() {
		// Returns a new vector in drawing units, so callers can change it without moving the body.
		return new j(body.b().d * 100.0f, body.b().e * 100.0f);
	}
	
	public int getLayer() {
		return layer;
	}
	
	/**
	 * After dispose, render and getPosition throw on the null fields.
	 */
	public void dispose() {
		region = null;
		body = null;
		size = null;
	}
}
