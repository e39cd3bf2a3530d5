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

/**
 * Enemy driven by a physics body and a skeletal animation; the body is authoritative for position,
 * and the skeleton is moved onto it each update.
 */
public final class Creature {
	
	Body body;

	Boolean movingRight = true;
	boolean facingLeft;
	
	boolean runStarted, awake, chasing, attacking, stunned, deathFinished;

	public boolean dead;

    boolean testMode = false, normalMode = true, frozen;

	boolean turned;
	
	int idleTimer = 100;
	
	boolean alive = true;
	
	int turnTimer = 50;
	
	int attackTimer = 50;
	
	int health = 50;
	
	boolean stationary;
	
	float moveSpeed;
	
	int hitFlashTimer = 0;
	
	boolean flashVisible = true;
	
	int type, index, yOffset = 10, turnCooldown = 5, throwTimer = 100;

    boolean pacifist, guard, isBoss = false, eating = false, forceFacing = false, thrower;

	LevelScreen world;

	Player gameState;
	
	float originX, originY, angleBase = 0, angleOffsetA = 0, angleOffsetB = 0, angleOffsetC = 0, angleOffsetD = 0;
	
	int frames = 100;
	
	ab skeleton;
	private ae skeletonRenderer;
	private t skeletonData;
	private o animState;

