/*
 * Coin effect that starts its single-play "taken" animation at the given point as soon as it is
 * built. update advances the animation, and isCollected turns true once the "over" event fires
 * through PickupListener.
 */
package com.lanbevio.game.entity;

import com.lanbevio.game.assets.GameAssets;

public final class Pickup2 {
	boolean collected = false;

	public Pickup2(float x, float y) {
		skeleton = new com.esotericsoftware.spine.Skeleton(GameAssets.INSTANCE.coinSkeleton);
		stateData = new com.esotericsoftware.spine.AnimationStateData(GameAssets.INSTANCE.coinSkeleton);
		skeleton.setSkin(GameAssets.INSTANCE.coinSkeleton.getSkins().first());
		renderer = new com.esotericsoftware.spine.SkeletonRenderer();

		skeleton.setX(x);
		skeleton.setY(y);
		skeleton.updateWorldTransform();
		animationState = new com.esotericsoftware.spine.AnimationState(stateData);
		animationState.setAnimation("taken", false);
		animationState.setTimeScale(1.2f);
		
		// The listener compares against the "over" object from coinSkeleton; collected only turns
		// true when that exact object ends.
		com.esotericsoftware.spine.EventData overEvent =  GameAssets.INSTANCE.coinSkeleton.findEvent("over");
		animationState.addListener(new PickupListener(this, overEvent));
	}
	
	public void update(float delta) {
		animationState.update(delta);
		animationState.apply(skeleton);
		skeleton.updateWorldTransform();
	}
	
	public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
		// Unlike the other entity draw methods, this one does not begin or end the batch, so the
		// batch must already be open.
		renderer.draw(batch, skeleton);		
	}
	
	public boolean isCollected() {
		return collected;
	}

	public void dispose() {
		// After dispose, update and draw must not be called, since both use these fields.
		skeleton = null;
		renderer = null;
		animationState = null;
		stateData = null;
	}	

	private com.esotericsoftware.spine.Skeleton skeleton;
	private com.esotericsoftware.spine.AnimationStateData stateData;
	private com.esotericsoftware.spine.SkeletonRenderer renderer;
	private com.esotericsoftware.spine.AnimationState animationState;

}
