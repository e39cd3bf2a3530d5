/*
 * Wraps one Spine skeleton that is either a bird tied to a player or a static prop, depending on
 * which constructor runs. Both constructors pick skeleton data from GameAssets by type, park the
 * skeleton at (0, -200) and start a looping animation. update advances the animation and places
 * the skeleton at the world position scaled to pixels. A bird switches once to a one-shot fly
 * animation when its player gets close, and render culls against LevelScreen.viewRect.
 */
package com.lanbevio.game.entity;

import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.Music;
import com.lanbevio.game.level.LevelScreen;

/*****************************************************************
 * Plane is bird and tree
 ******************************************************************/
public final class Plane {
	int startOffset = -20;
	boolean hidden = false;
	boolean active = false;
	boolean attacking = false;
	boolean animationOver = false;
	int type;
	Player owner;
	boolean  flying = false;
	/**
	 * This vertical pixel offset is used only for a non-attacking type 1; every other case is
	 * drawn 60 pixels above the position.
	 */
	int yOffset = 70;
	com.badlogic.gdx.math.Vector2 position;
	
	// Animation variables
	com.esotericsoftware.spine.SkeletonData skeletonData;
	private com.esotericsoftware.spine.Skeleton skeleton;
	private com.esotericsoftware.spine.AnimationStateData stateData;
	private com.esotericsoftware.spine.SkeletonRenderer renderer;
	private com.esotericsoftware.spine.AnimationState animationState;
	
	public Plane(com.badlogic.gdx.math.Vector2 position, int type, Player owner) {
		super();
		this.owner = owner;
		this.type = type;
		// Marks this plane as a bird, so update watches the owner and eventually calls
		// startFlying.
		attacking = true;

		switch(type){
		case 1:		skeletonData = GameAssets.INSTANCE.idlebird1Skeleton; break;
		case 2:		skeletonData = GameAssets.INSTANCE.idlebird2Skeleton; break;
		case 3:		skeletonData = GameAssets.INSTANCE.idlebird3Skeleton; break;
		case 4:		skeletonData = GameAssets.INSTANCE.idlebird4Skeleton; break;
		case 5:		skeletonData = GameAssets.INSTANCE.idlebird5Skeleton; break;
		case 6:		skeletonData = GameAssets.INSTANCE.idlebird6Skeleton; break;
		// Unknown types fall back to the first bird skeleton but keep their number in type, so
		// type 7, for example, still plays the flying sound.
		default:	skeletonData = GameAssets.INSTANCE.idlebird1Skeleton;
		}
		skeleton = new com.esotericsoftware.spine.Skeleton(skeletonData);
		stateData = new com.esotericsoftware.spine.AnimationStateData(skeletonData);
		skeleton.setSkin(skeletonData.getSkins().first());
		renderer = new com.esotericsoftware.spine.SkeletonRenderer();
		skeleton.setX(0);
		skeleton.setY(-200);
		skeleton.updateWorldTransform();
		
		animationState = new com.esotericsoftware.spine.AnimationState(stateData);
		animationState.setAnimation("idle", true);
		
		// Add listener to capture when animation has ended.
		com.esotericsoftware.spine.EventData overEvent = skeleton.getData().findEvent("over");
		animationState.addListener(new AnimationEndListener(this, overEvent));

		this.position = position;
	}

	public final void startFlying() {
		// The flying flag makes this run only once, even though update calls it every frame while
		// the player stays close.
		if(!flying){
			animationState.clearAnimation();
			skeleton.setToSetupPose();
			animationState.setAnimation("fly", false);
			animationState.setTimeScale(1.5f);
			flying = true;
			// Type 4 flies without a sound.
			if (type!=4) Music.INSTANCE.playSound(GameAssets.INSTANCE.flyingBirdSound);
		}
	}
	
	
	/**
	 * Props have no owner; update never reads it because attacking is false.
	 */
	public Plane(com.badlogic.gdx.math.Vector2 position, int type) {
		super();
		attacking = false;
		
		switch(type){
		case 1:		skeletonData = GameAssets.INSTANCE.tree1Skeleton; yOffset = 60; break;
		case 2:		skeletonData = GameAssets.INSTANCE.tree2Skeleton; break;
		case 3:		skeletonData = GameAssets.INSTANCE.tree3Skeleton; break;
		case 4:		skeletonData = GameAssets.INSTANCE.tree4Skeleton; break;
		case 5:		skeletonData = GameAssets.INSTANCE.tree5Skeleton; break;
		case 6:		skeletonData = GameAssets.INSTANCE.tree6Skeleton; break;
		case 7:		skeletonData = GameAssets.INSTANCE.tree7Skeleton; break;
		case 8:		skeletonData = GameAssets.INSTANCE.tree8Skeleton; break;
		case 9:		skeletonData = GameAssets.INSTANCE.tree9Skeleton; break;
		case 10:	skeletonData = GameAssets.INSTANCE.bombOverSkeleton; break;
		// Unknown types become tree 1 with an 80-pixel offset, while an explicit type 1 uses 60;
		// with position y at 2, that puts the skeleton at 280 rather than 260.
		default:	skeletonData = GameAssets.INSTANCE.tree1Skeleton; yOffset = 80; type = 1; break;
		}

		skeleton = new com.esotericsoftware.spine.Skeleton(skeletonData);
		stateData = new com.esotericsoftware.spine.AnimationStateData(skeletonData);
		skeleton.setSkin(skeletonData.getSkins().first());
		renderer = new com.esotericsoftware.spine.SkeletonRenderer();
		skeleton.setX(0);
		skeleton.setY(-200);
		skeleton.updateWorldTransform();
		
		animationState = new com.esotericsoftware.spine.AnimationState(stateData);
		animationState.setAnimation("animation", true);
		animationState.setTimeScale(0.5f);

		this.type = type;
		this.position = position;
	}

	public final void update(float deltaTime) {
		animationState.update(deltaTime);
		animationState.apply(skeleton);
		skeleton.updateWorldTransform();

		if (type==1 && !attacking) {
			skeleton.setX(position.x*100);
			skeleton.setY(position.y*100 + yOffset);
		}
		else
		{
			skeleton.setX(position.x*100);
			skeleton.setY(position.y*100 + 60);
		}
		if (attacking){
			// Fires once the owner's body x exceeds this bird's x minus 3; with the bird at x 10,
			// the player reaching 7.01 world units (701 pixels) launches it.
			if (position.x - 3 < owner.body.getPosition().x ){
				startFlying();
			}
		}
	}

	public final void render(com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch batch) {
		batch.begin();
		// Culls with 60 pixels of horizontal and 400 pixels of vertical margin; begin and end
		// still run when nothing is drawn.
		if ((position.x*100 + 60) > LevelScreen.viewRect.x && position.x*100-60 <= (LevelScreen.viewRect.x + LevelScreen.viewRect.width) && (position.y*100 + 400) > LevelScreen.viewRect.y && position.y*100-400 <= LevelScreen.viewRect.y + LevelScreen.viewRect.height) renderer.draw(batch, skeleton);
		batch.end();
	}
	public final com.badlogic.gdx.math.Vector2 getPosition() {
		return position;
	}
}
