package com.lanbevio.game.entity;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.Music;
import com.lanbevio.game.level.LevelScreen;

/**
 * A walker with one of 19 skeletons picked at random, moving left at the given speed.
 */
public final class Enemy {
	Body body;
	private com.a.a.ab skeleton;
  
	private com.a.a.t stateData;
  
	private com.a.a.o animationState;
	
	private com.a.a.ae renderer;
	float speed;
	Player player;
	boolean offscreen,dying;
	public Enemy(float speed,Body body,Player player){
		this.speed=speed;
		this.body=body;
		this.player=player;
		// MathUtils.random(1, 19) is inclusive on both ends, so default cannot be reached.
		switch(MathUtils.random(1, 19)){
		case 1:
			skeleton=new com.a.a.ab(GameAssets.INSTANCE.enemy1Skeleton);
			stateData=new com.a.a.t(GameAssets.INSTANCE.enemy1Skeleton);
			skeleton.a((com.a.a.af) GameAssets.INSTANCE.enemy1Skeleton.a().c());
			break;
		case 2:
			skeleton=new com.a.a.ab(GameAssets.INSTANCE.enemy2Skeleton);
			stateData=new com.a.a.t(GameAssets.INSTANCE.enemy2Skeleton);
			skeleton.a((com.a.a.af) GameAssets.INSTANCE.enemy2Skeleton.a().c());
			break;
		case 3:
			skeleton=new com.a.a.ab(GameAssets.INSTANCE.enemy3Skeleton);
			stateData=new com.a.a.t(GameAssets.INSTANCE.enemy3Skeleton);
			skeleton.a((com.a.a.af) GameAssets.INSTANCE.enemy3Skeleton.a().c());
			break;
		case 4:
			skeleton=new com.a.a.ab(GameAssets.INSTANCE.enemy4Skeleton);
			stateData=new com.a.a.t(GameAssets.INSTANCE.enemy4Skeleton);
			skeleton.a((com.a.a.af) GameAssets.INSTANCE.enemy4Skeleton.a().c());
			break;
		case 5:
			skeleton=new com.a.a.ab(GameAssets.INSTANCE.enemy5Skeleton);
			stateData=new com.a.a.t(GameAssets.INSTANCE.enemy5Skeleton);
			skeleton.a((com.a.a.af) GameAssets.INSTANCE.enemy5Skeleton.a().c());
			break;
		case 6:
			skeleton=new com.a.a.ab(GameAssets.INSTANCE.enemy6Skeleton);
			stateData=new com.a.a.t(GameAssets.INSTANCE.enemy6Skeleton);
			skeleton.a((com.a.a.af) GameAssets.INSTANCE.enemy6Skeleton.a().c());
			break;
		case 7:
			skeleton=new com.a.a.ab(GameAssets.INSTANCE.enemy7Skeleton);
			stateData=new com.a.a.t(GameAssets.INSTANCE.enemy7Skeleton);
			skeleton.a((com.a.a.af) GameAssets.INSTANCE.enemy7Skeleton.a().c());
			break;
		case 8:
			skeleton=new com.a.a.ab(GameAssets.INSTANCE.enemy8Skeleton);
			stateData=new com.a.a.t(GameAssets.INSTANCE.enemy8Skeleton);
			skeleton.a((com.a.a.af) GameAssets.INSTANCE.enemy8Skeleton.a().c());
			break;
		case 9:
			skeleton=new com.a.a.ab(GameAssets.INSTANCE.enemy9Skeleton);
			stateData=new com.a.a.t(GameAssets.INSTANCE.enemy9Skeleton);
			skeleton.a((com.a.a.af) GameAssets.INSTANCE.enemy9Skeleton.a().c());
			break;
		case 10:
			skeleton=new com.a.a.ab(GameAssets.INSTANCE.enemy10Skeleton);
			stateData=new com.a.a.t(GameAssets.INSTANCE.enemy10Skeleton);
			skeleton.a((com.a.a.af) GameAssets.INSTANCE.enemy10Skeleton.a().c());
			break;
		case 11:
			skeleton=new com.a.a.ab(GameAssets.INSTANCE.enemy11Skeleton);
			stateData=new com.a.a.t(GameAssets.INSTANCE.enemy11Skeleton);
			skeleton.a((com.a.a.af) GameAssets.INSTANCE.enemy11Skeleton.a().c());
			break;
		case 12:
			skeleton=new com.a.a.ab(GameAssets.INSTANCE.enemy12Skeleton);
			stateData=new com.a.a.t(GameAssets.INSTANCE.enemy12Skeleton);
			skeleton.a((com.a.a.af) GameAssets.INSTANCE.enemy12Skeleton.a().c());
			break;
		case 13:
			skeleton=new com.a.a.ab(GameAssets.INSTANCE.enemy13Skeleton);
			stateData=new com.a.a.t(GameAssets.INSTANCE.enemy13Skeleton);
			skeleton.a((com.a.a.af) GameAssets.INSTANCE.enemy13Skeleton.a().c());
			break;
		case 14:
			skeleton=new com.a.a.ab(GameAssets.INSTANCE.enemy14Skeleton);
			stateData=new com.a.a.t(GameAssets.INSTANCE.enemy14Skeleton);
			skeleton.a((com.a.a.af) GameAssets.INSTANCE.enemy14Skeleton.a().c());
			break;
		case 15:
			skeleton=new com.a.a.ab(GameAssets.INSTANCE.enemy15Skeleton);
			stateData=new com.a.a.t(GameAssets.INSTANCE.enemy15Skeleton);
			skeleton.a((com.a.a.af) GameAssets.INSTANCE.enemy15Skeleton.a().c());
			break;
		case 16:
			skeleton=new com.a.a.ab(GameAssets.INSTANCE.enemy16Skeleton);
			stateData=new com.a.a.t(GameAssets.INSTANCE.enemy16Skeleton);
			skeleton.a((com.a.a.af) GameAssets.INSTANCE.enemy16Skeleton.a().c());
			break;
		case 17:
			skeleton=new com.a.a.ab(GameAssets.INSTANCE.enemy17Skeleton);
			stateData=new com.a.a.t(GameAssets.INSTANCE.enemy17Skeleton);
			skeleton.a((com.a.a.af) GameAssets.INSTANCE.enemy17Skeleton.a().c());
			break;
		case 18:
			skeleton=new com.a.a.ab(GameAssets.INSTANCE.enemy18Skeleton);
			stateData=new com.a.a.t(GameAssets.INSTANCE.enemy18Skeleton);
			skeleton.a((com.a.a.af) GameAssets.INSTANCE.enemy18Skeleton.a().c());
			break;
		case 19:
			skeleton=new com.a.a.ab(GameAssets.INSTANCE.enemy19Skeleton);
			stateData=new com.a.a.t(GameAssets.INSTANCE.enemy19Skeleton);
			skeleton.a((com.a.a.af) GameAssets.INSTANCE.enemy19Skeleton.a().c());
			break;
		default:
			skeleton=new com.a.a.ab(GameAssets.INSTANCE.enemy1Skeleton);
			stateData=new com.a.a.t(GameAssets.INSTANCE.enemy1Skeleton);
			skeleton.a((com.a.a.af) GameAssets.INSTANCE.enemy1Skeleton.a().c());
			break;
		}
		renderer=new com.a.a.ae();
		skeleton.a(0);
		skeleton.b(-200f);
		skeleton.a();
		animationState=new com.a.a.o(stateData);
		animationState.a("run",true);
  
		animationState.b(1.2f);
		// The speed is negated so the enemy always moves toward smaller x.
		body.b(-speed,0);
	}

