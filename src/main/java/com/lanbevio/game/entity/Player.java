/*
 * Controls the player character: a Box2D body gives position and velocity, and a Spine skeleton is
 * drawn over it at 100 pixels per unit and switched between animations by the action methods. Most
 * actions guard with their own state flag so repeated calls don't restart the animation, and clear
 * other flags so those actions replay. update must run every frame: it counts down the hurt, jump
 * and recover timers, blinks the sprite while hurt, and returns a player hit in mid-air to
 * running. Two Spine listeners feed back death completion, flag resets and bullet firing.
 */
package com.lanbevio.game.entity;

import static com.lanbevio.game.level.LevelScreen.isFastLevel;
import static com.lanbevio.game.level.LevelScreen.isPaused;
import static com.lanbevio.game.level.LevelScreen.worldNumber;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.Music;
import com.lanbevio.game.assets.Settings;
import com.lanbevio.game.level.LevelScreen;

public final class Player {
	Body body;
	LevelScreen world;
	/**
	 * Called only when notifyEnabled is true, which setNotifier keeps in step with this being
	 * non-null.
	 */
	Boss listener;

	int idleTimer=0;
	/**
	 * Counts down in update only while not frozen and only while above zero.
	 */
	int stunTimer=-1;
	int coolDown=-2;

	boolean drawEnabled=true,active=false;
	float speed=0f;
	/**
	 * Counts down once per update; while above zero the player is invulnerable and blinks.
	 * Starting at 100 also means hits in the first 91 updates cost no life.
	 */
	int hurtTimer=100;
	boolean boosting=false;

	private com.esotericsoftware.spine.SkeletonRenderer skeletonRenderer;
	private com.esotericsoftware.spine.Skeleton skeleton;
  
	private com.esotericsoftware.spine.AnimationStateData stateData;
  
	private com.esotericsoftware.spine.AnimationState animationState;
	
	/**
	 * State flags: the action methods read their own flag to avoid restarting an animation, and
	 * clear the others.
	 */
	boolean landed,jumped,doubleJumped,idling,dead,running,flying,attacking,revived;
	public boolean frozen;
	boolean leaningLeft,leaningRight,deathAnimDone,falling;
	
	int jumpTimer,landTimer;

	Settings settings = Settings.INSTANCE;
	int lives=5,maxLives=5;
	boolean notifyEnabled=false,visible=true,idleFlag;
	/**
	 * idleCounter drops each update while idling; recoverTimer drops every update and gates
	 * isReadyToRespawn.
	 */
	int idleCounter=200,recoverTimer=100;
	/**
	 * Grows by one per boosted update and lowers the drawn skeleton by 2 pixels per step; nothing
	 * here resets it.
	 */
	int boostDistance=0;

	/**
	 * hitHeight also sets the drawing offset: the skeleton sits hitHeight/3.2 = 62.5 pixels below
	 * the body centre.
	 */
	float hitWidth=100,hitHeight=200;

	public Player(Body body,LevelScreen world) {
		
		this.body = body;
		boosting=false;
		
		skeletonRenderer = new com.esotericsoftware.spine.SkeletonRenderer();
		this.world=world;
		skeleton=new com.esotericsoftware.spine.Skeleton(GameAssets.INSTANCE.chickenSkeleton);
		// Parked off screen until the first update moves it onto the body.
		skeleton.setX(-400f);
		skeleton.setY(-400f);
		skeleton.setFlipX(isPaused);
		skeleton.updateWorldTransform();
		stateData=new com.esotericsoftware.spine.AnimationStateData(GameAssets.INSTANCE.chickenSkeleton);
		animationState=new com.esotericsoftware.spine.AnimationState(stateData);
		skeleton.setSkin(GameAssets.INSTANCE.chickenSkeleton.getSkins().first());
		// Fast levels use the skating variant of each animation.
		if(!isFastLevel)
			animationState.setAnimation("run",true);
		else
			animationState.setAnimation("sc skating",true);
  
		animationState.setTimeScale(1.2f);
		final com.esotericsoftware.spine.EventData resetEvent=GameAssets.INSTANCE.chickenSkeleton.findEvent("reset");
		final com.esotericsoftware.spine.EventData deathEvent=GameAssets.INSTANCE.chickenSkeleton.findEvent("dead");
		// The listeners are matched by identity against the "dead", "reset" and "fire" events
		// looked up here, so those names must exist in the skeleton data.
		animationState.addListener(new PlayerAnimListener(this, deathEvent, resetEvent));
		
		final com.esotericsoftware.spine.EventData fireEvent=GameAssets.INSTANCE.chickenSkeleton.findEvent("fire");
		animationState.addListener(new FireAnimListener(this, fireEvent));
		
	}
	
