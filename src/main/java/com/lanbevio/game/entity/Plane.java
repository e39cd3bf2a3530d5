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
	int yOffset = 70;
	com.badlogic.gdx.math.j position;
	
	// Animation variables
	com.a.a.ac skeletonData;
	private com.a.a.ab skeleton;
	private com.a.a.t stateData;
	private com.a.a.ae renderer;
	private com.a.a.o animationState;
	
	/**
	 * Bird constructor. Types 1 to 6 pick a skeleton, and any other type falls back to the first
	 * one. The owner must not be null, because update reads its body every frame.
	 */
	public Plane(com.badlogic.gdx.math.j position, int type, Player owner) {
		super();
		this.owner = owner;
		this.type = type;
		attacking = true;

		switch(type){
		case 1:		skeletonData = GameAssets.INSTANCE.idlebird1Skeleton; break;
		case 2:		skeletonData = GameAssets.INSTANCE.idlebird2Skeleton; break;
		case 3:		skeletonData = GameAssets.INSTANCE.idlebird3Skeleton; break;
		case 4:		skeletonData = GameAssets.INSTANCE.idlebird4Skeleton; break;
		case 5:		skeletonData = GameAssets.INSTANCE.idlebird5Skeleton; break;
		case 6:		skeletonData = GameAssets.INSTANCE.idlebird6Skeleton; break;
		// With an unknown type, the skeleton falls back to bird 1, but the type field keeps the
		// given value.
		default:	skeletonData = GameAssets.INSTANCE.idlebird1Skeleton;
		}
		skeleton = new com.a.a.ab(skeletonData);
		stateData = new com.a.a.t(skeletonData);
		skeleton.a((com.a.a.af) skeletonData.a().c());
		renderer = new com.a.a.ae();
		skeleton.a(0);
		skeleton.b(-200);
		skeleton.a();
		
		animationState = new com.a.a.o(stateData);
		animationState.a("idle", true);
		
		// Add listener to capture when animation has ended.
		com.a.a.y trackEntry = skeleton.c().e("over");
		// The listener sets animationOver when the "over" event fires.
		animationState.a(new AnimationEndListener(this, trackEntry));

		this.position = position;
	}

	/**
	 * The flying flag guards this method, so the fly animation and sound start only once. Type 4
	 * flies without sound.
	 */
	public final void startFlying() {
		if(!flying){
			animationState.a();
			skeleton.b();
			animationState.a("fly", false);
			animationState.b(1.5f);
			flying = true;
			if (type!=4) Music.INSTANCE.playSound(GameAssets.INSTANCE.flyingBirdSound);
		}
	}
	
	
	/**
	 * Tree constructor. The owner stays null and attacking stays false, so update never reads the
	 * owner.
	 */
	public Plane(com.badlogic.gdx.math.j position, int type) {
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
		case 10:	skeletonData = GameAssets.INSTANCE.spareSkeleton2; break;
		default:	skeletonData = GameAssets.INSTANCE.tree1Skeleton; yOffset = 80; type = 1; break;
		}

		skeleton = new com.a.a.ab(skeletonData);
		stateData = new com.a.a.t(skeletonData);
		skeleton.a((com.a.a.af) skeletonData.a().c());
		renderer = new com.a.a.ae();
		skeleton.a(0);
		skeleton.b(-200);
		skeleton.a();
		
		animationState = new com.a.a.o(stateData);
		animationState.a("animation", true);
		animationState.b(0.5f);

		this.type = type;
		this.position = position;
	}

	public final void update(float deltaTime) {
		animationState.a(deltaTime);
		animationState.a(skeleton);
		skeleton.a();

		// Only a non-attacking type 1 uses yOffset. Every other case is raised a fixed 60.
		if (type==1 && !attacking) {
			skeleton.a(position.d*100);
			skeleton.b(position.e*100 + yOffset);
		}
		else
		{
			skeleton.a(position.d*100);
			skeleton.b(position.e*100 + 60);
		}
		if (attacking){
			// Flying starts once the owner's body x passes the bird's x minus 3. For example, with
			// the bird at 10, it starts when the owner is beyond 7.
			if (position.d - 3 < owner.body.b().d ){
				startFlying();
			}
		}
	}

	public final void render(com.badlogic.gdx.graphics.g2d.r batch) {
		batch.a();
		// The skeleton is drawn only when the position passes this test against the view
		// rectangle.
		if ((position.d*100 + 60) > LevelScreen.viewRect.c && position.d*100-60 <= (LevelScreen.viewRect.c + LevelScreen.viewRect.e) && (position.e*100 + 400) > LevelScreen.viewRect.d && position.e*100-400 <= LevelScreen.viewRect.d + LevelScreen.viewRect.f) renderer.a(batch, skeleton);
		batch.b();
	}
	public final com.badlogic.gdx.math.j getPosition() {
		return position;
	}
}
