/*
 * On-screen arrow hint whose skeleton is built only by initialize. Before that, and after dispose,
 * update and draw skip it. It loops one direction animation at 1.2 speed at a fixed position and
 * is culled against the level's static view rectangle.
 */
package com.lanbevio.game.entity;

import com.badlogic.gdx.math.Vector2;
import com.lanbevio.game.level.LevelScreen;
import com.lanbevio.game.assets.GameAssets;

public final class DirectionHint {
	Vector2 position;

	boolean initialized = false;

	boolean showRight;
	boolean showLeft;
	boolean showUp;
	boolean showDown;	

	public DirectionHint(Vector2 position, boolean right, boolean left, boolean up, boolean down) {
		this.position = position;
		showRight = right;
		showLeft = left;
		showUp = up;
		showDown = down;		
	}
	
	public void initialize() {		
		initialized = true;

		renderer = new com.esotericsoftware.spine.SkeletonRenderer();
		skeleton = new com.esotericsoftware.spine.Skeleton(GameAssets.INSTANCE.hintSkeleton);
		skeleton.setX(position.x);
		skeleton.setY(position.y);
		skeleton.updateWorldTransform();
		stateData = new com.esotericsoftware.spine.AnimationStateData(GameAssets.INSTANCE.hintSkeleton);
		animationState = new com.esotericsoftware.spine.AnimationState(stateData);
		skeleton.setSkin(GameAssets.INSTANCE.hintSkeleton.getSkins().first());

		// Each setAnimation replaces the previous one on the same track, so when several flags are
		// set the last wins. Right and up together loop "up", and down overrides all the others.
		if (showRight) {
			animationState.setAnimation("right", true);
		}
		if (showLeft) {
			animationState.setAnimation("left", true);
		}
		if (showUp) {
			animationState.setAnimation("up", true);
		}
		if (showDown) {
			animationState.setAnimation("down", true);
		}
		
		animationState.setTimeScale(1.2f);		
	}

	public void update(float delta) {
		if (initialized) {
			animationState.update(delta);
			animationState.apply(skeleton);
			skeleton.updateWorldTransform();		
		}
	}

	public void draw(com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch batch) {
		if (initialized) {
			batch.begin();
			// Culls with margins. With viewRect x 0 and width 800, the hint draws for x above -30
			// and up to 830. Vertically it may sit up to 200 below the view's bottom or 100 above
			// its top. The batch is begun and ended even when culled.
			if (position.x + 30 > LevelScreen.viewRect.x
					&& position.x - 30 <= LevelScreen.viewRect.x + LevelScreen.viewRect.width
					&& position.y + 200 > LevelScreen.viewRect.y
					&& position.y - 100 <= LevelScreen.viewRect.y + LevelScreen.viewRect.height) {
				renderer.draw(batch, skeleton);
			}			
			batch.end();
		}
	}

	public void dispose() {
		// Clearing initialized makes update and draw skip the nulled skeleton and renderer;
		// initialize can rebuild them.
		initialized = false;
		skeleton = null;
		if (animationState != null) {
			animationState.clearAnimation();
		}
		renderer = null;
		stateData = null;
	}


	public Vector2 getPosition() {
		return position;		
	}

	public boolean isInitialized() {
		return initialized;		
	}	

	private com.esotericsoftware.spine.Skeleton skeleton;
	private com.esotericsoftware.spine.AnimationStateData stateData;
	private com.esotericsoftware.spine.SkeletonRenderer renderer;
	private com.esotericsoftware.spine.AnimationState animationState;

}