	/**
	 * Picks the run loop again after a slope change or a landing; the two slope branches test
	 * opposite signs of body.getLinearVelocity().y with a 0.5 dead zone.
	 */
	public final void updateState(){
		// Rising faster than 0.5 restarts the run loop at 1.7x, marks the right lean and sets
		// jumpTimer to 20; jumpTimer does not count down while leaningRight holds.
		if(body.getLinearVelocity().y>0.5&&!leaningRight){
			animationState.clearAnimation();
			skeleton.setToSetupPose();
			if(!isFastLevel)
				animationState.setAnimation("run",true);
			else
				animationState.setAnimation("sc skating",true);
			animationState.setTimeScale(1.7f);
			leaningRight=true;
			leaningLeft=false;
			landed=true;
			jumpTimer=20;
			if(notifyEnabled)
				listener.playSlopeUp();
		}
		
		// The falling branch also waits for jumpTimer below zero, which takes 21 updates after it
		// was set to 20, counted only while leaningRight is false.
		if(body.getLinearVelocity().y<-0.5&&!leaningLeft&&jumpTimer<0){
			animationState.clearAnimation();
			skeleton.setToSetupPose();
			if(!isFastLevel)
				animationState.setAnimation("run",true);
			else
				animationState.setAnimation("sc skating",true);
			animationState.setTimeScale(1.7f);
			leaningLeft=true;
			leaningRight=false;
			landed=true;
			if(notifyEnabled)
				listener.playWalkAnimation();
		}
		
		// An exact zero vertical speed after a lean clears landed, so the block below restarts the
		// plain run loop and drops both lean flags; update reaches that block too by clearing
		// landed before calling.
		if(body.getLinearVelocity().y==0f&&(leaningLeft||leaningRight))
			landed=false;
		
		if(!landed)	{
			animationState.clearAnimation();
			skeleton.setToSetupPose();
			if(!isFastLevel)
				animationState.setAnimation("run",true);
			else
				animationState.setAnimation("sc skating",true);
			animationState.setTimeScale(1.7f);
			landTimer=20;
			if(notifyEnabled)
				listener.playRunAnimation();
			leaningLeft=false;
			leaningRight=false;
		}
		// Ends with landed set and the other action flags cleared, so the next jump, idle or die
		// call plays its animation.
		landed=true;
		jumped=false;
		idling=false;
		dead=false;
		doubleJumped=false;
		running=false;
		flying=false;
		attacking=false;
	}
	
