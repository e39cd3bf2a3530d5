package com.lanbevio.game.entity;

import com.badlogic.gdx.math.Vector2;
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

		renderer = new com.esotericsoftware.spine.SkeletonRenderer();
		sprite = new com.esotericsoftware.spine.Skeleton(GameAssets.INSTANCE.spareSkeleton13);
		sprite.setX(0);
		sprite.setY(-200);
		sprite.updateWorldTransform();
		skeletonData = new com.esotericsoftware.spine.AnimationStateData(GameAssets.INSTANCE.spareSkeleton13);
		animationState = new com.esotericsoftware.spine.AnimationState(skeletonData);
		sprite.setSkin(GameAssets.INSTANCE.spareSkeleton13.getSkins().first());
		animationState.setAnimation("checkpointoff", true);
		animationState.setTimeScale(1.0f);
	}

	public void activate() {
		if (!activated) {
			animationState.clearAnimation();
			Music.INSTANCE.playSound(GameAssets.INSTANCE.heartSound);
			sprite.setToSetupPose();
			animationState.setAnimation("checkpointon", true);
			animationState.setTimeScale(1.0f);
			// Stores this body position in the shared LevelScreen.tmpVector, and only when first
			// activated.
			LevelScreen.tmpVector.set(body.getPosition().x, body.getPosition().y);
		}

		// Set after the block, so repeated contacts play the sound and switch the animation only
		// once.
		activated = true;	
	}

	public void update(float delt) {
		animationState.update(delt);
		animationState.apply(sprite);
		sprite.updateWorldTransform();		
		
		if (sprite != null && body!=null) {
			sprite.setX(body.getPosition().x * 100f);
			// Converts metres to pixels (100 per unit) and moves the skeleton 70 pixels below the
			// body centre.
			sprite.setY(body.getPosition().y * 100f - 70f);
			
		}
	}

	public void draw(com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch batch) {
		batch.begin();
		renderer.draw(batch, (com.esotericsoftware.spine.Skeleton)sprite);
		batch.end();
	}

	public Vector2 getPosition() {
		return body.getPosition();

	}

	private com.esotericsoftware.spine.Skeleton sprite;
	private com.esotericsoftware.spine.AnimationStateData skeletonData;
	private com.esotericsoftware.spine.SkeletonRenderer renderer;
	private com.esotericsoftware.spine.AnimationState animationState;

}
