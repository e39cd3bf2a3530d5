package com.lanbevio.game.entity;

import static com.lanbevio.game.level.LevelScreen.heartCount;

import com.badlogic.gdx.math.i;
import com.badlogic.gdx.math.j;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.level.LevelScreen;

/**
 * A pickup stays inert until create() builds its animation; type 1 restores a player life, type 2
 * adds a heart, and type 3 is only marked collected.
 */
public final class Pickup {
	LevelScreen world;
	boolean active=false,pickedUp=false;

	j position;
	i playerBounds;
	boolean collected;
	com.a.a.ac region;
	i hitBox;
	int type;
	private com.a.a.ae renderer;
	private com.a.a.ab skeleton;
  
	private com.a.a.t stateData;
  
	private com.a.a.o animationState;
	public Pickup(j position,i playerBounds,LevelScreen world){
		this.world=world;
		this.position=position;
		this.playerBounds=playerBounds;
		type=1;
		// A 60x60 box starting 30 left and 15 below the position, so it extends 45 above it.
		hitBox=new i(position.d-30,position.e-15,60,60);
		region=GameAssets.INSTANCE.powerupSkeleton;
	}
	
	public final void create() {
		active=true;
		renderer=new com.a.a.ae();
		skeleton=new com.a.a.ab(region);
		skeleton.a(position.d);
		skeleton.b(position.e-10);
		skeleton.a();
		stateData=new com.a.a.t(region);
		animationState=new com.a.a.o(stateData);
		skeleton.a((com.a.a.af) region.a().c());
		if(type==1)
			animationState.a("heart",true);
		else 
		if(type==2)
			animationState.a("life",true);
		else 
		if(type==3)
			animationState.a("rock",true);
		
		animationState.b(1.2f);
		
		final com.a.a.y overAnim=skeleton.c().e("over");
		animationState.a(new PickupAnimListener(this, overAnim));
	}
	
	public final void update(float delta) {
		if(!active)
			return;
		animationState.a(delta);
		animationState.a(skeleton);
		skeleton.a();
		
		// pickedUp makes the reward apply once even if the overlap lasts several frames.
		if(playerBounds.a(hitBox)&&!pickedUp){
			pickedUp=true;
			if(type==1){
				collected=true;
				// Lives are capped at maxLives; at the cap the pickup is still consumed.
				if(world.getPlayer().lives<world.getPlayer().maxLives)
					world.getPlayer().lives++;
			}
			else
			if(type==2){
				collected=true;
				// The heart count is capped by the level's lives value.
				if(heartCount<world.getLives())
					heartCount++;
			}
			else
			if(type==3){
				collected=true;
			}
		}
	}

	public final void render(com.badlogic.gdx.graphics.g2d.r s) {
		if(!active)
			return;
		s.a();
			renderer.a(s, skeleton);
		s.b();
	}
	
	/**
	 * Only acts if create() ran. Otherwise it does nothing, and active stays false.
	 */
	public final void dispose() {
		if(animationState!=null&&skeleton!=null){
			active=false;
			skeleton=null;
			animationState.a();
			renderer=null;
			stateData=null;
		}
	}
	
	public final j getPosition(){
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