	/**
	 * Timers count update calls, not seconds; delta only advances the animation.
	 */
	public final void update(float delta) {
		// blink while invulnerable after a hit
		if(hurtTimer>0){
			hurtTimer--;
			// visible is false one update in five (hurtTimer 95, 90, 85 and so on), which makes
			// the sprite blink.
			if(hurtTimer%5==0)
				visible=false;
			else
				visible=true;
		}
		else
			visible=true;
			
		if(!frozen){
			if(stunTimer>0)
				stunTimer--;
		}
			
		if(skeleton!=null){
			skeleton.setX(body.getPosition().x*100);
			skeleton.setY(body.getPosition().y*100-hitHeight/3.2f);
			// The facing only changes outside a freeze, and only when body.getLinearVelocity().x is beyond ±1, so
			// small drift keeps the last facing.
			if(LevelScreen.freezeTimer<0){
				if(body.getLinearVelocity().x>1)
					skeleton.setFlipX(false);
				if(body.getLinearVelocity().x<-1)
					skeleton.setFlipX(true);
			}
			
			if(boosting){
				boostDistance++;
				// The body is not moved; only the drawn skeleton sinks, 20 pixels lower after 10
				// boosted updates.
				skeleton.setY(body.getPosition().y*100-hitHeight/3.2f-boostDistance*2);
			}
		}
		
		// A hit that set falling goes back to the run state once hurtTimer has dropped below 50,
		// unless the player is idling.
		if(falling&&hurtTimer<50){
			if(!idling){
				landed=false;
				updateState();
			}
			falling=false;
		}
		// recoverTimer first drops below zero 101 updates after setVisible resets it to 100.
		recoverTimer--;
		landTimer--;
		if(!leaningRight)
			jumpTimer--;
		// The animation is advanced after the skeleton is placed, so the world transform uses this
		// frame's body position.
		animationState.update(delta);
		animationState.apply(skeleton);
		skeleton.updateWorldTransform();
		if(idling)
			idleCounter--;
	}

	/**
	 * Begins and ends the batch itself; while hidden or blinking the batch is still opened and
	 * closed but nothing is drawn.
	 */
	public final void render(com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch batch) {
		batch.begin();
		if (drawEnabled&&visible)
			skeletonRenderer.draw(batch, skeleton);
		batch.end();
	}
	
	public final void setFlipX(boolean flipX){
		skeleton.setFlipX(flipX);
	}
	
	/**
	 * Always uses "run", even on fast levels, and leaves landed false so a later updateState call
	 * restarts the run loop.
	 */
	public final void startRunning(){
		if(!running){
			animationState.clearAnimation();
			skeleton.setToSetupPose();
			animationState.setAnimation("run",true);
			animationState.setTimeScale(1.2f);
		}
		landed=false;
		jumped=false;
		idling=false;
		dead=false;
		doubleJumped=false;
		running=true;
		flying=false;
	}

	/**
	 * Also restarts the respawn countdown: isReadyToRespawn stays false for the next 101 updates.
	 */
	public final void setVisible(boolean enabled){
		recoverTimer=100;
		this.drawEnabled=enabled;
	}
	
	/**
	 * Picks "jump" or "jump2" with equal chance on normal levels, while the skating jump loops.
	 * Clearing both lean flags lets updateState choose the slope animation again after landing.
	 */
	public final void jump() {
		if(!jumped){
			animationState.clearAnimation();
			skeleton.setToSetupPose();
			int jumpVariant=MathUtils.random(1, 2);
			if(!isFastLevel){
				if(jumpVariant==1)
					animationState.setAnimation("jump",false);
				if(jumpVariant==2)
					animationState.setAnimation("jump2",false);
			}
			else
				animationState.setAnimation("sc skating jmp",true);
			animationState.setTimeScale(1f);
			if(notifyEnabled)
				listener.playJumpStart();
		}
		leaningLeft=false;
		leaningRight=false;
		jumped=true;
		landed=false;
		idling=false;
		dead=false;
		doubleJumped=false;
		running=false;
		flying=false;
		attacking=false;
	}
	
	/**
	 * The first call locks the level's input by setting inputLockTimer to 40, and queues "attack"
	 * with a delay of 3 followed by a looping "run".
	 */
	public final void attack(){
		animationState.clearAnimation();
		skeleton.setToSetupPose();
		if(!attacking){
			world.inputLockTimer=40;
			animationState.addAnimation("attack",false,3);
			animationState.setTimeScale(3);
			animationState.addAnimation("run",true,0);
			animationState.setTimeScale(1);
		}
		attacking=true;
		landed=false;
		jumped=false;
		idling=false;
		dead=false;
		doubleJumped=false;
		running=false;
		flying=false;
	}
	
