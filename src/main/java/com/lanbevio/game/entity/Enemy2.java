package com.lanbevio.game.entity;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.Music;

public final class Enemy2 {
	float speed;
	Boolean facingRight = true;	
	
	boolean turnedLeft = false;
	boolean turnedRight = true;	
	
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
	Player level;
	int health;
	int roll;
	boolean activated;

	public Enemy2(Body body, int health, int type, Player level) {
		if(type==1) speed = 2.0f;
		if(type==2) speed = 2.0f;
		if(type==3) speed = 4.0f;
		if(type==4) speed = 4.0f;
		
		this.body = body;
		this.level = level;
		this.health = health;	
		this.type = type;
		
		maxHealth = health;

		sprite = new com.a.a.ab(GameAssets.INSTANCE.spareSkeleton14);
		skeletonData = new com.a.a.t(GameAssets.INSTANCE.spareSkeleton14);
		sprite.a(GameAssets.INSTANCE.spareSkeleton14.a().c());
		renderer = new com.a.a.ae();

		sprite.a(0);
		sprite.b(-200);
		sprite.a();
		animationState = new com.a.a.o(skeletonData);
		animationState.a("attack", true);
		
		com.a.a.y finDeath =  sprite.c().e("dead");
		EnemyDeathListener finShowListener = new EnemyDeathListener(this, finDeath);
		animationState.a(finShowListener);
	}
	
	
	private void resetState() {
		if (!running) {
			animationState.a();
			sprite.b();
			animationState.a("run", true);
			if(type!=4) animationState.b(1.2f);
			else animationState.b(2.0f);
		}
		running = true;
		attacking = false;
		leaping = false;
		dying = false;
	}	
	
	public void think() {
		if (!attacking) {
			if(level.body.b().d < body.b().d && sprite.g()) {
				sprite.a(false);
			} else if(level.body.b().d > body.b().d && !sprite.g()) {
				sprite.a(true);
			}
			animationState.a();
			attackTimer = 50;
			animationState.a("attack", false, 2.0f);
			animationState.b(0.5f);
			animationState.a("run", true, 0.0f);
			animationState.b(1.2f);
		}
	}

	/**
	 * Called once per frame; every timer here counts frames, not seconds, so changing the frame
	 * rate changes how long they last.
	 */
	public void update(float delt) {
		if (sprite != null) {
			// Random roll from 1 to 300, so the pause-and-attack branch fires on about one frame
			// in 300 and only after activate().
			roll = MathUtils.random(1, 300);
			
			attackTimer--;
			if(roll==29 && !dying && activated) {
				animationState.a();
				if(type ==1) {
					attackTimer = 120;
					animationState.a("attack", false, 1.7f);
					animationState.b(0.5f);	
				}
				if(type ==2) {
					attackTimer = 50;
					animationState.a("idle", false, 1.7f);
					animationState.b(0.5f);	
				}
				if(type ==3) {
					attackTimer = 50;
					animationState.a("idle", false, 1.0f);
					animationState.b(0.5f);	
				}
				if(type ==4) {
					attackTimer = 30;
					animationState.a("idle", false, 1.7f);
					animationState.b(0.5f);	
				}				
				animationState.a("run", true, 0.0f);
				if(type!=4) animationState.b(1.2f);
				else animationState.b(2.0f);
				// Stops the body for the pause; movement picks up again once attackTimer drops
				// below zero.
				body.b(0, 0);
			}
			
			// flash while hurt
			if(hurtTimer > 0) {
				hurtTimer--;
				// While hurt, one frame in five is hidden, which gives the flashing effect.
				if((hurtTimer%5)==0) {
					visible = false;
				} else 	visible = true;
			} else {
				visible = true;
			}
			if (sprite != null) {
				if (body != null) {
					sprite.a(body.b().d * 100f);
					sprite.b(body.b().e * 100f - 30f);
				}
	
				turnTimer--;
				// Facing follows horizontal velocity, at most once every 10 frames, and never
				// while attackTimer is still running.
				if (turnTimer < 0 && attackTimer < 0) {
					if (body!=null && body.f().d < 0) {
						sprite.a(false);
						turnTimer = 10;
					} else if (body!=null && body.f().d > 0) {
						sprite.a(true);
						turnTimer = 10;
					}
				}
				animationState.a(delt);
				animationState.a(sprite);
				sprite.a();
				
	
				// A body that has nearly stopped, for example against a wall, flips its patrol
				// direction.
				if (attackTimer < 0 && Math.abs(body.f().d) < 0.2f && !attacking) {
					facingRight = !facingRight;
				}		
				// Velocity is only set after turnedLeft or turnedRight has been set, and each one
				// sets the other, so both sides stay enabled after the first pass.
				if (!dying && attackTimer < 0 && activated) {
					if (facingRight) {
						if (turnedLeft) {
							if (!attacking) {
								body.b(speed, body.f().e);
							}
							resetState();
							turnedRight = true;
						}
					} else {
						if (turnedRight) {
							if (!attacking) {
								body.b(-speed, body.f().e);
							}
							resetState();
							turnedLeft = true;
						}
					}
				}			
				
			}
		}
	}
	
	public void render(com.badlogic.gdx.graphics.g2d.r batch) {
		batch.a();
		if (visible) {
			renderer.a(batch, sprite);
		}
		batch.b();
	}
	
	public void takeDamage() {
		// Each hit removes 20, so a health of 100 takes five hits; the flash only starts while
		// health stays above zero.
		health -= 20;		
		if(health>0) hurtTimer = 50;		
	}
	
	/**
	 * The animation, body change and sound only run on the first call; later calls just reset the
	 * flags again.
	 */
	public void die() {
		if(!dying) {			
			animationState.a();
			sprite.b();
			animationState.a("dead", false);
			animationState.b(0.5f);
	
			// Passes false to the body so the dead enemy stops acting in the world while its death
			// animation plays.
			body.a(false);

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


	private com.a.a.ab sprite;
	private com.a.a.t skeletonData;
	public com.a.a.ae renderer;
	private com.a.a.o animationState;

}
