/*
 * Drives one scrolling enemy: a Box2D body supplies the motion, and a Spine skeleton chosen at
 * random from nineteen data sets is drawn at the body's position scaled by 100. The constructor
 * starts the body moving left at speed and loops the run animation. update must run each frame
 * before render so the skeleton follows the body, and it raises the offscreen flag that callers
 * read through isOffscreen. die switches to a one-shot death animation and deactivates the body,
 * and from then on update sinks the skeleton by itself until it leaves view.
 */
package com.lanbevio.game.entity;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.Music;
import com.lanbevio.game.level.LevelScreen;

public final class Enemy {
	/**
	 * Package-visible so code in the same package can read the enemy's body directly.
	 */
	Body body;
	private com.esotericsoftware.spine.Skeleton skeleton;
  
	private com.esotericsoftware.spine.AnimationStateData stateData;
  
	private com.esotericsoftware.spine.AnimationState animationState;
	
	private com.esotericsoftware.spine.SkeletonRenderer renderer;
	/**
	 * Horizontal speed in Box2D units per second, always applied as negative x velocity, so the
	 * enemy travels toward smaller x.
	 */
	float speed;
	/**
	 * Read only for its body's x, which sets the offscreen threshold trailing behind the player.
	 */
	Player player;
	/**
	 * offscreen is only ever set to true here; dying makes die run its body once and switches
	 * update to the sinking path.
	 */
	boolean offscreen,dying;
	public Enemy(float speed,Body body,Player player){
		this.speed=speed;
		this.body=body;
		this.player=player;
		// MathUtils.random(int,int) includes both ends, so each of the 19 cases has the same 1 in
		// 19 chance. Every case builds its own Skeleton and AnimationStateData from the shared
		// data, so animation state is per enemy, and applies that data's first skin.
		switch(MathUtils.random(1, 19)){
		case 1:
			skeleton=new com.esotericsoftware.spine.Skeleton(GameAssets.INSTANCE.enemy1Skeleton);
			stateData=new com.esotericsoftware.spine.AnimationStateData(GameAssets.INSTANCE.enemy1Skeleton);
			skeleton.setSkin(GameAssets.INSTANCE.enemy1Skeleton.getSkins().first());
			break;
		case 2:
			skeleton=new com.esotericsoftware.spine.Skeleton(GameAssets.INSTANCE.enemy2Skeleton);
			stateData=new com.esotericsoftware.spine.AnimationStateData(GameAssets.INSTANCE.enemy2Skeleton);
			skeleton.setSkin(GameAssets.INSTANCE.enemy2Skeleton.getSkins().first());
			break;
		case 3:
			skeleton=new com.esotericsoftware.spine.Skeleton(GameAssets.INSTANCE.enemy3Skeleton);
			stateData=new com.esotericsoftware.spine.AnimationStateData(GameAssets.INSTANCE.enemy3Skeleton);
			skeleton.setSkin(GameAssets.INSTANCE.enemy3Skeleton.getSkins().first());
			break;
		case 4:
			skeleton=new com.esotericsoftware.spine.Skeleton(GameAssets.INSTANCE.enemy4Skeleton);
			stateData=new com.esotericsoftware.spine.AnimationStateData(GameAssets.INSTANCE.enemy4Skeleton);
			skeleton.setSkin(GameAssets.INSTANCE.enemy4Skeleton.getSkins().first());
			break;
		case 5:
			skeleton=new com.esotericsoftware.spine.Skeleton(GameAssets.INSTANCE.enemy5Skeleton);
			stateData=new com.esotericsoftware.spine.AnimationStateData(GameAssets.INSTANCE.enemy5Skeleton);
			skeleton.setSkin(GameAssets.INSTANCE.enemy5Skeleton.getSkins().first());
			break;
		case 6:
			skeleton=new com.esotericsoftware.spine.Skeleton(GameAssets.INSTANCE.enemy6Skeleton);
			stateData=new com.esotericsoftware.spine.AnimationStateData(GameAssets.INSTANCE.enemy6Skeleton);
			skeleton.setSkin(GameAssets.INSTANCE.enemy6Skeleton.getSkins().first());
			break;
		case 7:
			skeleton=new com.esotericsoftware.spine.Skeleton(GameAssets.INSTANCE.enemy7Skeleton);
			stateData=new com.esotericsoftware.spine.AnimationStateData(GameAssets.INSTANCE.enemy7Skeleton);
			skeleton.setSkin(GameAssets.INSTANCE.enemy7Skeleton.getSkins().first());
			break;
		case 8:
			skeleton=new com.esotericsoftware.spine.Skeleton(GameAssets.INSTANCE.enemy8Skeleton);
			stateData=new com.esotericsoftware.spine.AnimationStateData(GameAssets.INSTANCE.enemy8Skeleton);
			skeleton.setSkin(GameAssets.INSTANCE.enemy8Skeleton.getSkins().first());
			break;
		case 9:
			skeleton=new com.esotericsoftware.spine.Skeleton(GameAssets.INSTANCE.enemy9Skeleton);
			stateData=new com.esotericsoftware.spine.AnimationStateData(GameAssets.INSTANCE.enemy9Skeleton);
			skeleton.setSkin(GameAssets.INSTANCE.enemy9Skeleton.getSkins().first());
			break;
		case 10:
			skeleton=new com.esotericsoftware.spine.Skeleton(GameAssets.INSTANCE.enemy10Skeleton);
			stateData=new com.esotericsoftware.spine.AnimationStateData(GameAssets.INSTANCE.enemy10Skeleton);
			skeleton.setSkin(GameAssets.INSTANCE.enemy10Skeleton.getSkins().first());
			break;
		case 11:
			skeleton=new com.esotericsoftware.spine.Skeleton(GameAssets.INSTANCE.enemy11Skeleton);
			stateData=new com.esotericsoftware.spine.AnimationStateData(GameAssets.INSTANCE.enemy11Skeleton);
			skeleton.setSkin(GameAssets.INSTANCE.enemy11Skeleton.getSkins().first());
			break;
		case 12:
			skeleton=new com.esotericsoftware.spine.Skeleton(GameAssets.INSTANCE.enemy12Skeleton);
			stateData=new com.esotericsoftware.spine.AnimationStateData(GameAssets.INSTANCE.enemy12Skeleton);
			skeleton.setSkin(GameAssets.INSTANCE.enemy12Skeleton.getSkins().first());
			break;
		case 13:
			skeleton=new com.esotericsoftware.spine.Skeleton(GameAssets.INSTANCE.enemy13Skeleton);
			stateData=new com.esotericsoftware.spine.AnimationStateData(GameAssets.INSTANCE.enemy13Skeleton);
			skeleton.setSkin(GameAssets.INSTANCE.enemy13Skeleton.getSkins().first());
			break;
		case 14:
			skeleton=new com.esotericsoftware.spine.Skeleton(GameAssets.INSTANCE.enemy14Skeleton);
			stateData=new com.esotericsoftware.spine.AnimationStateData(GameAssets.INSTANCE.enemy14Skeleton);
			skeleton.setSkin(GameAssets.INSTANCE.enemy14Skeleton.getSkins().first());
			break;
		case 15:
			skeleton=new com.esotericsoftware.spine.Skeleton(GameAssets.INSTANCE.enemy15Skeleton);
			stateData=new com.esotericsoftware.spine.AnimationStateData(GameAssets.INSTANCE.enemy15Skeleton);
			skeleton.setSkin(GameAssets.INSTANCE.enemy15Skeleton.getSkins().first());
			break;
		case 16:
			skeleton=new com.esotericsoftware.spine.Skeleton(GameAssets.INSTANCE.enemy16Skeleton);
			stateData=new com.esotericsoftware.spine.AnimationStateData(GameAssets.INSTANCE.enemy16Skeleton);
			skeleton.setSkin(GameAssets.INSTANCE.enemy16Skeleton.getSkins().first());
			break;
		case 17:
			skeleton=new com.esotericsoftware.spine.Skeleton(GameAssets.INSTANCE.enemy17Skeleton);
			stateData=new com.esotericsoftware.spine.AnimationStateData(GameAssets.INSTANCE.enemy17Skeleton);
			skeleton.setSkin(GameAssets.INSTANCE.enemy17Skeleton.getSkins().first());
			break;
		case 18:
			skeleton=new com.esotericsoftware.spine.Skeleton(GameAssets.INSTANCE.enemy18Skeleton);
			stateData=new com.esotericsoftware.spine.AnimationStateData(GameAssets.INSTANCE.enemy18Skeleton);
			skeleton.setSkin(GameAssets.INSTANCE.enemy18Skeleton.getSkins().first());
			break;
		case 19:
			skeleton=new com.esotericsoftware.spine.Skeleton(GameAssets.INSTANCE.enemy19Skeleton);
			stateData=new com.esotericsoftware.spine.AnimationStateData(GameAssets.INSTANCE.enemy19Skeleton);
			skeleton.setSkin(GameAssets.INSTANCE.enemy19Skeleton.getSkins().first());
			break;
		// Falls back to the first enemy data set.
		default:
			skeleton=new com.esotericsoftware.spine.Skeleton(GameAssets.INSTANCE.enemy1Skeleton);
			stateData=new com.esotericsoftware.spine.AnimationStateData(GameAssets.INSTANCE.enemy1Skeleton);
			skeleton.setSkin(GameAssets.INSTANCE.enemy1Skeleton.getSkins().first());
			break;
		}
		renderer=new com.esotericsoftware.spine.SkeletonRenderer();
		// Parked below the screen until the first update moves it onto the body.
		skeleton.setX(0);
		skeleton.setY(-200f);
		skeleton.updateWorldTransform();
		animationState=new com.esotericsoftware.spine.AnimationState(stateData);
		animationState.setAnimation("run",true);
  
		animationState.setTimeScale(1.2f);
		// Vertical velocity starts at zero; update may later add a random drift.
		body.setLinearVelocity(-speed,0);
	}