	/**
	 * Plays once per air phase: the doubleJumped guard is cleared by jump, idle, updateState and
	 * the other actions.
	 */
	public final void doubleJump(){
		if(!doubleJumped){
			animationState.clearAnimation();
			skeleton.setToSetupPose();
			if(!isFastLevel)
				animationState.setAnimation("djump",false);
			else
				animationState.setAnimation("sc skating djmp",false);
			animationState.setTimeScale(1.5f);
			if(notifyEnabled)
				listener.playJumpFall();
		}
		jumped=false;
		landed=false;
		idling=false;
		dead=false;
		doubleJumped=true;
		running=false;
		flying=false;
		attacking=false;
	}
	
	/**
	 * Meant to be called every frame while idle. The first call starts the idle loop at half speed
	 * and sets idleTimer to 100, and each call counts it down. On the 100th consecutive call,
	 * outside low gravity, it plays idle1 once and then loops idle2 or idle3 at random. idleTimer
	 * then goes negative, so this happens once per idle stretch.
	 */
	public final void idle(){
		if(!idling){
			animationState.clearAnimation();
			skeleton.setToSetupPose();
			if(!isFastLevel)
				animationState.setAnimation("idle1",true);
			else
				animationState.setAnimation("sc skating idle",true);
			animationState.setTimeScale(0.5f);
			idleTimer=100;
			if(notifyEnabled)
				listener.playIdle();
			idleFlag=false;
		}
		idleTimer--;
		idling=true;
		jumped=false;
		landed=false;
		dead=false;
		doubleJumped=false;
		running=false;
		flying=false;
		attacking=false;
		if(idleTimer==0&&!LevelScreen.lowGravity){
			int idleVariant=MathUtils.random(1, 2);
			animationState.clearAnimation();
			skeleton.setToSetupPose();
			if(!isFastLevel){
				if(idleVariant==1){
					animationState.addAnimation("idle1",false,2);
					animationState.setTimeScale(1);
					animationState.addAnimation("idle2",true,0);
					animationState.setTimeScale(1);
				}
				else 
				if(idleVariant==2){
					animationState.addAnimation("idle1",false,2);
					animationState.setTimeScale(1);
					animationState.addAnimation("idle3",true,0);
					animationState.setTimeScale(1);
				}
			}
			else
				animationState.setAnimation("sc skating idle",false);
		}
	}
	
	/**
	 * Guarded by dead, which the "reset" event or another action clears. Plays "dead" or "dead2"
	 * with equal chance, the game-over sound, and stops the music. deathAnimDone is set later by
	 * the listener when the animation emits "dead".
	 */
	public final void die(){
		if(!dead){
			animationState.clearAnimation();
			skeleton.setToSetupPose();
			boolean useDead2=MathUtils.randomBoolean();
			if(!isFastLevel){
				if(useDead2)
					animationState.setAnimation("dead2",false);
				else
					animationState.setAnimation("dead",false);
				animationState.setTimeScale(0.5f);
			}
			else
				animationState.setAnimation("sc skating dead",true);
			animationState.setTimeScale(0.5f);
			Music.INSTANCE.playSound(GameAssets.INSTANCE.gameOverSound);
			Music.INSTANCE.stop();
		
			if(notifyEnabled)
				listener.playRunOnce();
			idling=false;
			jumped=false;
			landed=false;
			dead=true;
			doubleJumped=false;
		}
	}
	
	public final void fall(){
		animationState.clearAnimation();
		skeleton.setToSetupPose();
		animationState.setAnimation("fall",false);
		animationState.setTimeScale(1f);
	}
	
	/**
	 * Only worlds 1, 3 and 4 have a power-up animation; for any other worldNumber the track is
	 * left cleared.
	 */
	public final void playPowerUp(){
		animationState.clearAnimation();
		skeleton.setToSetupPose();
		if(worldNumber==1)
			animationState.setAnimation("powerup w1",false);
		if(worldNumber==3)
			animationState.setAnimation("powerup w3",false);
		if(worldNumber==4)
			animationState.setAnimation("powerup w4",false);
		animationState.setTimeScale(1f);
	}
	
