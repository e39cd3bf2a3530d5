package com.lanbevio.game.entity;

import com.badlogic.gdx.math.j;
import com.lanbevio.game.level.LevelScreen;
import com.lanbevio.game.assets.GameAssets;

public final class DirectionHint {
	j position;

	boolean initialized = false;

	boolean showRight;
	boolean showLeft;
	boolean showUp;
	boolean showDown;	

	public DirectionHint(j position, boolean right, boolean left, boolean up, boolean down) {
		this.position = position;
		showRight = right;
		showLeft = left;
		showUp = up;
		showDown = down;		
	}
	
	/**
	 * Skeleton objects are only built here, not in the constructor; update and draw do nothing
	 * until this is called.
	 */
	public void initialize() {		
		initialized = true;

		renderer = new com.a.a.ae();
		sprite = new com.a.a.ab(GameAssets.INSTANCE.spareSkeleton15);
		sprite.a(position.d);
		sprite.b(position.e);
		sprite.a();
		skeletonData = new com.a.a.t(GameAssets.INSTANCE.spareSkeleton15);
		animationState = new com.a.a.o(skeletonData);
		sprite.a(GameAssets.INSTANCE.spareSkeleton15.a().c());

		// Every enabled direction calls a(..., true) in turn, so when several are set only the
		// last one chosen (down, up, left, right from last to first) is the one kept.
		if (showRight) {
			animationState.a("right", true);
		}
		if (showLeft) {
			animationState.a("left", true);
		}
		if (showUp) {
			animationState.a("up", true);
		}
		if (showDown) {
			animationState.a("down", true);
		}
		
		animationState.b(1.2f);		
	}

	public void update(float delt) {
		if (initialized) {
			animationState.a(delt);
			animationState.a(sprite);
			sprite.a();		
		}
	}

	public void draw(com.badlogic.gdx.graphics.g2d.r batch) {
		if (initialized) {
			batch.a();
			// Culls against the view rectangle with a 30-pixel horizontal margin and a vertical
			// band 100 below to 200 above the position.
			if (position.d + 30 > LevelScreen.viewRect.c
					&& position.d - 30 <= LevelScreen.viewRect.c + LevelScreen.viewRect.e
					&& position.e + 200 > LevelScreen.viewRect.d
					&& position.e - 100 <= LevelScreen.viewRect.d + LevelScreen.viewRect.f) {
				renderer.a(batch, (com.a.a.ab)sprite);
			}			
			batch.b();
		}
	}

	/**
	 * Clears initialized first so that update and draw skip the nulled fields.
	 */
	public void dispose() {
		initialized = false;
		sprite = null;
		if (animationState != null) {
			animationState.a();
		}
		renderer = null;
		skeletonData = null;
	}


	public j getPosition() {
		return position;		
	}

	public boolean isInitialized() {
		return initialized;		
	}	

	private com.a.a.ab sprite;
	private com.a.a.t skeletonData;
	private com.a.a.ae renderer;
	private com.a.a.o animationState;

}
