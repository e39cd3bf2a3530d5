/*
 * Rising bubble with a random integer size, drift and lifetime that moves its position every
 * update and reports finished once its life runs out.
 */
package com.lanbevio.game.entity;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.lanbevio.game.assets.GameAssets;

public final class Particle {
	float size;
	float width;
	float height;
	com.badlogic.gdx.graphics.g2d.TextureRegion texture;
	boolean finished;
	float velocityX;
	float velocityY;
	int life;
	Vector2 position;	

	public Particle(Vector2 position) {
		this.position = position;
		size = MathUtils.random(8, 20);
		width = size;
		height = size;		
		
		texture = GameAssets.INSTANCE.bubbleRegion;
		finished = false;
		
		// MathUtils.random on ints is inclusive, so drift is -1, 0 or 1 per update and rise is 1
		// to 5. The passed vector is moved in place.
		velocityX = MathUtils.random(-1, 1);
		velocityY = MathUtils.random(1, 5);
		life = MathUtils.random(100, 500);
	}
	
	public void update() {		
		life--;
		// Life 100 is flagged on the 101st update, and the position keeps moving afterwards.
		if(life<0) finished = true;
		
		position.x += velocityX;
		position.y += velocityY;
	}
	
	public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch spriteBatch) {
		spriteBatch.begin();
		// width and height are both set to size and never changed, so the particle stays a
		// square of 8 to 20.
		spriteBatch.draw(texture, position.x, position.y, width, height);
		spriteBatch.end();
	}
	
	public boolean isFinished() {
		return finished;
	}
	
	public void dispose() {
		texture = null;
	}
}