	public final boolean isFacingLeft() {
		return skeleton.getFlipX();
	}
	
	/**
	 * A life is lost only if hurtTimer is already below 10. The revive and hurtTimer refill happen only
	 * while lives remain after that.
	 */
	public final void takeHit(){
		// Example: a second hit 50 updates after the first finds hurtTimer at 50 and costs no
		// life; one after 91 updates finds 9 and does.
		if(hurtTimer<10)
			lives--;
		if(!dead)
			Music.INSTANCE.playSound(GameAssets.INSTANCE.hurtSound);
		if(lives>0){
			hurtTimer=100;
			revived=true;
			// The in-air test asks the level's controller; a hit on the ground changes only lives,
			// hurtTimer and revived.
			if(world.getController().isInAir()){
				animationState.clearAnimation();
				skeleton.setToSetupPose();
				if(!isFastLevel)
					animationState.setAnimation("fly",false);
				else
					animationState.setAnimation("sc skating fall",false);
				animationState.setTimeScale(1f);
				// update() uses falling to return to the run state once hurtTimer drops below 50.
				falling=true;
			}
		}
	}
	
	public final boolean isReadyToRespawn(){
		return deathAnimDone&&recoverTimer<0;
	}
	
	public final boolean isInvulnerable(){
		return hurtTimer>0;
	}
	
	public final Body getBody() {
		return body;
	}
	
	public final Vector2 getPosition(){
		return body.getPosition();
	}
	
	public final float getHitWidth(){
		return hitWidth;
	}
	
	public final float getHitHeight(){
		return hitHeight;
	}
	
	/**
	 * Returns the int count widened to float.
	 */
	public final float getLives(){
		return lives;
	}
	
	/**
	 * After this the skeleton is gone, so update, render and the action methods must not be
	 * called.
	 */
	public final void dispose () {
		skeleton=null;
		skeletonRenderer=null;
		animationState=null;
		stateData=null;
	}

	public final Boss getListener() {
		return listener;
	}

	public final void setNotifier(Boss boss) {
		listener=boss;
		notifyEnabled=boss!=null;
	}
	
	/**
	 * Unlike doubleJump, this always restarts the animation and leaves doubleJumped false, so a
	 * following doubleJump call still plays; the skating variant loops here.
	 */
	public final void launchDoubleJump(){
		animationState.clearAnimation();
		skeleton.setToSetupPose();
		if(!isFastLevel)
			animationState.setAnimation("djump",false);
		else
			animationState.setAnimation("sc skating djmp",true);
		animationState.setTimeScale(1.5f);
		
		if(notifyEnabled)
			listener.playJumpRise();
		
		landed=false;
		idling=false;
		jumped=false;
		dead=false;
		doubleJumped=false;
	}

	public final void enableBoost() {
		boosting=true;
	}
	
	/**
	 * Same steps as launchDoubleJump.
	 */
	public final void performDoubleJump() {
		animationState.clearAnimation();
		skeleton.setToSetupPose();
		if(!isFastLevel)
			animationState.setAnimation("djump",false);
		else
			animationState.setAnimation("sc skating djmp",true);
		animationState.setTimeScale(1.5f);
		
		if(notifyEnabled)
			listener.playJumpRise();
		
		landed=false;
		idling=false;
		jumped=false;
		dead=false;
		doubleJumped=false;
	}

	/**
	 * Ignored once dead; the other action methods clear flying, which lets a later call restart
	 * the fly loop.
	 */
	public final void startFlying() {
		if(!flying&&!dead){
			animationState.clearAnimation();
			skeleton.setToSetupPose();
			if(!isFastLevel)
				animationState.setAnimation("fly",true);
			else
				animationState.setAnimation("sc skating fly",true);
			animationState.setTimeScale(1.2f);
			flying=true;
		}
	}
}
