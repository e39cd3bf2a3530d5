/*
 * Short-lived, body-backed object whose update returns true once finished. Each untriggered active
 * update adds 20 points. After activate, alpha drops by 0.1 and stage falls by one each update.
 * draw only opens and closes the batch, refreshing the level controller under low gravity.
 */
package com.lanbevio.game.entity;

import com.badlogic.gdx.physics.box2d.Body;
import com.lanbevio.game.level.LevelScreen;
import com.lanbevio.game.assets.Settings;

public final class Hazard {
	com.badlogic.gdx.graphics.g2d.TextureRegion sprite;
	boolean done = false;
	int pointsAccumulated = 0;
	float alpha = 1;
	boolean triggered;
	int stage;
	boolean active;
	LevelScreen game;
	float direction;

	int currentSize;
	int targetSize;
	int maxSize;
	int minSize;
	int timer;

	Settings settings = Settings.INSTANCE;;

	/** The physics body of this sprite. */
	Body body;

	public Hazard(Body body, boolean flip, LevelScreen game) {
		this.game = game;
		if(flip) direction = -1;
		else direction = 1;
		
		currentSize = 15;
		targetSize = 15;
		maxSize = 70;
		minSize = 70;
		active = true;
		this.body = body;
		if(LevelScreen.lowGravity) {
			this.game.getController().refresh();
		}
		stage = 5;			
		if(LevelScreen.lowGravity) {
			this.game.getController().refresh();
		}
		// The timer ends the hazard on the 21st update whatever its state. Once triggered, stage 5
		// goes negative on the 6th triggered update.
		timer = 20;
	}

	public void activate() {
		currentSize = maxSize;
		targetSize = minSize;		
		body.setAwake(true);	
		triggered = true;
	}

	public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
		batch.begin();
		if(LevelScreen.lowGravity) {
			this.game.getController().refresh();
		}
		batch.end();
	}

	public boolean update() {
		if(active && !triggered) {
			pointsAccumulated += 20;
		}
		if(triggered) {
			alpha-= 0.1f;
		}
		if(triggered) {
			stage--;
		}
		if(stage < 0) {
			done = true;
		}		
		timer--;
		if(timer < 0) {
			done = true;
		}		
		return done;
	}
	
	public float getX() {
		return body.getPosition().x*100;
	}	
	
	public Body getBody() {
		return body;
	}

	public void dispose() {
		sprite = null;
	}
}
