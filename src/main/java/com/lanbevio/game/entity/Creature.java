/*
 * Drives one enemy that pairs a Box2D body with a Spine skeleton and animation state. The
 * constructor picks the skeleton, health and vertical offset from the type and thrower flag,
 * starts the run animation and hooks a DeathListener and a ThrowListener onto the animation state;
 * those listeners set deathFinished and spawn throws. Each frame, update(deltaTime) copies the
 * body pose onto the skeleton, chooses facing, advances the animation and then sets the body
 * velocity, and render(batch) draws the posed skeleton when it is near the view. Most behaviour is
 * gated by shared counters and flags: attackTimer, set by lungeAtPlayer, stops walking while it is
 * zero or more, and dead, set by die, stops the body. After dispose the skeleton and animation
 * state are gone, so update and render must not be called again.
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

public final class Creature {
	
	/**
	 * Physics body measured in metres; update and render multiply its position by 100 to get
	 * skeleton and view coordinates in pixels.
	 */
	Body body;

	/**
	 * Walking direction that sets the sign of the horizontal velocity; after construction only
	 * toggleDirection flips it.
	 */
	Boolean movingLeft = true;
	/**
	 * Copied into the skeleton's flipX every update; it is set from the sign of the horizontal
	 * velocity or, in lungeAtPlayer, from which side the player is on.
	 */
	boolean facingRight;
	
	/**
	 * runStarted keeps the run animation from being restarted every frame until lungeAtPlayer or
	 * die clears it; deathFinished is set by DeathListener and ends drawing.
	 */
	boolean runStarted, awake, chasing, attacking, stunned, deathFinished;

	/**
	 * Set by die; while true, update holds the body still and skips all walking, turning and
	 * attacking logic.
	 */
	public boolean dead;

    boolean testMode = false, normalMode = true, frozen;

	boolean turned;
	
	int idleTimer = 100;
	
	boolean alive = true;
	
	/**
	 * Counts down to 0 in update; toggleDirection only reverses when it has reached 0 and then
	 * sets it to 200, so reversals are at least 200 updates apart.
	 */
	int turnTimer = 50;
	
	/**
	 * Set to 70 by lungeAtPlayer and decremented every update. While it is 0 or more the creature
	 * stands still horizontally and does not tilt or reverse; the first update that takes it below
	 * 0 clears attacking.
	 */
	int attackTimer = 50;
	
	/**
	 * takeDamage subtracts 20 per hit, e.g. a creature with 70 goes 50, 30, 10, -10 and is at or
	 * below zero after four hits, while one with 10 drops to -10 after one.
	 */
	int health = 50;
	
	boolean stationary;
	
	float moveSpeed;
	
	/**
	 * Set to 50 by a hit the creature survives and counted down in update, which hides the
	 * skeleton on every fifth count.
	 */
	int hitFlashTimer = 0;
	
	boolean flashVisible = true;
	
	/**
	 * yOffset is added in pixels to the skeleton's y; turnCooldown limits facing changes to at
	 * most one per six updates; throwTimer paces the lunges of stationary throwers.
	 */
	int type, index, yOffset = 10, turnCooldown = 5, throwTimer = 100;

    /**
     * pacifist, set for the spike type, makes takeDamage do nothing and excludes the creature from
     * random lunges, velocity-based facing and the run restart; guard, set for the eater type,
     * keeps the run from restarting outside low gravity; forceFacing inverts which way a
     * stationary creature faces the player.
     */
    boolean pacifist, guard, isBoss = false, eating = false, forceFacing = false, thrower;

	LevelScreen world;

	Player player;
	
	/**
	 * angleBase and the four offsets are picked by update from the body's rotation band and used
	 * to tilt the root bone; offsets A and B apply while rising, C and D while falling.
	 */
	float originX, originY, angleBase = 0, angleOffsetA = 0, angleOffsetB = 0, angleOffsetC = 0, angleOffsetD = 0;
	
	int frames = 100;
	
	/**
	 * Each creature gets its own Skeleton, state data and animation state, built from skeleton
	 * data that all creatures of the same kind share through GameAssets.
	 */
	Skeleton skeleton;
	private SkeletonRenderer skeletonRenderer;
	private AnimationStateData stateData;
	private AnimationState animState;

	/**
	 * When the level is paused at construction the creature starts in test mode moving right. A
	 * thrower always uses the bomber skeleton with 70 health, whatever its type.
	 */
	public Creature(Body body, Player player, int type, boolean stationary, boolean thrower, int index, LevelScreen world){
		// LevelScreen.isPaused is read once here, so pausing or resuming later does not change
		// these flags.
		if (LevelScreen.isPaused){
			movingLeft = false;
			testMode = true;
			normalMode = false;
		}
		// The three mine types count as bosses: they use type-numbered animation names, are culled
		// only horizontally in render, and die skips their death animation.
		if (type == LevelScreen.TYPE_MINE_A || type == LevelScreen.TYPE_MINE_B || type == LevelScreen.TYPE_MINE_C){
			isBoss = true;
		}
		this.world = world;
		this.type = type;
		this.thrower = thrower;
		// Non-throwers choose their skeleton here; a type with no case uses the enemy13 skeleton
		// and keeps the field defaults, health 50 and yOffset 10.
		if (thrower == false)
		switch (this.type){
			case 1: 
	    		skeleton = new Skeleton(GameAssets.INSTANCE.enemy1Skeleton);
	    		stateData = new AnimationStateData(GameAssets.INSTANCE.enemy1Skeleton);
	    		skeleton.setSkin(GameAssets.INSTANCE.enemy1Skeleton.getSkins().first());
	    		health = 10;
	    		yOffset = -35;
	    		break;
			case 2: 
	    		skeleton = new Skeleton(GameAssets.INSTANCE.enemy2Skeleton);
	    		stateData = new AnimationStateData(GameAssets.INSTANCE.enemy2Skeleton);
	    		skeleton.setSkin(GameAssets.INSTANCE.enemy2Skeleton.getSkins().first());
	    		health = 10;
	    		yOffset = -35;
	    		break;
			case 3: 
	    		skeleton = new Skeleton(GameAssets.INSTANCE.enemy3Skeleton);
	    		stateData = new AnimationStateData(GameAssets.INSTANCE.enemy3Skeleton);
	    		skeleton.setSkin(GameAssets.INSTANCE.enemy3Skeleton.getSkins().first());
	    		health = 50;
	    		yOffset = -35;
	    		break;
			case 4: 
	    		skeleton = new Skeleton(GameAssets.INSTANCE.enemy4Skeleton);
	    		stateData = new AnimationStateData(GameAssets.INSTANCE.enemy4Skeleton);
	    		skeleton.setSkin(GameAssets.INSTANCE.enemy4Skeleton.getSkins().first());
	    		health = 30;
	    		yOffset = -35;
	    		break;
			case 5: 
	    		skeleton = new Skeleton(GameAssets.INSTANCE.enemy5Skeleton);
	    		stateData = new AnimationStateData(GameAssets.INSTANCE.enemy5Skeleton);
	    		skeleton.setSkin(GameAssets.INSTANCE.enemy5Skeleton.getSkins().first());
	    		health = 30;
	    		yOffset = -35;
	    		break;
			case 6: 
	    		skeleton = new Skeleton(GameAssets.INSTANCE.enemy6Skeleton);
	    		stateData = new AnimationStateData(GameAssets.INSTANCE.enemy6Skeleton);
	    		skeleton.setSkin(GameAssets.INSTANCE.enemy6Skeleton.getSkins().first());
	    		health = 30;
	    		yOffset = -35;
	    		break;
			case 7: 
	    		skeleton = new Skeleton(GameAssets.INSTANCE.enemy7Skeleton);
	    		stateData = new AnimationStateData(GameAssets.INSTANCE.enemy7Skeleton);
	    		skeleton.setSkin(GameAssets.INSTANCE.enemy7Skeleton.getSkins().first());
	    		health = 50;
	    		yOffset = -35;
	    		break;
			case 8: 
	    		skeleton = new Skeleton(GameAssets.INSTANCE.enemy8Skeleton);
	    		stateData = new AnimationStateData(GameAssets.INSTANCE.enemy8Skeleton);
	    		skeleton.setSkin(GameAssets.INSTANCE.enemy8Skeleton.getSkins().first());
	    		health = 50;
	    		yOffset = -35;
	    		break;
			case 9: 
	    		skeleton = new Skeleton(GameAssets.INSTANCE.enemy9Skeleton);
	    		stateData = new AnimationStateData(GameAssets.INSTANCE.enemy9Skeleton);
	    		skeleton.setSkin(GameAssets.INSTANCE.enemy9Skeleton.getSkins().first());
	    		health = 30;
	    		yOffset = -35;
	    		break;
			case 10: 
	    		skeleton = new Skeleton(GameAssets.INSTANCE.enemy10Skeleton);
	    		stateData = new AnimationStateData(GameAssets.INSTANCE.enemy10Skeleton);
	    		skeleton.setSkin(GameAssets.INSTANCE.enemy10Skeleton.getSkins().first());
	    		health = 30;
	    		yOffset = -35;
	    		break;
			case 11: 
	    		skeleton = new Skeleton(GameAssets.INSTANCE.enemy11Skeleton);
	    		stateData = new AnimationStateData(GameAssets.INSTANCE.enemy11Skeleton);
	    		skeleton.setSkin(GameAssets.INSTANCE.enemy11Skeleton.getSkins().first());
	    		health = 50;
	    		yOffset = -35;
	    		break;
			case 12: 
	    		skeleton = new Skeleton(GameAssets.INSTANCE.enemy12Skeleton);
	    		stateData = new AnimationStateData(GameAssets.INSTANCE.enemy12Skeleton);
	    		skeleton.setSkin(GameAssets.INSTANCE.enemy12Skeleton.getSkins().first());
	    		health = 50;
	    		yOffset = -35;
	    		break;
			case 13: 
	    		skeleton = new Skeleton(GameAssets.INSTANCE.enemy13Skeleton);
	    		stateData = new AnimationStateData(GameAssets.INSTANCE.enemy13Skeleton);
	    		skeleton.setSkin(GameAssets.INSTANCE.enemy13Skeleton.getSkins().first());
	    		health = 50;
	    		yOffset = -35;
	    		break;
			case 14: 
	    		skeleton = new Skeleton(GameAssets.INSTANCE.enemy14Skeleton);
	    		stateData = new AnimationStateData(GameAssets.INSTANCE.enemy14Skeleton);
	    		skeleton.setSkin(GameAssets.INSTANCE.enemy14Skeleton.getSkins().first());
	    		health = 30;
	    		yOffset = -35;
	    		break;
			case 15: 
	    		skeleton = new Skeleton(GameAssets.INSTANCE.enemy15Skeleton);
	    		stateData = new AnimationStateData(GameAssets.INSTANCE.enemy15Skeleton);
	    		skeleton.setSkin(GameAssets.INSTANCE.enemy15Skeleton.getSkins().first());
	    		health = 50;
	    		yOffset = -35;
	    		break;
			case 16: 
	    		skeleton = new Skeleton(GameAssets.INSTANCE.enemy16Skeleton);
	    		stateData = new AnimationStateData(GameAssets.INSTANCE.enemy16Skeleton);
	    		skeleton.setSkin(GameAssets.INSTANCE.enemy16Skeleton.getSkins().first());
	    		health = 30;
	    		yOffset = -35;
	    		break;
			case 17: 
	    		skeleton = new Skeleton(GameAssets.INSTANCE.enemy17Skeleton);
	    		stateData = new AnimationStateData(GameAssets.INSTANCE.enemy17Skeleton);
	    		skeleton.setSkin(GameAssets.INSTANCE.enemy17Skeleton.getSkins().first());
	    		health = 70;
	    		yOffset = -35;
	    		break;
			case 18: 
	    		skeleton = new Skeleton(GameAssets.INSTANCE.enemy18Skeleton);
	    		stateData = new AnimationStateData(GameAssets.INSTANCE.enemy18Skeleton);
	    		skeleton.setSkin(GameAssets.INSTANCE.enemy18Skeleton.getSkins().first());
	    		health = 70;
	    		yOffset = -35;
	    		break;
			case 19: 
	    		skeleton = new Skeleton(GameAssets.INSTANCE.enemy19Skeleton);
	    		stateData = new AnimationStateData(GameAssets.INSTANCE.enemy19Skeleton);
	    		skeleton.setSkin(GameAssets.INSTANCE.enemy19Skeleton.getSkins().first());
	    		health = 70;
	    		yOffset = -35;
	    		break;
			case 20: 
	    		skeleton = new Skeleton(GameAssets.INSTANCE.enemy20Skeleton);
	    		stateData = new AnimationStateData(GameAssets.INSTANCE.enemy20Skeleton);
	    		skeleton.setSkin(GameAssets.INSTANCE.enemy20Skeleton.getSkins().first());
	    		health = 70;
	    		yOffset = -35;
	    		break;
			case 21: 
	    		skeleton = new Skeleton(GameAssets.INSTANCE.enemy21Skeleton);
	    		stateData = new AnimationStateData(GameAssets.INSTANCE.enemy21Skeleton);
	    		skeleton.setSkin(GameAssets.INSTANCE.enemy21Skeleton.getSkins().first());
	    		health = 70;
	    		yOffset = -35;
	    		break;
			case 22: 
	    		skeleton = new Skeleton(GameAssets.INSTANCE.enemy22Skeleton);
	    		stateData = new AnimationStateData(GameAssets.INSTANCE.enemy22Skeleton);
	    		skeleton.setSkin(GameAssets.INSTANCE.enemy22Skeleton.getSkins().first());
	    		health = 70;
	    		yOffset = -35;
	    		break;
			case 23: 
	    		skeleton = new Skeleton(GameAssets.INSTANCE.enemy23Skeleton);
	    		stateData = new AnimationStateData(GameAssets.INSTANCE.enemy23Skeleton);
	    		skeleton.setSkin(GameAssets.INSTANCE.enemy23Skeleton.getSkins().first());
	    		health = 70;
	    		yOffset = -35;
	    		break;
			case 24: 
	    		skeleton = new Skeleton(GameAssets.INSTANCE.enemy24Skeleton);
	    		stateData = new AnimationStateData(GameAssets.INSTANCE.enemy24Skeleton);
	    		skeleton.setSkin(GameAssets.INSTANCE.enemy24Skeleton.getSkins().first());
	    		health = 70;
	    		yOffset = -35;
	    		break;
			case 25: 
	    		skeleton = new Skeleton(GameAssets.INSTANCE.enemy25Skeleton);
	    		stateData = new AnimationStateData(GameAssets.INSTANCE.enemy25Skeleton);
	    		skeleton.setSkin(GameAssets.INSTANCE.enemy25Skeleton.getSkins().first());
	    		health = 70;
	    		yOffset = -35;
	    		break;
			case 26: 
	    		skeleton = new Skeleton(GameAssets.INSTANCE.enemy26Skeleton);
	    		stateData = new AnimationStateData(GameAssets.INSTANCE.enemy26Skeleton);
	    		skeleton.setSkin(GameAssets.INSTANCE.enemy26Skeleton.getSkins().first());
	    		health = 70;
	    		yOffset = -35;
	    		break;
			case 27: 
	    		skeleton = new Skeleton(GameAssets.INSTANCE.enemy27Skeleton);
	    		stateData = new AnimationStateData(GameAssets.INSTANCE.enemy27Skeleton);
	    		skeleton.setSkin(GameAssets.INSTANCE.enemy27Skeleton.getSkins().first());
	    		health = 70;
	    		yOffset = -35;
	    		break;
			case LevelScreen.TYPE_EATER: 
	    		skeleton = new Skeleton(GameAssets.INSTANCE.enemy28Skeleton);
	    		stateData = new AnimationStateData(GameAssets.INSTANCE.enemy28Skeleton);
	    		skeleton.setSkin(GameAssets.INSTANCE.enemy28Skeleton.getSkins().first());
	    		health = 70;
	    		yOffset = -35;
	    		break;
			case LevelScreen.TYPE_MINE_A: 
	    		skeleton = new Skeleton(GameAssets.INSTANCE.mineSkeleton);
	    		stateData = new AnimationStateData(GameAssets.INSTANCE.mineSkeleton);
	    		skeleton.setSkin(GameAssets.INSTANCE.mineSkeleton.getSkins().first());
	    		health = 70;
	    		yOffset = -35;
	    		break;
			case LevelScreen.TYPE_MINE_B: 
	    		skeleton = new Skeleton(GameAssets.INSTANCE.mineSkeleton);
	    		stateData = new AnimationStateData(GameAssets.INSTANCE.mineSkeleton);
	    		skeleton.setSkin(GameAssets.INSTANCE.mineSkeleton.getSkins().first());
	    		health = 70;
	    		yOffset = -35;
	    		break;
			case LevelScreen.TYPE_MINE_C: 
	    		skeleton = new Skeleton(GameAssets.INSTANCE.mineSkeleton);
	    		stateData = new AnimationStateData(GameAssets.INSTANCE.mineSkeleton);
	    		skeleton.setSkin(GameAssets.INSTANCE.mineSkeleton.getSkins().first());
	    		health = 70;
	    		yOffset = -35;
	    		break;
			case LevelScreen.TYPE_SPIKE: 
	    		skeleton = new Skeleton(GameAssets.INSTANCE.spikeSkeleton);
	    		stateData = new AnimationStateData(GameAssets.INSTANCE.spikeSkeleton);
	    		skeleton.setSkin(GameAssets.INSTANCE.spikeSkeleton.getSkins().first());
	    		health = 70;	
	    		yOffset = -35;
	    		break;
	    	default: 
	    		skeleton = new Skeleton(GameAssets.INSTANCE.enemy13Skeleton);
	    		stateData = new AnimationStateData(GameAssets.INSTANCE.enemy13Skeleton);
	    		skeleton.setSkin(GameAssets.INSTANCE.enemy13Skeleton.getSkins().first());
	    		break;
		}
		// A thrower skips the switch entirely, so this block is its only source of skeleton and
		// state data.
		if (thrower){
    		skeleton = new Skeleton(GameAssets.INSTANCE.bomberSkeleton);
    		stateData = new AnimationStateData(GameAssets.INSTANCE.bomberSkeleton);
    		skeleton.setSkin(GameAssets.INSTANCE.bomberSkeleton.getSkins().first());
    		health = 70;
    		yOffset = -35;
		}
    	// pacifist and guard depend only on the type, so a thrower of the spike or eater type
    	// still gets them.
    	if (type == LevelScreen.TYPE_SPIKE){
    		pacifist = true;
    	}
    	if (type == LevelScreen.TYPE_EATER){
    		guard = true;
    	}
		this.player = player; 
		originX = 100;
		originY = 200;
		this.stationary = stationary;
		moveSpeed = 1.2f;
		this.index = index;
    	skeletonRenderer = new SkeletonRenderer();
    	// Parks the skeleton at (0, -200) and poses it so it has a valid world transform before
    	// the first update moves it onto the body.
    	skeleton.setX(0f);
    	skeleton.setY(-200f);
    	skeleton.updateWorldTransform();
        animState = new AnimationState(stateData);
        // Bosses play "run" followed by the type minus 40, e.g. a type value of 42 asks for
        // "run2", so the skeleton data must contain that animation.
        if (isBoss == false)
        	animState.setAnimation("run", true);
        else 
        	animState.setAnimation("run" + String.valueOf(type - 40), true);
        // findEvent returns null when the skeleton defines no such event; the listener then
        // compares against null and never reacts.
        EventData deathEvent = skeleton.getData().findEvent("dead");
        animState.addListener(new DeathListener(this, deathEvent));
        EventData throwEvent = skeleton.getData().findEvent("throw");
        animState.addListener(new ThrowListener(this, throwEvent, world));
    	this.body = body;
	}

    /**
     * Called from update on every update in which the creature stalls or moves vertically;
     * turnTimer turns those repeated calls into at most one reversal per 200 updates.
     */
    private void toggleDirection(){
		if (turnTimer <= 0){
			movingLeft = !movingLeft;
			turnTimer = 200;		
		}
	}

	/**
	 * Plays the type-numbered attack animation once at triple speed, e.g. "attack2" for a type
	 * value of 42, but leaves attackTimer alone, so if the timer is already below zero the next
	 * update clears attacking again.
	 */
	public final void startAttack() {
		if (attacking == false){
			animState.clearAnimation();
	    	skeleton.setToSetupPose();
	        animState.setAnimation("attack" + String.valueOf(type - 40), false);
	        animState.setTimeScale(3f);
			attacking = true;		
		}
	}

    /**
     * Position, tilt and facing are written first, the animation is applied next, and only then
     * does the method use the settled state to pick the run animation and set the body velocity;
     * the dead branch at the end overrides all movement.
     */
    public final void update(float deltaTime){
    	// MathUtils.random(1, 100) is inclusive at both ends, so a roaming lunge starts on about
    	// one update in a hundred.
    	if (com.badlogic.gdx.math.MathUtils.random(1, 100) == 10){
        	if (dead == false && pacifist == false && isBoss == false)
        		lungeAtPlayer(true);
    	}
		// Starting from 50, the timer runs 49 down to 0 and hides the skeleton on 45, 40, ... 0,
		// giving ten hidden frames over fifty updates.
		if (hitFlashTimer > 0){
			hitFlashTimer--;
			if (hitFlashTimer % 5 == 0){
				flashVisible = false;
			}else{
				flashVisible = true;
			}
			
		}else{
			flashVisible = true;
		}
		// Between lunges attackTimer keeps falling below zero; only its sign is tested.
		attackTimer--;
		if (attackTimer < 0)
			if (attacking == true)
				attacking = false;

		if (skeleton != null){
			if (body != null){
		    	// E.g. a body at y = 2.5 m with yOffset -35 puts the skeleton at 215 px.
		    	skeleton.setX(body.getPosition().x * 100);
		    	skeleton.setY(body.getPosition().y * 100 + yOffset);
		    	skeleton.setFlipX(facingRight);
				// The rotation is truncated to whole degrees and sorted into bands; an angle in a
				// gap between bands, such as 42, keeps the base and offsets from the previous
				// update.
				int angle = (int) Math.toDegrees(body.getTransform().getRotation());
				if (angle > -40 && angle < 40){
					angleBase = 0;
					angleOffsetA = 0;
					angleOffsetB = -45;
					angleOffsetC = 45;
					angleOffsetD = 0;
				}
				if (angle > 45 && angle < 125){
					angleBase = 90;
					angleOffsetA = 0;
					angleOffsetB = 0;
					angleOffsetC = 0;
					angleOffsetD = 0;
				}
				if (angle > 135 && angle < 215){
					angleBase = 180;
					angleOffsetA = 0;
					angleOffsetB = 0;
					angleOffsetC = 0;
					angleOffsetD = 0;
				}
				if (angle > -125 && angle < -45){
					angleBase = 90;
					angleOffsetA = -45;
					angleOffsetB = -45;
					angleOffsetC = 45;
					angleOffsetD = 45;
				}
				if (angle > -215 && angle < -135){
					angleBase = -180;
					angleOffsetA = -45;
					angleOffsetB = 0;
					angleOffsetC = 0;
					angleOffsetD = 45;
				}
				// The tilt is the rotation's magnitude less the band base, e.g. 100 or -100
				// degrees both fall in a 90 band and give 10.
				float totalAngle = Math.abs((float) Math.toDegrees(body.getTransform().getRotation())) - angleBase;
				
				// The root bone's setup rotation is only rewritten when the body is not spinning
				// and no attack window is running; otherwise the last written value stays.
				if (Math.abs(body.getAngularVelocity()) < 0.01){
					if (attackTimer < 0){
						if (body.getLinearVelocity().y > 0.1) {
							if (facingRight)
								skeleton.getRootBone().getData().setRotation(-totalAngle + angleOffsetA);
							else skeleton.getRootBone().getData().setRotation(totalAngle + angleOffsetB);
						}else{
							if (body.getLinearVelocity().y < -0.1) {
								if (facingRight)
									skeleton.getRootBone().getData().setRotation(-totalAngle + angleOffsetC);
								else skeleton.getRootBone().getData().setRotation(totalAngle + angleOffsetD);
							}else{
								skeleton.getRootBone().getData().setRotation(totalAngle);
							}
						}
					}
				}
			}
		}
		// turnTimer stops at 0, while turnCooldown is allowed to go negative and is reset to 5
		// each time facing changes.
		if (turnTimer > 0)
			turnTimer--;
		turnCooldown--;
		// A zero horizontal velocity counts as facing left.
		if (stationary == false && attacking == false && pacifist == false && dead == false){
			if (body.getLinearVelocity().x <= 0 && turnCooldown < 0) {
		    	facingRight = false;
		    	turnCooldown = 5;
			}
			if (body.getLinearVelocity().x > 0 && turnCooldown < 0) {
		    	facingRight = true;
		    	turnCooldown = 5;
			}
		}
    	// The animation must be advanced and applied before skeleton.updateWorldTransform() recomputes the pose, or
    	// the drawn frame lags by one update.
    	animState.update(deltaTime);
    	animState.apply(skeleton);
    	skeleton.updateWorldTransform();
		frames ++;
		if (dead == false){
			// A horizontal stall, or a vertical speed above 0.2, asks for a reversal once the
			// attack window is over; toggleDirection decides whether it happens.
			if (Math.abs(body.getLinearVelocity().x) < 0.1f && attacking == false && dead == false && attackTimer < 0){
				toggleDirection();
			}
			if (Math.abs(body.getLinearVelocity().y) > 0.2f && attacking == false && dead == false && attackTimer < 0){
				toggleDirection();
			}
			// runStarted makes the run animation restart once, on the first settled update after
			// construction or a lunge, rather than every frame; the remaining assignments reset
			// the chase-related flags.
			if (attacking == false && pacifist == false && thrower == false) {
				// Resume running unless moving vertically or guarding (ignored in low gravity)
				boolean settled = true;
				// In low gravity, vertical motion and guard are ignored, so the creature counts as
				// settled on every update.
				if (LevelScreen.lowGravity == false){
					if (body.getLinearVelocity().y < -0.03 || body.getLinearVelocity().y > 0.03 || guard)
						settled = false;
				}
				if (settled){
					if (runStarted == false){
						animState.clearAnimation();
				    	skeleton.setToSetupPose();
				    	if (isBoss == false)
				    		animState.setAnimation("run", true);
				    	else
				    		animState.setAnimation("run" + String.valueOf(type - 40), true);
				        animState.setTimeScale(1.2f);
						idleTimer = 100;
					}
					runStarted = true;
					attacking = false;
					stunned = false;
					dead = false;
					awake = false;
					chasing = false;
				}
			}
			if (body != null){		
				if (stationary == false){
					// turned latches the first time the creature moves right faster than 1 m/s
					// while its walking direction is right.
					if (body.getLinearVelocity().x > 1 && movingLeft == false && turned == false){
						turned = true;
					}
					
					// Only x is driven and the vertical velocity is kept, so gravity still acts;
					// e.g. moveSpeed 1.2 gives an x velocity of -1.2 while movingLeft.
					if (attackTimer < 0 ){
						if (movingLeft)
							body.setLinearVelocity(-moveSpeed, body.getLinearVelocity().y);
						else body.setLinearVelocity(moveSpeed, body.getLinearVelocity().y);
					}else{
						body.setLinearVelocity(0f, body.getLinearVelocity().y);
					}
			
				}else{
					body.setLinearVelocity(0f, body.getLinearVelocity().y);
					// Stationary creatures turn toward the player
					if (pacifist == false && isBoss == false)
						skeleton.setFlipX(body.getPosition().x > player.body.getPosition().x ? forceFacing : !forceFacing);
					// A stationary thrower lunges every 101 updates; the thrown object itself is
					// spawned by ThrowListener when the animation fires its throw event.
					if (thrower){
						throwTimer--;
						if (throwTimer < 0){
							throwTimer = 100;
							lungeAtPlayer(false);
						}
					}
				}
			}
		}else{
			// Dead creatures are held still in both axes on every update, including bosses, whose
			// bodies die leaves active.
			body.setLinearVelocity(0f, 0f);
		}
    }
    
    /**
     * Begins and ends its own batch, so it must not be called while that batch is already drawing.
     * E.g. with viewRect.x 1000 and width 800, a body at x = 9.5 m gives 950 + 60 = 1010 > 1000
     * and 950 - 60 = 890 <= 1800, so it passes horizontally.
     */
    public final void render(PolygonSpriteBatch batch){
    	batch.begin();
        // Once DeathListener sets deathFinished, nothing more is drawn.
        if (deathFinished == false){
			if (flashVisible == true && isBoss == false){
	    		// Culls against the view rectangle with margins of 60 px horizontally and 200 px
	    		// vertically. Bosses are tested horizontally only and skip the flash; a hidden flash
	    		// frame draws nothing.
	    		if (body.getPosition().x * 100 + 60 > LevelScreen.viewRect.x && body.getPosition().x * 100 - 60 <= LevelScreen.viewRect.x + LevelScreen.viewRect.width
	    				&& body.getPosition().y * 100 + 200 > LevelScreen.viewRect.y && body.getPosition().y * 100 - 200 <= LevelScreen.viewRect.y + LevelScreen.viewRect.height)
	    			skeletonRenderer.draw(batch, skeleton);
			}else if (isBoss == true){
	    		if (body.getPosition().x * 100 + 60 > LevelScreen.viewRect.x && body.getPosition().x * 100 - 60 <= LevelScreen.viewRect.x + LevelScreen.viewRect.width)
	    			skeletonRenderer.draw(batch, skeleton);
			}
        }
		batch.end();
	}

    /**
     * keepFacing true is the random roam lunge and leaves facing unchanged. false turns the creature
     * toward the player, except for bosses, pacifists and frozen creatures.
     */
    public final void lungeAtPlayer(boolean keepFacing){
    	// The animation and timer start only when not already attacking, so repeated calls during
    	// an attack just reassign the flags below.
    	if (attacking == false){
			animState.clearAnimation();
	        animState.addAnimation("attack", false, 2f);
	        // The second setTimeScale call replaces the first, so the queued attack and run both
	        // play at 1.2.
	        animState.setTimeScale(1f);
	        animState.addAnimation("run", true, 0f);
	        animState.setTimeScale(1.2f);
	        // Holds the creature still horizontally for the next 70 updates; walking resumes on
	        // the 71st, when the decrement takes the timer to -1.
	        attackTimer = 70;
    	}
        // Clearing runStarted lets update restart the run animation once the attack ends.
        runStarted = false;
        attacking = true;
        stunned = false;
        dead = false;
        
        // The four branches reduce to facing the player's side: a player to the left gives
        // facingRight false, a player to the right gives true, and an equal x leaves it unchanged,
        // whatever the current flip. Update re-derives facing from velocity only when attacking is
        // false, so this facing holds during the attack.
        if (isBoss == false && pacifist == false){
			if (keepFacing == false && frozen == false){
		        if (player.body.getPosition().x < body.getPosition().x && (skeleton.getFlipX() == false)) {
		        	facingRight = false;
		        }else{
			        if (player.body.getPosition().x < body.getPosition().x && (skeleton.getFlipX() == true)) {
			        	facingRight = false;
			        }else{
				        if (player.body.getPosition().x > body.getPosition().x && (skeleton.getFlipX() == true)) {
				        	facingRight = true;
				        }else{
				        	if (player.body.getPosition().x > body.getPosition().x && (skeleton.getFlipX() == false)) {
				        		facingRight = true;
					        }
				        }
			        }
				}
			}
		}
	}

	/**
	 * Pacifists take no damage. Each hit removes 20, and the flash starts only while health stays
	 * above zero; reaching zero does not kill the creature here, so die has to be called
	 * separately.
	 */
	public final void takeDamage() {
		
		if (pacifist == false){
			health -= 20;
			if (health > 0)
				hitFlashTimer = 50;	
		}
	}
	
	/**
	 * playerAbove true bounces the player up with an impulse of 7 unless gravity is low. Bosses
	 * skip the animation but are still marked dead.
	 */
	public final void die(boolean playerAbove){
		if (isBoss == false){
			// The dead check makes the animation, sound and body deactivation happen only once,
			// even if die is called again.
			if (dead == false){
				if (playerAbove)
					if (LevelScreen.lowGravity == false){
						// Zeroing the player's vertical velocity first gives the same bounce
						// whether the player was falling or rising.
						player.body.setLinearVelocity(player.body.getLinearVelocity().x, 0f);
						player.body.applyLinearImpulse(0f, 7f, player.body.getWorldCenter().x, player.body.getWorldCenter().y);
					}
				alive = false;
				animState.clearAnimation();
		    	skeleton.setToSetupPose();
		        animState.setAnimation("dead", false);
		        animState.setTimeScale(0.7f);
				// setActive(false) takes the body out of the physics simulation, though update
				// still writes its velocity.
				body.setActive(false);
				Music.INSTANCE.playSound(GameAssets.INSTANCE.enemyDieSound);
			}
		}
		// These flags are also set for bosses, so update stops a boss's motion even though it
		// keeps its current animation.
		stunned = false;
		attacking = false;
        runStarted = false;
        dead = true;
	}
	
	public final Body getBody() {
		return body;
	}
	
	public final Vector2 getPosition() {
		// Returns a new vector, so callers may change it without moving the body.
		return new Vector2(body.getPosition().x, body.getPosition().y);
	}
	
	public final boolean isDeathFinished() {
		return deathFinished;
	}

	public final boolean isAlive(){
		return alive;
	}
	public final int getHealth(){
		return health;
	}

	public final int getIndex() {
		return index;
	}

	public final int getType() {
		return type;
	}

	/**
	 * Only drops this creature's references; the shared skeleton data in GameAssets is left alone.
	 */
	public final void dispose() {
		skeleton = null;
    	skeletonRenderer = null;
        animState = null;
        stateData = null;
	}

    /**
     * Plays "eating" once at half speed. Nothing in this class clears eating, so later calls do
     * nothing, and the result is always false.
     */
    public final boolean eat(){
    	if (eating == false){
			animState.clearAnimation();
	    	skeleton.setToSetupPose();
	        animState.setAnimation("eating", false);
	        animState.setTimeScale(0.5f);
			eating = true;
    	}
    	return false;		
    }
}
