package com.lanbevio.game.entity;

import com.badlogic.gdx.math.j;
import com.badlogic.gdx.physics.box2d.Body;
import com.lanbevio.game.level.LevelScreen;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.Music;

public final class Checkpoint {
	int lives = 100;	

	float offsetX, offsetY;

	/** The physics body of this sprite. */
	Body body;
	
	boolean activated;

	public Checkpoint(Body body) {
		this.body = body;
		offsetX = 80;
		offsetY = 90;

		renderer = new com.a.a.ae();
		sprite = new com.a.a.ab(GameAssets.INSTANCE.spareSkeleton13);
		sprite.a(0);
		sprite.b(-200);
		sprite.a();
		skeletonData = new com.a.a.t(GameAssets.INSTANCE.spareSkeleton13);
		animationState = new com.a.a.o(skeletonData);
		sprite.a(GameAssets.INSTANCE.spareSkeleton13.a().c());
		animationState.a("checkpointoff", true);
		animationState.b(1.0f);
	}

	public void activate() {
		if (!activated) {
			animationState.a();
			Music.INSTANCE.playSound(GameAssets.INSTANCE.heartSound);
			sprite.b();
			animationState.a("checkpointon", true);
			animationState.b(1.0f);
			// Stores this body position in the shared LevelScreen.tmpVector, and only when first
			// activated.
			LevelScreen.tmpVector.a(body.b().d, body.b().e);
		}

		// Set after the block, so repeated contacts play the sound and switch the animation only
		// once.
		activated = true;	
	}

	public void update(float delt) {
		animationState.a(delt);
		animationState.a(sprite);
		sprite.a();		
		
		if (sprite != null && body!=null) {
			sprite.a(body.b().d * 100f);
			// Converts metres to pixels (100 per unit) and moves the skeleton 70 pixels below the
			// body centre.
			sprite.b(body.b().e * 100f - 70f);
			
		}
	}

	public void draw(com.badlogic.gdx.graphics.g2d.r batch) {
		batch.a();
		renderer.a(batch, (com.a.a.ab)sprite);
		batch.b();
	}

	public j getPosition() {
		return body.b();

	}

	private com.a.a.ab sprite;
	private com.a.a.t skeletonData;
	private com.a.a.ae renderer;
	private com.a.a.o animationState;

}
