/*
 * Patrolling enemy whose Spine skeleton follows its physics body. Once activated, it pushes itself
 * left or right at a speed set by type, reverses whenever it stalls, and now and then stops for a
 * random pause animation. attackTimer blocks flipping and moving while a pause or attack plays.
 * takeDamage lowers health and starts a hurt flash. die starts the "dead" animation, and the
 * listener sets dead when that animation's "dead" event fires.
 */
package com.lanbevio.game.entity;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.Music;

public final class Enemy2 {
	float speed;
	Boolean facingRight = true;	
	
	/**
	 * These start values make the first move leftward. Facing right needs turnedLeft, which stays
	 * false until a left move sets it. Neither flag is ever cleared, so after that every eligible
	 * update pushes the body.
	 */
	boolean turnedLeft = false;
	boolean turnedRight = true;	
	
	/**
	 * Starting at 100 makes a new enemy flash for its first 100 updates.
	 */
	int hurtTimer = 100;
	boolean visible = true;	
	int attackTimer = 0;
	
	boolean running;
	boolean attacking;
	boolean leaping;
	boolean dead;
	private boolean dying;
	
	int maxHealth;
	int type;
	 int turnTimer = 0;

	Body body;
	Player player;
	int health;
	int roll;
	boolean activated;

	public Enemy2(Body body, int health, int type, Player player) {
		// Types 1 and 2 move at 2, types 3 and 4 at 4; any other type keeps speed 0.
		if(type==1) speed = 2.0f;
		if(type==2) speed = 2.0f;
		if(type==3) speed = 4.0f;
		if(type==4) speed = 4.0f;
		
		this.body = body;
		this.player = player;
		this.health = health;	
		this.type = type;
		
		maxHealth = health;

		skeleton = new com.esotericsoftware.spine.Skeleton(GameAssets.INSTANCE.spareSkeleton14);
		stateData = new com.esotericsoftware.spine.AnimationStateData(GameAssets.INSTANCE.spareSkeleton14);
		skeleton.setSkin(GameAssets.INSTANCE.spareSkeleton14.getSkins().first());
		renderer = new com.esotericsoftware.spine.SkeletonRenderer();

		skeleton.setX(0);
		skeleton.setY(-200);
		skeleton.updateWorldTransform();
		animationState = new com.esotericsoftware.spine.AnimationState(stateData);
		animationState.setAnimation("attack", true);
		
		com.esotericsoftware.spine.EventData deathEvent =  skeleton.getData().findEvent("dead");
		animationState.addListener(new EnemyDeathListener(this, deathEvent));
	}
	
	
	/**
	 * Restarts the run loop only when not already running, so the per-update calls below do not
	 * reset it. Type 4 runs at 2.0 instead of 1.2.
	 */
	private void resetState() {
		if (!running) {
			animationState.clearAnimation();
			skeleton.setToSetupPose();
			animationState.setAnimation("run", true);
			if(type!=4) animationState.setTimeScale(1.2f);
			else animationState.setTimeScale(2.0f);
		}
		running = true;
		attacking = false;
		leaping = false;
		dying = false;
	}	
	
	public void attackPlayer() {
		if (!attacking) {
			// Turns toward the player, unflipped when the player is to the left, matching the
			// movement flip in update.
			if(player.body.getPosition().x < body.getPosition().x && skeleton.getFlipX()) {
				skeleton.setFlipX(false);
			} else if(player.body.getPosition().x > body.getPosition().x && !skeleton.getFlipX()) {
				skeleton.setFlipX(true);
			}
			animationState.clearAnimation();
			attackTimer = 50;
			animationState.addAnimation("attack", false, 2.0f);
			animationState.setTimeScale(0.5f);
			animationState.addAnimation("run", true, 0.0f);
			animationState.setTimeScale(1.2f);
		}
	}

