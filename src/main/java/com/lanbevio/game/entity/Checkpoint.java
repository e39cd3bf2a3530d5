/*
 * Checkpoint marker drawn with a Spine skeleton that tracks its physics body and loops
 * "checkpointoff". Once activate runs, it switches to "checkpointon", plays the heart sound and
 * records the respawn point. update must run each frame before draw so the skeleton follows the
 * body.
 */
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
		skeleton = new com.esotericsoftware.spine.Skeleton(GameAssets.INSTANCE.checkpointSkeleton);
		skeleton.setX(0);
		// Parked at (0, -200) until the first update moves it onto the body.
		skeleton.setY(-200);
		skeleton.updateWorldTransform();
		stateData = new com.esotericsoftware.spine.AnimationStateData(GameAssets.INSTANCE.checkpointSkeleton);
		animationState = new com.esotericsoftware.spine.AnimationState(stateData);
		skeleton.setSkin(GameAssets.INSTANCE.checkpointSkeleton.getSkins().first());
		animationState.setAnimation("checkpointoff", true);
		animationState.setTimeScale(1.0f);
	}

	public void activate() {
		// Repeat calls skip the sound, the animation reset and the respawn write; only the flag is
		// set again.
		if (!activated) {
			animationState.clearAnimation();
			Music.INSTANCE.playSound(GameAssets.INSTANCE.heartSound);
			skeleton.setToSetupPose();
			animationState.setAnimation("checkpointon", true);
			animationState.setTimeScale(1.0f);
			// Stores this body position in the shared LevelScreen.respawnPoint, and only when first
			// activated.
			LevelScreen.respawnPoint.set(body.getPosition().x, body.getPosition().y);
		}

		activated = true;	
	}

	public void update(float delta) {
		animationState.update(delta);
		animationState.apply(skeleton);
		skeleton.updateWorldTransform();		
		
		if (skeleton != null && body!=null) {
			// The position is set after updateWorldTransform, so the move appears in the next
			// update's transform. Body coordinates are scaled by 100 and the skeleton is lowered
			// by 70.
			skeleton.setX(body.getPosition().x * 100f);
			skeleton.setY(body.getPosition().y * 100f - 70f);
			
		}
	}

	public void draw(com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch batch) {
		batch.begin();
		renderer.draw(batch, skeleton);
		batch.end();
	}

	public Vector2 getPosition() {
		return body.getPosition();

	}

	private com.esotericsoftware.spine.Skeleton skeleton;
	private com.esotericsoftware.spine.AnimationStateData stateData;
	private com.esotericsoftware.spine.SkeletonRenderer renderer;
	private com.esotericsoftware.spine.AnimationState animationState;

}
