/*
 * Spine-animated boss that, once start has built its skeleton, loops a "start" pose until the
 * trigger rectangle overlaps its fixed 7-by-70 body rectangle. It then freezes the level, plays
 * "begin", and later hides the player and registers itself as the player's notifier. From then on
 * its skeleton follows the player's body and the play methods swap its animation. When phaseTimer
 * hits zero it plays "end", locks input and counts down two timers. The outro timer restores the
 * player's flags, and cooldown sets exitReady. Listeners on the "end" and "hide" events toggle
 * player visibility.
 */
package com.lanbevio.game.entity;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.lanbevio.game.level.LevelScreen;
import com.lanbevio.game.assets.GameAssets;

public final class Boss {
	Vector2 position;
	/**
	 * Starting at -12 keeps both the countdown (needs > 0) and the hand-back check (== 10) from
	 * firing before engagement.
	 */
	int introTimer = -12;
	int outroTimer = 125;
	/**
	 * Engagement needs cooldown < 0. A defeat sets it to 150 and it only counts down to 0, so the
	 * boss can be engaged once.
	 */
	int cooldown = -1;
	int phaseTimer;
	boolean started = false;
	boolean engaged, defeated, exitReady;

	boolean facingRight;
	LevelScreen game;
	Rectangle bodyBounds;
	Rectangle triggerArea;
	Player player;

	public Boss(Vector2 position, boolean facingRight, Rectangle triggerArea, Player player, LevelScreen game, int phaseTimer) {
		this.phaseTimer = phaseTimer;
		this.player = player;
		this.position = position;
		this.game = game;
		this.facingRight = facingRight;

		bodyBounds = new Rectangle(position.x,
				position.y, 7, 70);
		this.triggerArea = triggerArea;
	}

	/**
	 * Must run before update, draw or any play method, since they all use the skeleton and
	 * animation state created here.
	 */
	public void start() {
		started = true;
		renderer = new com.esotericsoftware.spine.SkeletonRenderer();
		skeleton = new com.esotericsoftware.spine.Skeleton(GameAssets.INSTANCE.bossSkeleton);
		skeleton.setX(position.x);
		skeleton.setY(position.y);
		skeleton.setFlipX(!facingRight);
		skeleton.updateWorldTransform();
		stateData = new com.esotericsoftware.spine.AnimationStateData(GameAssets.INSTANCE.bossSkeleton);
		animationState = new com.esotericsoftware.spine.AnimationState(stateData);
		skeleton.setSkin(GameAssets.INSTANCE.bossSkeleton.getSkins().first());
		animationState.setAnimation("start", true);
		animationState.setTimeScale(1.2f);

		com.esotericsoftware.spine.EventData endEvent =  GameAssets.INSTANCE.bossSkeleton.findEvent("end");
		animationState.addListener(new BossEndListener(this, endEvent));
		
		com.esotericsoftware.spine.EventData hideEvent =  GameAssets.INSTANCE.bossSkeleton.findEvent("hide");
		animationState.addListener(new BossHideListener(this, hideEvent));
	}