	/**
	 * When the level is paused at construction the creature starts in test mode moving left. A
	 * thrower always uses the bomber skeleton with 70 health, whatever its type.
	 */
	public Creature(Body body, Player gameState, int type, boolean stationary, boolean thrower, int index, LevelScreen world){
		if (LevelScreen.isPaused){
			movingRight = false;
			testMode = true;
			normalMode = false;
		}
		// These three types count as bosses: they play animations named with the suffix type - 40,
		// never roam-lunge, and skip the hit flash and vertical view test in render.
		if (type == LevelScreen.TYPE_MINE_A || type == LevelScreen.TYPE_MINE_B || type == LevelScreen.TYPE_MINE_C){
			isBoss = true;
		}
		this.world = world;
		this.type = type;
		this.thrower = thrower;
		// Only non-throwers pick a skeleton by type; any type not listed falls back to the enemy13
		// skeleton and keeps the field defaults of 50 health and yOffset 10.
		if (thrower == false)
		switch (this.type){
			case 1: 
	    		skeleton = new ab(GameAssets.INSTANCE.enemy1Skeleton);
	    		skeletonData = new t(GameAssets.INSTANCE.enemy1Skeleton);
	    		skeleton.a((af) GameAssets.INSTANCE.enemy1Skeleton.a().c());
	    		health = 10;
	    		yOffset = -35;
	    		break;
			case 2: 
	    		skeleton = new ab(GameAssets.INSTANCE.enemy2Skeleton);
	    		skeletonData = new t(GameAssets.INSTANCE.enemy2Skeleton);
	    		skeleton.a((af) GameAssets.INSTANCE.enemy2Skeleton.a().c());
	    		health = 10;
	    		yOffset = -35;
	    		break;
			case 3: 
	    		skeleton = new ab(GameAssets.INSTANCE.enemy3Skeleton);
	    		skeletonData = new t(GameAssets.INSTANCE.enemy3Skeleton);
	    		skeleton.a((af) GameAssets.INSTANCE.enemy3Skeleton.a().c());
	    		health = 50;
	    		yOffset = -35;
	    		break;
			case 4: 
	    		skeleton = new ab(GameAssets.INSTANCE.enemy4Skeleton);
	    		skeletonData = new t(GameAssets.INSTANCE.enemy4Skeleton);
	    		skeleton.a((af) GameAssets.INSTANCE.enemy4Skeleton.a().c());
	    		health = 30;
	    		yOffset = -35;
	    		break;
			case 5: 
	    		skeleton = new ab(GameAssets.INSTANCE.enemy5Skeleton);
	    		skeletonData = new t(GameAssets.INSTANCE.enemy5Skeleton);
	    		skeleton.a((af) GameAssets.INSTANCE.enemy5Skeleton.a().c());
	    		health = 30;
	    		yOffset = -35;
	    		break;
			case 6: 
	    		skeleton = new ab(GameAssets.INSTANCE.enemy6Skeleton);
	    		skeletonData = new t(GameAssets.INSTANCE.enemy6Skeleton);
	    		skeleton.a((af) GameAssets.INSTANCE.enemy6Skeleton.a().c());
	    		health = 30;
	    		yOffset = -35;
	    		break;
			case 7: 
	    		skeleton = new ab(GameAssets.INSTANCE.enemy7Skeleton);
	    		skeletonData = new t(GameAssets.INSTANCE.enemy7Skeleton);
	    		skeleton.a((af) GameAssets.INSTANCE.enemy7Skeleton.a().c());
	    		health = 50;
	    		yOffset = -35;
	    		break;
			case 8: 
	    		skeleton = new ab(GameAssets.INSTANCE.enemy8Skeleton);
	    		skeletonData = new t(GameAssets.INSTANCE.enemy8Skeleton);
	    		skeleton.a((af) GameAssets.INSTANCE.enemy8Skeleton.a().c());
	    		health = 50;
	    		yOffset = -35;
	    		break;
			case 9: 
	    		skeleton = new ab(GameAssets.INSTANCE.enemy9Skeleton);
	    		skeletonData = new t(GameAssets.INSTANCE.enemy9Skeleton);
	    		skeleton.a((af) GameAssets.INSTANCE.enemy9Skeleton.a().c());
	    		health = 30;
	    		yOffset = -35;
	    		break;
			case 10: 
	    		skeleton = new ab(GameAssets.INSTANCE.enemy10Skeleton);
	    		skeletonData = new t(GameAssets.INSTANCE.enemy10Skeleton);
	    		skeleton.a((af) GameAssets.INSTANCE.enemy10Skeleton.a().c());
	    		health = 30;
	    		yOffset = -35;
	    		break;
			case 11: 
	    		skeleton = new ab(GameAssets.INSTANCE.enemy11Skeleton);
	    		skeletonData = new t(GameAssets.INSTANCE.enemy11Skeleton);
	    		skeleton.a((af) GameAssets.INSTANCE.enemy11Skeleton.a().c());
	    		health = 50;
	    		yOffset = -35;
	    		break;
			case 12: 
	    		skeleton = new ab(GameAssets.INSTANCE.enemy12Skeleton);
	    		skeletonData = new t(GameAssets.INSTANCE.enemy12Skeleton);
	    		skeleton.a((af) GameAssets.INSTANCE.enemy12Skeleton.a().c());
	    		health = 50;
	    		yOffset = -35;
	    		break;
			case 13: 
	    		skeleton = new ab(GameAssets.INSTANCE.enemy13Skeleton);
	    		skeletonData = new t(GameAssets.INSTANCE.enemy13Skeleton);
	    		skeleton.a((af) GameAssets.INSTANCE.enemy13Skeleton.a().c());
	    		health = 50;
	    		yOffset = -35;
	    		break;
			case 14: 
	    		skeleton = new ab(GameAssets.INSTANCE.enemy14Skeleton);
	    		skeletonData = new t(GameAssets.INSTANCE.enemy14Skeleton);
	    		skeleton.a((af) GameAssets.INSTANCE.enemy14Skeleton.a().c());
	    		health = 30;
	    		yOffset = -35;
	    		break;
			case 15: 
	    		skeleton = new ab(GameAssets.INSTANCE.enemy15Skeleton);
	    		skeletonData = new t(GameAssets.INSTANCE.enemy15Skeleton);
	    		skeleton.a((af) GameAssets.INSTANCE.enemy15Skeleton.a().c());
	    		health = 50;
	    		yOffset = -35;
	    		break;
			case 16: 
	    		skeleton = new ab(GameAssets.INSTANCE.enemy16Skeleton);
	    		skeletonData = new t(GameAssets.INSTANCE.enemy16Skeleton);
	    		skeleton.a((af) GameAssets.INSTANCE.enemy16Skeleton.a().c());
	    		health = 30;
	    		yOffset = -35;
	    		break;
			case 17: 
	    		skeleton = new ab(GameAssets.INSTANCE.enemy17Skeleton);
	    		skeletonData = new t(GameAssets.INSTANCE.enemy17Skeleton);
	    		skeleton.a((af) GameAssets.INSTANCE.enemy17Skeleton.a().c());
	    		health = 70;
	    		yOffset = -35;
	    		break;
			case 18: 
	    		skeleton = new ab(GameAssets.INSTANCE.enemy18Skeleton);
	    		skeletonData = new t(GameAssets.INSTANCE.enemy18Skeleton);
	    		skeleton.a((af) GameAssets.INSTANCE.enemy18Skeleton.a().c());
	    		health = 70;
	    		yOffset = -35;
	    		break;
			case 19: 
	    		skeleton = new ab(GameAssets.INSTANCE.enemy19Skeleton);
	    		skeletonData = new t(GameAssets.INSTANCE.enemy19Skeleton);
	    		skeleton.a((af) GameAssets.INSTANCE.enemy19Skeleton.a().c());
	    		health = 70;
	    		yOffset = -35;
	    		break;
			case 20: 
	    		skeleton = new ab(GameAssets.INSTANCE.enemy20Skeleton);
	    		skeletonData = new t(GameAssets.INSTANCE.enemy20Skeleton);
	    		skeleton.a((af) GameAssets.INSTANCE.enemy20Skeleton.a().c());
	    		health = 70;
	    		yOffset = -35;
	    		break;
			case 21: 
	    		skeleton = new ab(GameAssets.INSTANCE.enemy21Skeleton);
	    		skeletonData = new t(GameAssets.INSTANCE.enemy21Skeleton);
	    		skeleton.a((af) GameAssets.INSTANCE.enemy21Skeleton.a().c());
	    		health = 70;
	    		yOffset = -35;
	    		break;
			case 22: 
	    		skeleton = new ab(GameAssets.INSTANCE.enemy22Skeleton);
	    		skeletonData = new t(GameAssets.INSTANCE.enemy22Skeleton);
	    		skeleton.a((af) GameAssets.INSTANCE.enemy22Skeleton.a().c());
	    		health = 70;
	    		yOffset = -35;
	    		break;
			case 23: 
	    		skeleton = new ab(GameAssets.INSTANCE.spareSkeleton4);
	    		skeletonData = new t(GameAssets.INSTANCE.spareSkeleton4);
	    		skeleton.a((af) GameAssets.INSTANCE.spareSkeleton4.a().c());
	    		health = 70;
	    		yOffset = -35;
	    		break;
			case 24: 
	    		skeleton = new ab(GameAssets.INSTANCE.spareSkeleton5);
	    		skeletonData = new t(GameAssets.INSTANCE.spareSkeleton5);
	    		skeleton.a((af) GameAssets.INSTANCE.spareSkeleton5.a().c());
	    		health = 70;
	    		yOffset = -35;
	    		break;
			case 25: 
	    		skeleton = new ab(GameAssets.INSTANCE.spareSkeleton6);
	    		skeletonData = new t(GameAssets.INSTANCE.spareSkeleton6);
	    		skeleton.a((af) GameAssets.INSTANCE.spareSkeleton6.a().c());
	    		health = 70;
	    		yOffset = -35;
	    		break;
			case 26: 
	    		skeleton = new ab(GameAssets.INSTANCE.spareSkeleton7);
	    		skeletonData = new t(GameAssets.INSTANCE.spareSkeleton7);
	    		skeleton.a((af) GameAssets.INSTANCE.spareSkeleton7.a().c());
	    		health = 70;
	    		yOffset = -35;
	    		break;
			case 27: 
	    		skeleton = new ab(GameAssets.INSTANCE.spareSkeleton8);
	    		skeletonData = new t(GameAssets.INSTANCE.spareSkeleton8);
	    		skeleton.a((af) GameAssets.INSTANCE.spareSkeleton8.a().c());
	    		health = 70;
	    		yOffset = -35;
	    		break;
			case 28: 
	    		skeleton = new ab(GameAssets.INSTANCE.spareSkeleton9);
	    		skeletonData = new t(GameAssets.INSTANCE.spareSkeleton9);
	    		skeleton.a((af) GameAssets.INSTANCE.spareSkeleton9.a().c());
	    		health = 70;
	    		yOffset = -35;
	    		break;
			case 41: 
	    		skeleton = new ab(GameAssets.INSTANCE.spareSkeleton10);
	    		skeletonData = new t(GameAssets.INSTANCE.spareSkeleton10);
	    		skeleton.a((af) GameAssets.INSTANCE.spareSkeleton10.a().c());
	    		health = 70;
	    		yOffset = -35;
	    		break;
			case 42: 
	    		skeleton = new ab(GameAssets.INSTANCE.spareSkeleton10);
	    		skeletonData = new t(GameAssets.INSTANCE.spareSkeleton10);
	    		skeleton.a((af) GameAssets.INSTANCE.spareSkeleton10.a().c());
	    		health = 70;
	    		yOffset = -35;
	    		break;
			case 43: 
	    		skeleton = new ab(GameAssets.INSTANCE.spareSkeleton10);
	    		skeletonData = new t(GameAssets.INSTANCE.spareSkeleton10);
	    		skeleton.a((af) GameAssets.INSTANCE.spareSkeleton10.a().c());
	    		health = 70;
	    		yOffset = -35;
	    		break;
			case 50: 
	    		skeleton = new ab(GameAssets.INSTANCE.spareSkeleton11);
	    		skeletonData = new t(GameAssets.INSTANCE.spareSkeleton11);
	    		skeleton.a((af) GameAssets.INSTANCE.spareSkeleton11.a().c());
	    		health = 70;	
	    		yOffset = -35;
	    		break;
	    	default: 
	    		skeleton = new ab(GameAssets.INSTANCE.enemy13Skeleton);
	    		skeletonData = new t(GameAssets.INSTANCE.enemy13Skeleton);
	    		skeleton.a((af) GameAssets.INSTANCE.enemy13Skeleton.a().c());
	    		break;
		}
		if (thrower){
    		skeleton = new ab(GameAssets.INSTANCE.bomberSkeleton);
    		skeletonData = new t(GameAssets.INSTANCE.bomberSkeleton);
    		skeleton.a((af) GameAssets.INSTANCE.bomberSkeleton.a().c());
    		health = 70;
    		yOffset = -35;
		}
    	if (type == LevelScreen.TYPE_SPIKE){
    		pacifist = true;
    	}
    	if (type == LevelScreen.TYPE_EATER){
    		guard = true;
    	}
		this.gameState = gameState; 
		originX = 100;
		originY = 200;
		this.stationary = stationary;
		moveSpeed = 1.2f;
		this.index = index;
    	skeletonRenderer = new ae();
    	// Parks the skeleton off screen until the first update copies the body position onto it.
    	skeleton.a(0f);
    	skeleton.b(-200f);
    	skeleton.a();
        animState = new o(skeletonData);
        // Boss animation names carry type - 40, so a boss of type 41 plays "run1"; the skeleton
        // data must define such a name.
        if (isBoss == false)
        	animState.a("run", true);
        else 
        	animState.a("run" + String.valueOf(type - 40), true);
        // Both listeners compare against these event objects by identity, so they must come from
        // the same skeleton data the animation state uses.
        y deathEvent = skeleton.c().e("dead");
        animState.a(new DeathListener(this, deathEvent));
        y throwEvent = skeleton.c().e("throw");
        animState.a(new ThrowListener(this, throwEvent, world));
    	this.body = body;
	}

