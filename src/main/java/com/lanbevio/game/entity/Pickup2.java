package com.lanbevio.game.entity;

import com.lanbevio.game.assets.GameAssets;

/**
 * A coin that plays "taken" once and counts as collected when the listener sees the "over"
 * animation finish.
 */
public final class Pickup2 {
	boolean collected = false;

	public Pickup2(float x, float y) {
		sprite = new com.esotericsoftware.spine.Skeleton(GameAssets.INSTANCE.coinSkeleton);
		skeletonData = new com.esotericsoftware.spine.AnimationStateData(GameAssets.INSTANCE.coinSkeleton);
		sprite.setSkin(GameAssets.INSTANCE.coinSkeleton.getSkins().first());
		renderer = new com.esotericsoftware.spine.SkeletonRenderer();

		sprite.setX(x);
		sprite.setY(y);
		sprite.updateWorldTransform();
		animationState = new com.esotericsoftware.spine.AnimationState(skeletonData);
		animationState.setAnimation("taken", false);
		animationState.setTimeScale(1.2f);
		
		// The listener compares against the "over" object from coinSkeleton; collected only turns
		// true when that exact object ends.
		com.esotericsoftware.spine.EventData overAnimation =  GameAssets.INSTANCE.coinSkeleton.findEvent("over");
		PickupListener overListener = new PickupListener(this, overAnimation);
		animationState.addListener(overListener);
	}
	
	public void update(float delt) {
		animationState.update(delt);
		animationState.apply(sprite);
		sprite.updateWorldTransform();
	}
	
	public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
		renderer.draw(batch, sprite);		
	}
	
	public boolean isCollected() {
		return collected;
	}

	/**
	 * After dispose, update and draw would dereference null fields, so it must not be called
	 * again.
	 */
	public void dispose() {
		sprite = null;
		renderer = null;
		animationState = null;
		skeletonData = null;
	}	

	private com.esotericsoftware.spine.Skeleton sprite;
	private com.esotericsoftware.spine.AnimationStateData skeletonData;
	private com.esotericsoftware.spine.SkeletonRenderer renderer;
	private com.esotericsoftware.spine.AnimationState animationState;

}