	/**
	 * Only the first call stops the run loop, sets a downward speed of 10 while keeping -speed,
	 * plays the one-shot "dead" animation and the enemy death sound. The velocity is set before
	 * setActive(false) deactivates the body. Later calls only reassign dying.
	 */
	public final void die() {
		if(!dying){
			animationState.clearAnimation();
			body.setLinearVelocity(-speed,-10);
			skeleton.setToSetupPose();
			animationState.setAnimation("dead",false);
			animationState.setTimeScale(1.2f);
			body.setActive(false);
			Music.INSTANCE.playSound(GameAssets.INSTANCE.enemyDieSound);
		}
		dying=true;
	}
	
	/**
	 * Advances and applies the animation, then places the skeleton at the body's position times
	 * 100, 20 pixels below the body while alive.
	 */
	public final void update(float delta) {
		animationState.update(delta);
		animationState.apply(skeleton);
		skeleton.updateWorldTransform();
		if(skeleton!=null){
			// Worked example: with the player at x 20 the threshold is 14, so an enemy at x 12.5
			// is marked offscreen; dropping below y -2 marks it too.
			if(body.getPosition().x<player.body.getPosition().x-6f||body.getPosition().y<-2)
				offscreen=true;
			skeleton.setX(body.getPosition().x*100);
			if(!dying)
				skeleton.setY(body.getPosition().y*100-20);
			else{
				// While dying the body is inactive, so the skeleton falls 2 pixels per update on
				// its own and counts as offscreen once it is below -100 pixels.
				skeleton.setY(skeleton.getY()-2);
				if(skeleton.getY()<-100)
					offscreen=true;
			}
			// occasionally change vertical drift
			if(MathUtils.random(1, 50)==5){
				// This runs on a 1 in 50 chance per update; the new vertical speed is uniform in
				// [-1, 1] while x keeps -speed.
				float driftY=MathUtils.random(-1f, 1f);
				body.setLinearVelocity(-speed,driftY);
			}
		}
	}

	/**
	 * Begins and ends the batch itself, so the caller must not have it begun. The test converts
	 * the body to pixels with a 30 pixel margin: with viewRect.x 1000 and width 800, x*100 must
	 * lie in (970, 1830]. The y range is checked the same way.
	 */
	public final void render(com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch batch) {
		batch.begin();
			// draw only when inside the visible area
			if(body.getPosition().x*100+30>LevelScreen.viewRect.x&&body.getPosition().x*100-30<=LevelScreen.viewRect.x+LevelScreen.viewRect.width&&
			body.getPosition().y*100+30>LevelScreen.viewRect.y&&body.getPosition().y*100-30<=LevelScreen.viewRect.y+LevelScreen.viewRect.height)
				renderer.draw(batch, skeleton);
		batch.end();
	}

	public final Body getBody() {
		return body;
	}

	/**
	 * Callers use this to decide when the enemy can be removed; once true it stays true.
	 */
	public final boolean isOffscreen() {
		return offscreen;
	}
}
