package com.lanbevio.game.entity;

import com.lanbevio.game.assets.GameAssets;

/**
 * A coin that plays "taken" once and counts as collected when the listener sees the "over"
 * animation finish.
 */
public final class Pickup2 {
	boolean collected = false;

	public Pickup2(float x, float y) {
		sprite = new com.a.a.ab(GameAssets.INSTANCE.coinSkeleton);
		skeletonData = new com.a.a.t(GameAssets.INSTANCE.coinSkeleton);
		sprite.a(GameAssets.INSTANCE.coinSkeleton.a().c());
		renderer = new com.a.a.ae();

		sprite.a(x);
		sprite.b(y);
		sprite.a();
		animationState = new com.a.a.o(skeletonData);
		animationState.a("taken", false);
		animationState.b(1.2f);
		
		// The listener compares against the "over" object from coinSkeleton; collected only turns
		// true when that exact object ends.
		com.a.a.y overAnimation =  GameAssets.INSTANCE.coinSkeleton.e("over");
		PickupListener overListener = new PickupListener(this, overAnimation);
		animationState.a(overListener);
	}
	
	public void update(float delt) {
		animationState.a(delt);
		animationState.a(sprite);
		sprite.a();
	}
	
	public void draw(com.badlogic.gdx.graphics.g2d.t batch) {
		renderer.a(batch, sprite);		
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

	private com.a.a.ab sprite;
	private com.a.a.t skeletonData;
	private com.a.a.ae renderer;
	private com.a.a.o animationState;

}
