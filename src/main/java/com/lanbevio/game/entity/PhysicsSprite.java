package com.lanbevio.game.entity;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.lanbevio.game.level.LevelScreen;

//physics sprite for game objects that also have a physical representation via a Box2D Body
//drawing is skipped while the body is outside the view rectangle
public final class PhysicsSprite {

	TextureRegion region;
	Body body;
	Vector2 size;
	boolean hidden;
	boolean flipped;
	int layer;
	/**
	 * Keeps its own copy of the size, but the body and region are shared with the caller.
	 */
	public PhysicsSprite(TextureRegion reg, Vector2 drawSize, Body physicsBody, boolean flip, int layer) {
		size = new Vector2(drawSize);
		body = physicsBody;
		region = reg;
		flipped = flip;
		this.layer = layer;
	}
	
	public Body getBody() {
		return body;
	}
	
	public void render(SpriteBatch batch) {		
		if (!hidden) {
			// The bounds test uses the full size as margin on each side, twice what the centred
			// draw needs, so objects near the edge still draw.
			if (body.getPosition().x * 100.0f + size.x > LevelScreen.viewRect.x &&
					body.getPosition().x * 100.0f - size.x <= LevelScreen.viewRect.x + LevelScreen.viewRect.width &&
					body.getPosition().y * 100.0f + size.y > LevelScreen.viewRect.y&&
					body.getPosition().y * 100.0f - size.y <= LevelScreen.viewRect.y + LevelScreen.viewRect.height
				)
			{				
				batch.draw(region, // region
						body.getPosition().x * 100.0f - size.x / 2, // x
						body.getPosition().y * 100.0f - size.y / 2, // y
						size.x, // width
						size.y // height
				);
			}
		}
	}
	
	public Vector2 getPosition() {
		// Returns a new vector in drawing units, so callers can change it without moving the body.
		return new Vector2(body.getPosition().x * 100.0f, body.getPosition().y * 100.0f);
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