    /**
     * Flips patrol direction at most once per 200 frames; calls made while the timer is running
     * are ignored.
     */
    private void toggleDirection(){
		if (turnTimer <= 0){
			movingRight = !movingRight;
			turnTimer = 200;		
		}
	}

	/**
	 * Starts a one-shot boss attack at triple speed; it does nothing while an attack is already
	 * flagged. Non-boss types would look up "attack" with type - 40 appended.
	 */
	public final void startAttack() {
		if (attacking == false){
			animState.a();
	    	skeleton.b();
	        animState.a("attack" + String.valueOf(type - 40), false);
	        animState.b(3f);
			attacking = true;		
		}
	}

    /**
     * Runs once per frame; timers count frames, not seconds.
     */
    public final void update(float deltaTime){
    	// About a 1 in 100 chance per frame that a living, non-pacifist, non-boss creature lunges.
    	if (com.badlogic.gdx.math.c.a(1, 100) == 10){
        	if (dead == false && pacifist == false && isBoss == false)
        		lungeAtPlayer(true);
    	}
		if (hitFlashTimer > 0){
			hitFlashTimer--;
			// While the flash timer runs, every fifth frame is hidden, so a 50-frame hit gives 10
			// blink frames.
			if (hitFlashTimer % 5 == 0){
				flashVisible = false;
			}else{
				flashVisible = true;
			}
			
		}else{
			flashVisible = true;
		}
		// attackTimer keeps falling below zero; "attackTimer < 0" is the test for an attack
		// cooldown having ended.
		attackTimer--;
		if (attackTimer < 0)
			if (attacking == true)
				attacking = false;

		if (skeleton != null){
			if (body != null){
		    	// The body works in metres and the skeleton in pixels, at a scale of 100 pixels
		    	// per metre.
		    	skeleton.a(body.b().d * 100);
		    	skeleton.b(body.b().e * 100 + yOffset);
		    	skeleton.a(facingLeft);
				// The angle bands leave gaps, such as 40 to 45 degrees; within a gap the offsets
				// from the previous frame stay in use.
				int angle = (int) Math.toDegrees(body.a().b());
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
				float totalAngle = Math.abs((float) Math.toDegrees(body.a().b())) - angleBase;
				
				// The skeleton root is tilted only while the body is not rotating and no attack
				// cooldown is active. The tilt direction depends on the sign of vertical velocity
				// and on facing.
				if (Math.abs(body.g()) < 0.01){
					if (attackTimer < 0){
						if (body.f().e > 0.1) {
							if (facingLeft)
								skeleton.e().b().a(-totalAngle + angleOffsetA);
							else skeleton.e().b().a(totalAngle + angleOffsetB);
						}else{
							if (body.f().e < -0.1) {
								if (facingLeft)
									skeleton.e().b().a(-totalAngle + angleOffsetC);
								else skeleton.e().b().a(totalAngle + angleOffsetD);
							}else{
								skeleton.e().b().a(totalAngle);
							}
						}
					}
				}
			}
		}
		if (turnTimer > 0)
			turnTimer--;
		turnCooldown--;
		if (stationary == false && attacking == false && pacifist == false && dead == false){
			// Facing follows the sign of horizontal velocity, with at most one change every 5
			// frames so it does not flicker near zero speed.
			if (body.f().d <= 0 && turnCooldown < 0) {
		    	facingLeft = false;
		    	turnCooldown = 5;
			}
			if (body.f().d > 0 && turnCooldown < 0) {
		    	facingLeft = true;
		    	turnCooldown = 5;
			}
		}
    	// The animation must be advanced and applied before skeleton.a() recomputes the pose, or
    	// the drawn frame lags by one update.
    	animState.a(deltaTime);
    	animState.a(skeleton);
    	skeleton.a();
		frames ++;
		float i = body.g();
		if (dead == false){
			// A creature that has stalled horizontally or is moving fast vertically reverses
			// direction, subject to the turnTimer cooldown.
			if (Math.abs(body.f().d) < 0.1f && attacking == false && dead == false && attackTimer < 0){
				toggleDirection();
			}
			if (Math.abs(body.f().e) > 0.2f && attacking == false && dead == false && attackTimer < 0){
				toggleDirection();
			}
			if (attacking == false && pacifist == false && thrower == false) {
				// Resume running unless moving vertically or guarding (ignored in low gravity)
				boolean settled = true;
				if (LevelScreen.lowGravity == false){
					if (body.f().e < -0.03 || body.f().e > 0.03 || guard)
						settled = false;
				}
				// Switching back to the run animation happens only once per lunge; runStarted
				// stops it restarting every frame.
				if (settled){
					if (runStarted == false){
						animState.a();
				    	skeleton.b();
				    	if (isBoss == false)
				    		animState.a("run", true);
				    	else
				    		animState.a("run" + String.valueOf(type - 40), true);
				        animState.b(1.2f);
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
					if (body.f().d > 1 && movingRight == false && turned == false){
						turned = true;
					}
					
					// During the 70-frame lunge cooldown the creature stops horizontally but keeps
					// its vertical velocity, so gravity still applies.
					if (attackTimer < 0 ){
						// movingRight true drives the body toward negative x.
						if (movingRight)
							body.b(-moveSpeed, body.f().e);
						else body.b(moveSpeed, body.f().e);
					}else{
						body.b(0f, body.f().e);
					}
			
				}else{
					body.b(0f, body.f().e);
					// Stationary creatures turn toward the player
					if (pacifist == false && isBoss == false)
						skeleton.a(body.b().d > gameState.body.b().d ? forceFacing : !forceFacing);
					// Throwers try to lunge every 101 frames; the projectile itself is spawned by
					// ThrowListener when the animation reaches its "throw" event.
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
			// Dead creatures are held still, both horizontally and vertically, until removed.
			body.b(0f, 0f);
		}
    }
    
    public final void render(r batch){
    	batch.a();
        if (deathFinished == false){
			if (flashVisible == true && isBoss == false){
	    		// Culls against the view rectangle with margins of 60 px horizontally and 200 px
	    		// vertically. Bosses are tested horizontally only and skip the flash; a hidden flash
	    		// frame draws nothing.
	    		if (body.b().d * 100 + 60 > LevelScreen.viewRect.c && body.b().d * 100 - 60 <= LevelScreen.viewRect.c + LevelScreen.viewRect.e
	    				&& body.b().e * 100 + 200 > LevelScreen.viewRect.d && body.b().e * 100 - 200 <= LevelScreen.viewRect.d + LevelScreen.viewRect.f)
	    			skeletonRenderer.a(batch, skeleton);
			}else if (isBoss == true){
	    		if (body.b().d * 100 + 60 > LevelScreen.viewRect.c && body.b().d * 100 - 60 <= LevelScreen.viewRect.c + LevelScreen.viewRect.e)
	    			skeletonRenderer.a(batch, skeleton);
			}
        }
		batch.b();
	}

    /**
     * lunge true is the random roam lunge and leaves facing unchanged. false turns the creature
     * toward the player, except for bosses, pacifists and frozen creatures.
     */
    public final void lungeAtPlayer(boolean lunge){
    	if (attacking == false){
			animState.a();
	        // The attack is queued after a 2 s delay, and running resumes immediately after it.
	        animState.a("attack", false, 2f);
	        animState.b(1f);
	        animState.a("run", true, 0f);
	        animState.b(1.2f);
	        attackTimer = 70;
    	}
        runStarted = false;
        attacking = true;
        stunned = false;
        dead = false;
        
        if (isBoss == false && pacifist == false){
			if (lunge == false && frozen == false){
		        if (gameState.body.b().d < body.b().d && (skeleton.g() == false)) {
		        	facingLeft = false;
		        }else{
			        if (gameState.body.b().d < body.b().d && (skeleton.g() == true)) {
			        	facingLeft = false;
			        }else{
				        if (gameState.body.b().d > body.b().d && (skeleton.g() == true)) {
				        	facingLeft = true;
				        }else{
				        	if (gameState.body.b().d > body.b().d && (skeleton.g() == false)) {
				        		facingLeft = true;
					        }
				        }
			        }
				}
			}
		}
	}

	/**
	 * Each hit removes 20 health, so a 10-health type dies on the first hit and a 70-health type
	 * on the fourth. Death itself is left to the caller.
	 */
	public final void takeDamage() {
		
		if (pacifist == false){
			health -= 20;
			if (health > 0)
				hitFlashTimer = 50;	
		}
	}
	
	/**
	 * playerPosition true bounces the player up with an impulse of 7 unless gravity is low. Bosses
	 * skip the animation but are still marked dead.
	 */
	public final void die(boolean playerPosition){
		if (isBoss == false){
			if (dead == false){
				if (playerPosition)
					if (LevelScreen.lowGravity == false){
						gameState.body.b(gameState.body.f().d, 0f);
						gameState.body.a(0f, 7f, gameState.body.d().d, gameState.body.d().e);
					}
				alive = false;
				animState.a();
		    	skeleton.b();
		        animState.a("dead", false);
		        animState.b((float) 0.7);
				// Disables the body's physics so the corpse stops colliding while the death
				// animation plays.
				body.a(false);
				Music.INSTANCE.playSound(GameAssets.INSTANCE.enemyDieSound);
			}
		}
		stunned = false;
		attacking = false;
        runStarted = false;
        dead = true;
	}
	
	public final Body getBody() {
		return body;
	}
	
	public final j getPosition() {
		return new j(body.b().d, body.b().e);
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
	 * After this the creature must not be updated or rendered, since both dereference the cleared
	 * fields.
	 */
	public final void dispose() {
		skeleton = null;
    	skeletonRenderer = null;
        animState = null;
        skeletonData = null;
	}

    /**
     * Starts the eating animation once; always returns false.
     */
    public final boolean eat(){
    	if (eating == false){
			animState.a();
	    	skeleton.b();
	        animState.a("eating", false);
	        animState.b(0.5f);
			eating = true;
    	}
    	return false;		
    }
}
