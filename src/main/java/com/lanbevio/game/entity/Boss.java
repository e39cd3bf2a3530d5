package com.lanbevio.game.entity;

import com.badlogic.gdx.math.i;
import com.badlogic.gdx.math.j;
import com.lanbevio.game.level.LevelScreen;
import com.lanbevio.game.assets.GameAssets;

public final class Boss {
	j position;
	/**
	 * introTimer starts below zero, so the check for 10 cannot fire before engagement sets it to
	 * 250.
	 */
	int introTimer = -12;
	int outroTimer = 125;
	int cooldown = -1;
	int phaseTimer;
	boolean started = false;
	boolean engaged, defeated, exitReady;

	boolean facingRight;
	LevelScreen game;
	i bodyBounds;
	i triggerArea;
	Player level;

	public Boss(j position, boolean facingRight, i triggerArea, Player level, LevelScreen game, int phaseTimer) {
		this.phaseTimer = phaseTimer;
		this.level = level;
		this.position = position;
		this.game = game;
		this.facingRight = facingRight;

		bodyBounds = new i(position.d,
				position.e, 7, 70);
		this.triggerArea = triggerArea;
	}

	public void start() {
		started = true;
		renderer = new com.a.a.ae();
		sprite = new com.a.a.ab(GameAssets.INSTANCE.spareSkeleton12);
		sprite.a(position.d);
		sprite.b(position.e);
		sprite.a(!facingRight);
		sprite.a();
		skeletonData = new com.a.a.t(GameAssets.INSTANCE.spareSkeleton12);
		animationState = new com.a.a.o(skeletonData);
		sprite.a(GameAssets.INSTANCE.spareSkeleton12.a().c());
		animationState.a("start", true);
		animationState.b(1.2f);

		com.a.a.y endAnimation =  GameAssets.INSTANCE.spareSkeleton12.e("end");
		BossEndListener endListener = new BossEndListener(this, endAnimation);
		animationState.a(endListener);
		
		com.a.a.y hideAnimation =  GameAssets.INSTANCE.spareSkeleton12.e("hide");
		BossHideListener hideListener = new BossHideListener(this, hideAnimation);
		animationState.a(hideListener);
	}

	public void update(float delt) {
		if (started) {
			animationState.a(delt);
			animationState.a(sprite);
			sprite.a();			

			// Engagement needs the cooldown to be negative, the trigger area to overlap
			// bodyBounds, and no other bird level to be active; it then sets isBirdLevel to block
			// re-entry.
			if (cooldown < 0 && triggerArea.a(bodyBounds) && !LevelScreen.isBirdLevel && !engaged) {
				introTimer = 250;
				game.acceptsInput = false;
				LevelScreen.freezeTimer = 250;
				level.body.b(0, 0);
				animationState.a();
				sprite.b();
				animationState.a("begin", true);
				animationState.b(1.0f);
				level.playPowerUp();
				engaged = true;
				LevelScreen.isBirdLevel = true;
			}			
			if (engaged && introTimer > 0) {
				introTimer--;
			}			
			// With introTimer counting down from 250, this fires 240 frames after engagement, and
			// input returns then.
			if (introTimer == 10) {
				game.acceptsInput = true;
				level.setNotifier(this);
				level.setVisible(false);	
				playRunAnimation();
			}					
			if (defeated) {
				outroTimer--;
				// outroTimer starts at 125, so the player state is reset 124 frames after defeat.
				if(outroTimer==1) {
					game.acceptsInput = true;
					engaged = false;
					LevelScreen.isBirdLevel = false;	
					level.jumped = false;
					level.landed = false;
					level.idling = false;
					level.dead = false;				
					level.doubleJumped = false;
				}
			}			
			if (engaged && sprite != null) {
				phaseTimer--;
				// Exact equality: phaseTimer must be positive at start, otherwise defeat never
				// triggers.
				if (phaseTimer == 0) {
					defeated = true;
					level.body.b(0, 0);
					LevelScreen.freezeTimer = 100;
					cooldown = 150;
					level.idle();
					game.acceptsInput = false;
					level.setNotifier(null);
					
					animationState.a();
					sprite.b();
					animationState.a("end", false);
					animationState.b(1.0f);					
				}				
				
				level.isAnimationOver();
				// While engaged, the boss skeleton follows the player body (100 pixels per unit,
				// 60 below) instead of its own position.
				sprite.a(level.body.b().d * 100f);
				sprite.b(level.body.b().e * 100f - 60f);				
				if (game.acceptsInput)
					sprite.a(level.isAnimationOver());
				
				position.d = sprite.h();
				position.e = sprite.i();				
			}		

		} 
		
		// Runs even when not started; cooldown goes from 150 after defeat, so exitReady turns true
		// 145 frames later.
		if (cooldown > 0) {
			cooldown--;
			if(cooldown == 5) {
				exitReady = true;
			}
		}
		
	}

	public void draw(com.badlogic.gdx.graphics.g2d.r batch) {
		if (started) {
			batch.a();
			renderer.a(batch, sprite);
			batch.b();
		}		
	}

	public void playRunAnimation() {
		if (!defeated) {
			animationState.a();
			sprite.b();
			animationState.a("run", true);
			animationState.b(1.2f);
		}
	}
	public void playWalkAnimation() {
		if (!defeated) {
			animationState.a();
			sprite.b();
			animationState.a("run", true);
			animationState.b(1.2f);
		}
	}


	public void playSlopeUp() {
		if (!defeated) {
			animationState.a();
			sprite.b();
			// world 4 uses the run animation on slopes
			if(LevelScreen.worldNumber!=4){
				animationState.a("slop up", true);
			} else {
				animationState.a("run", true);
			}
			animationState.b(1.2f);
		}
	}


	public void playIdle() {
		if (!defeated) {
			animationState.a();
			sprite.b();
			animationState.a("idle", true);
			animationState.b(1.0f);
		}
	}

	public void playJumpStart() {
		if (!defeated) {
			animationState.a();
			sprite.b();
			animationState.a("jmp", false);
			animationState.b(1.0f);
		}
	}

	public void playJumpRise() {
		if (!defeated) {
			animationState.a();
			sprite.b();
			animationState.a("jmp", false);
			animationState.b(1.0f);
		}
	}

	/**
	 * Unlike the other play methods, this one and playRunOnce also switch the animation after
	 * defeat.
	 */
	public void playJumpFall() {
		animationState.a();
		sprite.b();
		animationState.a("jmp", false);
		animationState.b(1.0f);
	}

	public void playRunOnce() {
		animationState.a();
		sprite.b();
		animationState.a("run", false);
		animationState.b(1.0f);
	}

	/**
	 * Only acts when both animationState and sprite exist, so a second call does nothing.
	 */
	public void stop() {
		if (animationState!=null && sprite!=null) {
			started = false;
			sprite = null;
			animationState.a();
			renderer = null;
			skeletonData = null;
		}	
	}

	public j getPosition() {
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
