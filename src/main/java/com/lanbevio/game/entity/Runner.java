package com.lanbevio.game.entity;

import com.a.a.ab;
import com.a.a.ae;
import com.a.a.af;
import com.a.a.o;
import com.a.a.t;
import com.a.a.y;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.math.j;
import com.badlogic.gdx.physics.box2d.Body;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.Music;
import com.lanbevio.game.level.LevelScreen;

public final class Runner {
	
	private ab skeleton;
	private t stateData;
	private ae renderer;
	private o animationState;
	float upperBound;
	float lowerBound;
	float width;
	float height;
	int type;
	boolean flipped = false;
	int offset;
	int speed;
	boolean vertical;
	int score;
	Player level;
	boolean turning;
	int health = 100;
	Body body;
	/**
	 * Values of type other than 30 and 31 use the enemy30 skeleton.
	 */
	public Runner (final Body body, final int offset, final int speed, final boolean vertical, final int score, final int type, final Player level)
	{
		this.type = type;
		this.offset = offset;
		this.speed = speed;
		this.vertical = vertical;
		this.score = score;
		this.level = level;
		this.body = body;
		width = 80;
		height = 90;
		
		
		switch(type){
		case 30:
			skeleton = new ab(GameAssets.INSTANCE.enemy30Skeleton);
			stateData = new t(GameAssets.INSTANCE.enemy30Skeleton);
			skeleton.a((af) GameAssets.INSTANCE.enemy30Skeleton.a().c());	
			break;
		case 31:
			skeleton = new ab(GameAssets.INSTANCE.enemy31Skeleton);
			stateData = new t(GameAssets.INSTANCE.enemy31Skeleton);
			skeleton.a((af) GameAssets.INSTANCE.enemy31Skeleton.a().c());	
			break;
		default:
			skeleton = new ab(GameAssets.INSTANCE.enemy30Skeleton);
			stateData = new t(GameAssets.INSTANCE.enemy30Skeleton);
			skeleton.a((af) GameAssets.INSTANCE.enemy30Skeleton.a().c());	
			break;
		}
		renderer = new ae();
		skeleton.a(0.0f);
		skeleton.b(-200.0f);
		skeleton.a();
		animationState = new o(stateData);
		animationState.a("run", true);
		animationState.b(1.2f);
		skeleton.a(flipped);
		y deadAnimation = skeleton.c().e("dead");
		animationState.a(new RunnerListener(this, deadAnimation));
		if (vertical == true) {
			// Patrol range is offset times 64 units either side of the start. For example, offset
			// 3 gives ±1.92 in body units, which is ±192 drawn.
			upperBound = body.b().e + this.offset * 64 / 100.0f;
			lowerBound = body.b().e - this.offset * 64 / 100.0f;
		}
		else {
			upperBound = body.b().d + this.offset * 64 / 100.0f;
			lowerBound = body.b().d - this.offset * 64 / 100.0f;
		}
	}

	boolean dying;
	boolean deathDone;
	
	public Body getBody() {
		return body;
	}
	
	public void update(final float delta) {		
		animationState.a(delta);
		animationState.a(skeleton);
		skeleton.a();
	
		// When turning is false the runner moves in the negative direction at speed. When true it
		// moves positive. Each bound flips the state back.
		if (turning == false) {
			if (vertical == true) {
				body.b(0, -speed);
				// Types 11 and 18 can never occur here with skeletons other than 30 and 31, but
				// the type value is compared as given.
				if (type == 11 || type == 18) {
					skeleton.b(true);
				}

			}
			else {
				skeleton.a(flipped);
				body.b(-speed, 0);
			}
		}
		else {
			if (vertical == true) {
				body.b(0, speed);
				if (type == 11 || type == 18) {
					skeleton.b(false);
				}

			}
			else {
				skeleton.a(!flipped);
				body.b(speed, 0);
			}
		}
		
		if (vertical == true) {
			if (body.b().e > upperBound) {
				turning = false;
			}		
			
			if (body.b().e < lowerBound) {
				turning = true;
			}
		}
		else {
			if (body.b().d > upperBound) {
				turning = false;
			}		
			
			
			if (body.b().d < lowerBound) {
				turning = true;
			}
		}

		
		if (skeleton != null && body != null) {
			skeleton.a(body.b().d * 100.0f);			
			// While dying, the skeleton stops following the body and sinks 10 units per update.
			if (dying == false) skeleton.b(body.b().e * 100.0f - 20);
			else skeleton.b(skeleton.i() - 10);
		}
	}
	
	public void render(final r batch) {

		batch.a();
		if (body.b().d * 100.0f + 30 > LevelScreen.viewRect.c &&
				body.b().d * 100.0f - 30 <= LevelScreen.viewRect.c + LevelScreen.viewRect.e &&
				body.b().e * 100.0f + 30 > LevelScreen.viewRect.d &&
				body.b().e * 100.0f - 30 <= LevelScreen.viewRect.d + LevelScreen.viewRect.f)
			renderer.a(batch, skeleton);
		batch.b();
	}

	
	/**
	 * Only the first call plays the death animation and sound and switches the body off. Later
	 * calls just keep dying true.
	 */
	public void die(final boolean bounce) {		
			if (dying == false) {
				if (bounce == true) {
					// The bounce gives the player an upward impulse of 7 after zeroing its
					// vertical velocity, but never in low gravity.
					if (LevelScreen.lowGravity == false) {
						level.body.b(level.body.f().d, 0);
						level.body.a(0, 7, level.body.d().d, level.body.d().e);					
					}
				}
				
				animationState.a();
				skeleton.b();
				animationState.a("dead", false);
				animationState.b(1.2f);
				body.a(false);
				Music.playSound(GameAssets.INSTANCE.enemyDieSound);
			}
			dying = true;					
	}	
		
	public j getPosition() {
		return new j(body.b().d * 100.0f, body.b().e * 100.0f);
	}
	public boolean isDeathDone() {
		return deathDone;
	}
	public int getScore() {
		return score;
	}
}
