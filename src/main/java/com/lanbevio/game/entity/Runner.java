/*
 * Drives a patrolling enemy: a Box2D body moves back and forth along x or y between bounds around
 * its start, and a Spine skeleton follows it. Each update advances the animation, sets velocity
 * for the current direction, flips direction past a bound, then places the skeleton. die plays the
 * one-shot dead animation, may bounce the player and deactivates the body; RunnerListener sets
 * deathDone when "dead" fires. render opens and closes the batch itself, so it must be called
 * outside another begin/end pair.
 */
package com.lanbevio.game.entity;

import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.EventData;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.Music;
import com.lanbevio.game.level.LevelScreen;

public final class Runner {
	
	private Skeleton skeleton;
	private AnimationStateData stateData;
	private SkeletonRenderer renderer;
	private AnimationState animationState;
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
	Player player;
	boolean reversed;
	int health = 100;
	Body body;
	public Runner (final Body body, final int offset, final int speed, final boolean vertical, final int score, final int type, final Player player)
	{
		this.type = type;
		this.offset = offset;
		this.speed = speed;
		this.vertical = vertical;
		this.score = score;
		this.player = player;
		this.body = body;
		width = 80;
		height = 90;
		
		
		// Only type 31 selects its own skeleton; 30 and any other value use the enemy30 data.
		switch(type){
		case 30:
			skeleton = new Skeleton(GameAssets.INSTANCE.enemy30Skeleton);
			stateData = new AnimationStateData(GameAssets.INSTANCE.enemy30Skeleton);
			skeleton.setSkin(GameAssets.INSTANCE.enemy30Skeleton.getSkins().first());	
			break;
		case 31:
			skeleton = new Skeleton(GameAssets.INSTANCE.enemy31Skeleton);
			stateData = new AnimationStateData(GameAssets.INSTANCE.enemy31Skeleton);
			skeleton.setSkin(GameAssets.INSTANCE.enemy31Skeleton.getSkins().first());	
			break;
		default:
			skeleton = new Skeleton(GameAssets.INSTANCE.enemy30Skeleton);
			stateData = new AnimationStateData(GameAssets.INSTANCE.enemy30Skeleton);
			skeleton.setSkin(GameAssets.INSTANCE.enemy30Skeleton.getSkins().first());	
			break;
		}
		renderer = new SkeletonRenderer();
		skeleton.setX(0.0f);
		skeleton.setY(-200.0f);
		skeleton.updateWorldTransform();
		animationState = new AnimationState(stateData);
		animationState.setAnimation("run", true);
		animationState.setTimeScale(1.2f);
		skeleton.setFlipX(flipped);
		EventData deadEvent = skeleton.getData().findEvent("dead");
		animationState.addListener(new RunnerListener(this, deadEvent));
		if (vertical == true) {
			// Bounds lie offset * 64 / 100 physics units either side of the start along the patrol
			// axis; offset 5 with start y 3 gives 6.2 and -0.2. The product offset * 64 is
			// computed in int before the float division.
			upperBound = body.getPosition().y + this.offset * 64 / 100.0f;
			lowerBound = body.getPosition().y - this.offset * 64 / 100.0f;
		}
		else {
			upperBound = body.getPosition().x + this.offset * 64 / 100.0f;
			lowerBound = body.getPosition().x - this.offset * 64 / 100.0f;
		}
	}

	boolean dying;
	boolean deathDone;
	
	public Body getBody() {
		return body;
	}
	
	public void update(final float delta) {		
		animationState.update(delta);
		animationState.apply(skeleton);
		skeleton.updateWorldTransform();
	
		// When reversed is false the runner moves in the negative direction at speed. When true it
		// moves positive. Each bound flips the state back.
		if (reversed == false) {
			if (vertical == true) {
				body.setLinearVelocity(0, -speed);
				// Types 11 and 18 on vertical paths are flipped upside down while moving down and
				// upright while moving up.
				if (type == 11 || type == 18) {
					skeleton.setFlipY(true);
				}

			}
			else {
				// Horizontal facing uses flipped when moving toward negative x and its inverse
				// when moving positive.
				skeleton.setFlipX(flipped);
				body.setLinearVelocity(-speed, 0);
			}
		}
		else {
			if (vertical == true) {
				body.setLinearVelocity(0, speed);
				if (type == 11 || type == 18) {
					skeleton.setFlipY(false);
				}

			}
			else {
				skeleton.setFlipX(!flipped);
				body.setLinearVelocity(speed, 0);
			}
		}
		
		// Bounds are checked after velocity is set, so a crossing changes direction on the next
		// update; between bounds reversed keeps its value.
		if (vertical == true) {
			if (body.getPosition().y > upperBound) {
				reversed = false;
			}		
			
			if (body.getPosition().y < lowerBound) {
				reversed = true;
			}
		}
		else {
			if (body.getPosition().x > upperBound) {
				reversed = false;
			}		
			
			
			if (body.getPosition().x < lowerBound) {
				reversed = true;
			}
		}

		
		if (skeleton != null && body != null) {
			skeleton.setX(body.getPosition().x * 100.0f);			
			// Once dying, the skeleton stops following the body's y and sinks 10 units per update,
			// while x still tracks the deactivated body.
			if (dying == false) skeleton.setY(body.getPosition().y * 100.0f - 20);
			else skeleton.setY(skeleton.getY() - 10);
		}
	}
	
	public void render(final PolygonSpriteBatch batch) {

		batch.begin();
		// Culls with a 30 unit margin around the scaled body position.
		if (body.getPosition().x * 100.0f + 30 > LevelScreen.viewRect.x &&
				body.getPosition().x * 100.0f - 30 <= LevelScreen.viewRect.x + LevelScreen.viewRect.width &&
				body.getPosition().y * 100.0f + 30 > LevelScreen.viewRect.y &&
				body.getPosition().y * 100.0f - 30 <= LevelScreen.viewRect.y + LevelScreen.viewRect.height)
			renderer.draw(batch, skeleton);
		batch.end();
	}

	
	public void die(final boolean bounce) {		
			// Only the first call plays the death; later calls change nothing, since dying is
			// already true.
			if (dying == false) {
				if (bounce == true) {
					// Unless low gravity is on, vertical speed is zeroed before an upward impulse
					// of 7 at the centre, so the bounce does not depend on how fast the player was
					// falling.
					if (LevelScreen.lowGravity == false) {
						player.body.setLinearVelocity(player.body.getLinearVelocity().x, 0);
						player.body.applyLinearImpulse(0, 7, player.body.getWorldCenter().x, player.body.getWorldCenter().y);					
					}
				}
				
				animationState.clearAnimation();
				skeleton.setToSetupPose();
				animationState.setAnimation("dead", false);
				animationState.setTimeScale(1.2f);
				// Deactivating removes the body from the physics step, so it stops colliding while
				// the dead animation plays.
				body.setActive(false);
				Music.playSound(GameAssets.INSTANCE.enemyDieSound);
			}
			dying = true;					
	}	
		
	public Vector2 getPosition() {
		return new Vector2(body.getPosition().x * 100.0f, body.getPosition().y * 100.0f);
	}
	public boolean isDeathDone() {
		return deathDone;
	}
	public int getScore() {
		return score;
	}
}