	public void update(float delta) {
		if (skeleton != null) {
			// The roll is an inclusive 1 to 300 int, so the pause fires on about one update in
			// 300. It stops the body and holds movement for attackTimer updates: 120 for type 1,
			// 50 for types 2 and 3, 30 for type 4.
			roll = MathUtils.random(1, 300);
			
			attackTimer--;
			if(roll==29 && !dying && activated) {
				animationState.clearAnimation();
				if(type ==1) {
					attackTimer = 120;
					animationState.addAnimation("attack", false, 1.7f);
					animationState.setTimeScale(0.5f);	
				}
				if(type ==2) {
					attackTimer = 50;
					animationState.addAnimation("idle", false, 1.7f);
					animationState.setTimeScale(0.5f);	
				}
				if(type ==3) {
					attackTimer = 50;
					animationState.addAnimation("idle", false, 1.0f);
					animationState.setTimeScale(0.5f);	
				}
				if(type ==4) {
					attackTimer = 30;
					animationState.addAnimation("idle", false, 1.7f);
					animationState.setTimeScale(0.5f);	
				}				
				animationState.addAnimation("run", true, 0.0f);
				if(type!=4) animationState.setTimeScale(1.2f);
				else animationState.setTimeScale(2.0f);
				body.setLinearVelocity(0, 0);
			}
			
			// flash while hurt
			if(hurtTimer > 0) {
				hurtTimer--;
				// Hidden on every fifth decrement: from 50, invisible at 45, 40, down to 0.
				if((hurtTimer%5)==0) {
					visible = false;
				} else 	visible = true;
			} else {
				visible = true;
			}
			if (skeleton != null) {
				if (body != null) {
					skeleton.setX(body.getPosition().x * 100f);
					skeleton.setY(body.getPosition().y * 100f - 30f);
				}
	
				turnTimer--;
				// Flips happen at most once per 10 updates and never while attackTimer is still
				// counting down.
				if (turnTimer < 0 && attackTimer < 0) {
					if (body!=null && body.getLinearVelocity().x < 0) {
						skeleton.setFlipX(false);
						turnTimer = 10;
					} else if (body!=null && body.getLinearVelocity().x > 0) {
						skeleton.setFlipX(true);
						turnTimer = 10;
					}
				}
				animationState.update(delta);
				animationState.apply(skeleton);
				skeleton.updateWorldTransform();
				
	
				// A stalled body, with horizontal speed under 0.2, reverses facing. From rest,
				// facingRight turns false and the branch below sets velocity to -speed.
				if (attackTimer < 0 && Math.abs(body.getLinearVelocity().x) < 0.2f && !attacking) {
					facingRight = !facingRight;
				}		
				if (!dying && attackTimer < 0 && activated) {
					if (facingRight) {
						if (turnedLeft) {
							if (!attacking) {
								body.setLinearVelocity(speed, body.getLinearVelocity().y);
							}
							resetState();
							turnedRight = true;
						}
					} else {
						if (turnedRight) {
							if (!attacking) {
								body.setLinearVelocity(-speed, body.getLinearVelocity().y);
							}
							resetState();
							turnedLeft = true;
						}
					}
				}			
				
			}
		}
	}
	
	public void render(com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch batch) {
		batch.begin();
		if (visible) {
			renderer.draw(batch, skeleton);
		}
		batch.end();
	}
	
	public void takeDamage() {
		// Each hit removes 20, so 50 health goes to 30, 10, then -10. The last hit starts no
		// flash, and die is not called here.
		health -= 20;		
		if(health>0) hurtTimer = 50;		
	}
	
	public void die() {
		// The guard stops repeated calls from restarting "dead" or replaying the sound.
		if(!dying) {			
			animationState.clearAnimation();
			skeleton.setToSetupPose();
			animationState.setAnimation("dead", false);
			animationState.setTimeScale(0.5f);
	
			body.setActive(false);

	    	Music.INSTANCE.playSound(GameAssets.INSTANCE.enemyDieSound);
		}
		
		leaping = false;
		attacking = false;
		running = false;		
		dying = true;
	}
	
	public boolean isDead() {
		return dead;
	}

	public int getHealth() {
		return health;
	}

	public void activate(){
		activated = true;
	}

	public Body getBody() {
		return body;
	}


	private com.esotericsoftware.spine.Skeleton skeleton;
	private com.esotericsoftware.spine.AnimationStateData stateData;
	public com.esotericsoftware.spine.SkeletonRenderer renderer;
	private com.esotericsoftware.spine.AnimationState animationState;

}