	/**
	 * The dying guard makes the sound, animation and physics change happen only once.
	 */
	public final void die() {
		if(!dying){
			animationState.a();
			body.b(-speed,-10);
			skeleton.b();
			animationState.a("dead",false);
			animationState.b(1.2f);
			body.a(false);
			Music.INSTANCE.playSound(GameAssets.INSTANCE.enemyDieSound);
		}
		dying=true;
	}
	
	public final void update(float delta) {
		animationState.a(delta);
		animationState.a(skeleton);
		skeleton.a();
		if(skeleton!=null){
			// Counts as offscreen more than 6 body units behind the player or below y = -2.
			if(body.b().d<player.body.b().d-6f||body.b().e<-2)
				offscreen=true;
			skeleton.a(body.b().d*100);
			if(!dying)
				skeleton.b(body.b().e*100-20);
			else{
				skeleton.b(skeleton.i()-2);
				if(skeleton.i()<-100)
					offscreen=true;
			}
			// occasionally change vertical drift
			if(MathUtils.random(1, 50)==5){
				float y=MathUtils.random(-1f, 1f);
				body.b(-speed,y);
			}
		}
	}

	public final void render(com.badlogic.gdx.graphics.g2d.r s) {
		s.a();
			// draw only when inside the visible area
			if(body.b().d*100+30>LevelScreen.viewRect.c&&body.b().d*100-30<=LevelScreen.viewRect.c+LevelScreen.viewRect.e&&
			body.b().e*100+30>LevelScreen.viewRect.d&&body.b().e*100-30<=LevelScreen.viewRect.d+LevelScreen.viewRect.f)
				renderer.a(s, skeleton);
		s.b();
	}

	public final Body getBody() {
		return body;
	}

	public final boolean isOffscreen() {
		return offscreen;
	}
}
