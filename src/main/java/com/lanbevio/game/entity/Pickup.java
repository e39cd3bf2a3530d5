/*
 * A collectible drawn as a looping Spine animation, which the player collects by overlapping its
 * fixed hit box. It stays inert until create() builds its skeleton and sets active. After that,
 * update tests the player bounds each frame and, on the first overlap, applies the effect chosen
 * by type. Collection is reported through isCollected, set either by that overlap or by the
 * animation's "over" event, and dispose or release drops the Spine objects.
 */
package com.lanbevio.game.entity;

import static com.lanbevio.game.level.LevelScreen.heartCount;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.level.LevelScreen;

public final class Pickup {
	LevelScreen world;
	boolean active=false,pickedUp=false;

	Vector2 position;
	/**
	 * The constructor stores this reference rather than a copy, so any later change to the
	 * rectangle is seen by each overlap test.
	 */
	Rectangle playerBounds;
	boolean collected;
	com.esotericsoftware.spine.SkeletonData skeletonData;
	Rectangle hitBox;
	/**
	 * 1 restores a player life, 2 adds to LevelScreen.heartCount, 3 only marks collected; the
	 * constructor sets 1.
	 */
	int type;
	private com.esotericsoftware.spine.SkeletonRenderer renderer;
	private com.esotericsoftware.spine.Skeleton skeleton;
  
	private com.esotericsoftware.spine.AnimationStateData stateData;
  
	private com.esotericsoftware.spine.AnimationState animationState;
	public Pickup(Vector2 position,Rectangle playerBounds,LevelScreen world){
		this.world=world;
		this.position=position;
		this.playerBounds=playerBounds;
		type=1;
		// For position (400, 200) the box spans x 370 to 430 and y 185 to 245.
		hitBox=new Rectangle(position.x-30,position.y-15,60,60);
		skeletonData=GameAssets.INSTANCE.powerupSkeleton;
	}
	
	/**
	 * Must run before update or render will do anything. It builds this pickup's own Spine objects
	 * 10 pixels below position and picks the loop by type, so type has to be set before this call.
	 */
	public final void create() {
		active=true;
		renderer=new com.esotericsoftware.spine.SkeletonRenderer();
		skeleton=new com.esotericsoftware.spine.Skeleton(skeletonData);
		skeleton.setX(position.x);
		skeleton.setY(position.y-10);
		skeleton.updateWorldTransform();
		stateData=new com.esotericsoftware.spine.AnimationStateData(skeletonData);
		animationState=new com.esotericsoftware.spine.AnimationState(stateData);
		skeleton.setSkin(skeletonData.getSkins().first());
		if(type==1)
			animationState.setAnimation("heart",true);
		else 
		if(type==2)
			animationState.setAnimation("life",true);
		else 
		if(type==3)
			animationState.setAnimation("rock",true);
		
		animationState.setTimeScale(1.2f);
		
		// The listener compares events by identity with this EventData, so the skeleton data must
		// define "over".
		final com.esotericsoftware.spine.EventData overEvent=skeleton.getData().findEvent("over");
		animationState.addListener(new PickupAnimListener(this, overEvent));
	}
	
	public final void update(float delta) {
		if(!active)
			return;
		animationState.update(delta);
		animationState.apply(skeleton);
		skeleton.updateWorldTransform();
		
		// pickedUp makes the effect apply once even if the overlap lasts several frames. Lives are
		// capped at maxLives and heartCount at world.getLives().
		if(playerBounds.overlaps(hitBox)&&!pickedUp){
			pickedUp=true;
			if(type==1){
				collected=true;
				if(world.getPlayer().lives<world.getPlayer().maxLives)
					world.getPlayer().lives++;
			}
			else
			if(type==2){
				collected=true;
				if(heartCount<world.getLives())
					heartCount++;
			}
			else
			if(type==3){
				collected=true;
			}
		}
	}

	/**
	 * Begins and ends the batch itself.
	 */
	public final void render(com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch batch) {
		if(!active)
			return;
		batch.begin();
			renderer.draw(batch, skeleton);
		batch.end();
	}
	
	/**
	 * Only acts after create(); otherwise nothing is cleared and active is left as it was.
	 */
	public final void dispose() {
		if(animationState!=null&&skeleton!=null){
			active=false;
			skeleton=null;
			animationState.clearAnimation();
			renderer=null;
			stateData=null;
		}
	}
	
	public final Vector2 getPosition(){
		return position;
	}

	public final boolean isCollected() {
		return collected;
	}
	
	public final boolean isActive() {
		return active;
	}

	public final void release() {
		skeleton=null;
		renderer=null;
		animationState=null;
		stateData=null;
		
	}
}