	public void update(float delta) {
		if (started) {
			animationState.update(delta);
			animationState.apply(skeleton);
			skeleton.updateWorldTransform();			

			// The static bird-level flag must be off, and it is switched on here, which blocks
			// engagement while it stays set. Input is locked and the world frozen for 250 updates
			// while "begin" plays.
			if (cooldown < 0 && triggerArea.overlaps(bodyBounds) && !LevelScreen.isBirdLevel && !engaged) {
				introTimer = 250;
				game.acceptsInput = false;
				LevelScreen.freezeTimer = 250;
				player.body.setLinearVelocity(0, 0);
				animationState.clearAnimation();
				skeleton.setToSetupPose();
				animationState.setAnimation("begin", true);
				animationState.setTimeScale(1.0f);
				player.playPowerUp();
				engaged = true;
				LevelScreen.isBirdLevel = true;
			}			
			if (engaged && introTimer > 0) {
				// The timer is set to 250 and decremented in the same update, so it reaches 10 on
				// the 240th update counting the engaging one.
				introTimer--;
			}			
			if (introTimer == 10) {
				game.acceptsInput = true;
				player.setNotifier(this);
				player.setVisible(false);	
				playRunAnimation();
			}					
			if (defeated) {
				// Starts on the update after defeat, so 125 reaches 1 on the 124th decrement. It
				// keeps going negative afterwards, so the reset runs once.
				outroTimer--;
				if(outroTimer==1) {
					game.acceptsInput = true;
					engaged = false;
					LevelScreen.isBirdLevel = false;	
					player.jumped = false;
					player.landed = false;
					player.idling = false;
					player.dead = false;				
					player.doubleJumped = false;
				}
			}			
			if (engaged && skeleton != null) {
				// Counts down every engaged update, including after defeat until the outro ends.
				// Only an exact zero ends the fight, so a starting value at or below zero never
				// triggers it.
				phaseTimer--;
				if (phaseTimer == 0) {
					defeated = true;
					player.body.setLinearVelocity(0, 0);
					LevelScreen.freezeTimer = 100;
					cooldown = 150;
					player.idle();
					game.acceptsInput = false;
					player.setNotifier(null);
					
					animationState.clearAnimation();
					skeleton.setToSetupPose();
					animationState.setAnimation("end", false);
					animationState.setTimeScale(1.0f);					
				}				
				
				// Body coordinates are scaled by 100 and lowered by 60. Facing mirrors the player
				// only while input is accepted, so it holds during the intro and end sequences.
				skeleton.setX(player.body.getPosition().x * 100f);
				skeleton.setY(player.body.getPosition().y * 100f - 60f);				
				if (game.acceptsInput)
					skeleton.setFlipX(player.isFacingLeft());
				
				position.x = skeleton.getX();
				position.y = skeleton.getY();				
			}		

		} 
		
		// Runs even when not started. 150 is decremented on the defeat update itself, so it
		// reaches 5 on the 145th update counting that one.
		if (cooldown > 0) {
			cooldown--;
			if(cooldown == 5) {
				exitReady = true;
			}
		}
		
	}

	public void draw(com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch batch) {
		if (started) {
			batch.begin();
			renderer.draw(batch, skeleton);
			batch.end();
		}		
	}

	public void playRunAnimation() {
		if (!defeated) {
			animationState.clearAnimation();
			skeleton.setToSetupPose();
			animationState.setAnimation("run", true);
			animationState.setTimeScale(1.2f);
		}
	}
	public void playWalkAnimation() {
		if (!defeated) {
			animationState.clearAnimation();
			skeleton.setToSetupPose();
			animationState.setAnimation("run", true);
			animationState.setTimeScale(1.2f);
		}
	}


	public void playSlopeUp() {
		if (!defeated) {
			animationState.clearAnimation();
			skeleton.setToSetupPose();
			// world 4 uses the run animation on slopes
			if(LevelScreen.worldNumber!=4){
				animationState.setAnimation("slop up", true);
			} else {
				animationState.setAnimation("run", true);
			}
			animationState.setTimeScale(1.2f);
		}
	}


	public void playIdle() {
		if (!defeated) {
			animationState.clearAnimation();
			skeleton.setToSetupPose();
			animationState.setAnimation("idle", true);
			animationState.setTimeScale(1.0f);
		}
	}

	public void playJumpStart() {
		if (!defeated) {
			animationState.clearAnimation();
			skeleton.setToSetupPose();
			animationState.setAnimation("jmp", false);
			animationState.setTimeScale(1.0f);
		}
	}

	public void playJumpRise() {
		if (!defeated) {
			animationState.clearAnimation();
			skeleton.setToSetupPose();
			animationState.setAnimation("jmp", false);
			animationState.setTimeScale(1.0f);
		}
	}

	public void playJumpFall() {
		animationState.clearAnimation();
		skeleton.setToSetupPose();
		animationState.setAnimation("jmp", false);
		animationState.setTimeScale(1.0f);
	}

	public void playRunOnce() {
		animationState.clearAnimation();
		skeleton.setToSetupPose();
		animationState.setAnimation("run", false);
		animationState.setTimeScale(1.0f);
	}

	/**
	 * Only acts when both animationState and skeleton exist, so a second call does nothing.
	 */
	public void stop() {
		if (animationState!=null && skeleton!=null) {
			started = false;
			skeleton = null;
			animationState.clearAnimation();
			renderer = null;
			stateData = null;
		}	
	}

	public Vector2 getPosition() {
		return position;
	}

	public boolean isExitReady() {
		return exitReady;
	}

	public int getPhaseTimer() {
		return phaseTimer;
	}

	public boolean isStarted() {
		return started;
	}	

	public void dispose() {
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
