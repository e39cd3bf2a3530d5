package com.lanbevio.game.entity;

import com.badlogic.gdx.physics.box2d.Body;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.Music;

/**
 * Bomb whose fuse is counted in update calls, not seconds; it switches to the blast animation near
 * the end of the fuse and then reports itself exploded.
 */
public final class Bomb2 {
	Body body;
	int width;
	int height;
	com.badlogic.gdx.math.j position;
	boolean facingRight;
	com.badlogic.gdx.graphics.g2d.ab region;
	Player owner;
	int direction;
	float angle;
	private com.a.a.ab skeleton;
	private com.a.a.t stateData;
	private com.a.a.o animationState;
	private com.a.a.ae renderer;
	boolean exploded;
	/**
	 * Fuse length in update calls. With 100, the blast starts on the 80th call and isExploded
	 * turns true on the 100th.
	 */
	int timer = 100;
	
	public Bomb2(com.badlogic.gdx.math.j position, Body body, boolean right, Player player) {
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

		// The sign of the first argument follows the facing: 1 when facing right, -1 otherwise.
		body.a(direction*0.1f, 0.1f, body.d().d, body.d().e);
		
		width = 30;
		height = 30;
		
		region = GameAssets.INSTANCE.coinRegion;
		
		angle = 90;
		
		renderer = new com.a.a.ae();
		skeleton = new com.a.a.ab(GameAssets.INSTANCE.bombSkeleton);
		skeleton.a();
		stateData = new com.a.a.t(GameAssets.INSTANCE.bombSkeleton);
		animationState = new com.a.a.o(stateData);
		skeleton.a((com.a.a.af) GameAssets.INSTANCE.bombSkeleton.a().c());
		
		animationState.a("bomb", true);
		animationState.b(1);
	}

	public final Body getBody() {
		return body;
	}

	public final void update(float deltaTime) {
		// The timer keeps counting below zero, so exploded is set only on the call where it
		// reaches exactly 0. It then stays true.
		timer--;
		if (timer==0) {
			exploded = true;
		}
		if (timer==20) {
			// This runs once, when 20 calls remain. It plays the non-looping blast animation and
			// the bomb sound.
			body.a(com.badlogic.gdx.physics.box2d.b.StaticBody);
			animationState.a();
			skeleton.b();
			animationState.a("blast2", false);
			animationState.b(1);
			
			Music.INSTANCE.playSound(GameAssets.INSTANCE.bombSound);
		}
		animationState.a(deltaTime);
		animationState.a(skeleton);
		skeleton.a();
		// Position skeleton as per the body.
		if (skeleton != null && body != null) {
			// Body units are scaled by 100 for the skeleton. The y value is lowered by 30.
			skeleton.a(body.b().d*100);
			skeleton.b(body.b().e*100-30);
		}
		// Rotation follows the body only before the blast, so the blast keeps the last angle.
		if (timer>20) {
			skeleton.e().a((float)Math.toDegrees(body.a().b()));
		}
	}

	
	public final void render(com.badlogic.gdx.graphics.g2d.r batch) {
		batch.a();
		renderer.a(batch, skeleton);
		batch.b();
	}

	
	public final void dispose() {
		if (region!=null)	region = null;
	}


	public final boolean isExploded() {
		return exploded;
	}

}
