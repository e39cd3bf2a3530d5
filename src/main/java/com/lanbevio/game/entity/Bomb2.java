/*
 * Drives a thrown bomb whose Box2D body rolls while a Spine skeleton follows it, then stops, plays
 * a blast and reports itself exploded. The constructor pushes the body sideways in the facing
 * direction and upward. update must run once per frame because the fuse counts calls, not seconds;
 * render draws the skeleton in its own batch pass.
 */
package com.lanbevio.game.entity;

import com.badlogic.gdx.physics.box2d.Body;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.Music;

public final class Bomb2 {
	Body body;
	int width;
	int height;
	com.badlogic.gdx.math.Vector2 position;
	boolean facingRight;
	com.badlogic.gdx.graphics.g2d.TextureRegion region;
	Player owner;
	int direction;
	float angle;
	private com.esotericsoftware.spine.Skeleton skeleton;
	private com.esotericsoftware.spine.AnimationStateData stateData;
	private com.esotericsoftware.spine.AnimationState animationState;
	private com.esotericsoftware.spine.SkeletonRenderer renderer;
	boolean exploded;
	/**
	 * Call countdown: starting from 100, the blast begins at 20 and exploded turns true at 0, so
	 * at 60 calls per second that is about 1.33 s of rolling, then 0.33 s of blast.
	 */
	int timer = 100;
	
	public Bomb2(com.badlogic.gdx.math.Vector2 position, Body body, boolean right, Player player) {
		super();
		this.position = position;
		this.body = body;
		this.facingRight = right;
		this.owner = player;
		
		if (right)		{
			direction = 1;
		}
		else
		{
			direction = -1;
		}

		body.applyLinearImpulse(direction*0.1f, 0.1f, body.getWorldCenter().x, body.getWorldCenter().y);
		
		width = 30;
		height = 30;
		
		region = GameAssets.INSTANCE.coinRegion;
		
		angle = 90;
		
		renderer = new com.esotericsoftware.spine.SkeletonRenderer();
		skeleton = new com.esotericsoftware.spine.Skeleton(GameAssets.INSTANCE.bombSkeleton);
		skeleton.updateWorldTransform();
		stateData = new com.esotericsoftware.spine.AnimationStateData(GameAssets.INSTANCE.bombSkeleton);
		animationState = new com.esotericsoftware.spine.AnimationState(stateData);
		skeleton.setSkin(GameAssets.INSTANCE.bombSkeleton.getSkins().first());
		
		animationState.setAnimation("bomb", true);
		animationState.setTimeScale(1);
	}

	public final Body getBody() {
		return body;
	}

	public final void update(float deltaTime) {
		timer--;
		if (timer==0) {
			exploded = true;
		}
		if (timer==20) {
			// A static body stops moving for the blast, and the skeleton is reset to its setup
			// pose; because rotation is copied only while timer exceeds 20, the body's angle no
			// longer turns it.
			body.setType(com.badlogic.gdx.physics.box2d.BodyDef.BodyType.StaticBody);
			animationState.clearAnimation();
			skeleton.setToSetupPose();
			animationState.setAnimation("blast2", false);
			animationState.setTimeScale(1);
			
			Music.INSTANCE.playSound(GameAssets.INSTANCE.bombSound);
		}
		animationState.update(deltaTime);
		animationState.apply(skeleton);
		skeleton.updateWorldTransform();
		// Position skeleton as per the body.
		if (skeleton != null && body != null) {
			// Physics positions are scaled by 100 into pixels, and the skeleton sits 30 pixels
			// below the body.
			skeleton.setX(body.getPosition().x*100);
			skeleton.setY(body.getPosition().y*100-30);
		}
		if (timer>20) {
			skeleton.getRootBone().setRotation((float)Math.toDegrees(body.getTransform().getRotation()));
		}
	}

	
	public final void render(com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch batch) {
		// begin and end are called here, so the batch must not already be drawing.
		batch.begin();
		renderer.draw(batch, skeleton);
		batch.end();
	}

	
	public final void dispose() {
		if (region!=null)	region = null;
	}


	public final boolean isExploded() {
		return exploded;
	}

}
