package com.lanbevio.game.entity;

import com.a.a.ab;
import com.a.a.ae;
import com.a.a.af;
import com.a.a.o;
import com.a.a.t;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.math.c;
import com.lanbevio.game.assets.GameAssets;

public final class Flyer {
	
	private ae renderer;
	Player level;
	
	private ab skeleton1;
	private ab skeleton2;
	private ab skeleton3;
	int variant;
	float posX;
	float posY;
	int roll;
	boolean movingRight;
	boolean turnPending;
	
	int speedForward;
	int speedBack;

	private t stateData1;
	private o animationState1;
	private t stateData2;
	private o animationState2;
	private t stateData3;
	private o animationState3;
	public Flyer (final Player level)
	{
		
		
		this.level = level;
		// Speeds are random integer units per update, with forward between 2 and 5 and back
		// between 1 and 5.
		speedForward = c.a(2, 5);
		speedBack = c.a(1, 5);
		renderer = new ae();
		skeleton1 = new ab(GameAssets.INSTANCE.blueBirdSkeleton);
		skeleton2 = new ab(GameAssets.INSTANCE.blueBirdSkeleton);
		skeleton3 = new ab(GameAssets.INSTANCE.blueBirdSkeleton);
		// Both variants currently set the same start position.
		variant = c.a(1, 2);
		if (variant == 1) {
			posX = 0;
			posY = 350;
		}
		if (variant == 2) {
			posX = 0;
			posY = 350;
		}
		skeleton1.a();
		skeleton2.a();
		skeleton3.a();
		stateData1 = new t(GameAssets.INSTANCE.blueBirdSkeleton);
		animationState1 = new o(stateData1);
		stateData2 = new t(GameAssets.INSTANCE.blueBirdSkeleton);
		animationState2 = new o(stateData2);
		stateData3 = new t(GameAssets.INSTANCE.blueBirdSkeleton);
		animationState3 = new o(stateData3);
		
		skeleton1.a((af) GameAssets.INSTANCE.blueBirdSkeleton.a().c());
		skeleton2.a((af) GameAssets.INSTANCE.blueBirdSkeleton.a().c());
		skeleton3.a((af) GameAssets.INSTANCE.blueBirdSkeleton.a().c());
		
		animationState1.a("fly", true);		
		animationState2.a("fly", true);
		animationState3.a("fly", true);
		animationState1.b(1.0f);
		// Slightly different playback speeds keep the three birds from flapping in sync.
		animationState2.b(1.01f);
		animationState3.b(1.02f);
		
		skeleton1.a(true);
		skeleton2.a(true);
		skeleton3.a(true);
	}
	float rightLimit = 1500, leftLimit = 0;
	int range = 100;
	Boolean paused = false;
	boolean visible = false;
	boolean active = true;
	public void update(final float delta) {
		// A 1-in-200 roll per update arms a turn. The flock only reverses once it is past a limit
		// in its current direction and a turn is armed.
		roll = c.a(1, 200);
		// Limits follow the player, 700 units ahead and 500 behind, so the flock keeps hovering
		// around the player.
		rightLimit = level.body.b().d * 100.0f + 700;
		leftLimit = level.body.b().d * 100.0f - 500;
		if (roll == 14) {
			turnPending = true;
		}
		if (skeleton1 != null) {		
			// Spacing between birds is 80 units when moving right and 60 when moving left. The
			// middle bird sits 10 units higher.
			if (movingRight) {
				skeleton1.a(posX);
				skeleton1.b(posY);
				skeleton2.a(posX - 80);
				skeleton2.b(posY + 10);
				skeleton3.a(posX - 160);
				skeleton3.b(posY);
			}
			else {
				skeleton1.a(posX);
				skeleton1.b(posY);
				skeleton2.a(posX - 60);
				skeleton2.b(posY + 10);
				skeleton3.a(posX - 120);
				skeleton3.b(posY);
			}
		}
				
		if (posX < leftLimit && !movingRight && turnPending) {
				movingRight = true;
				skeleton1.a(false);
				skeleton2.a(false);
				skeleton3.a(false);
				// After turning, a new height is picked at random above the player: 100 to 300
				// when heading right, 200 to 350 when heading left.
				posY = c.a(level.body.b().e * 100.0f + 100, level.body.b().e * 100.0f + 300);
				turnPending = false;
		}
		else if (posX > rightLimit && movingRight && turnPending) {
				movingRight = false;
				skeleton1.a(true);
				skeleton2.a(true);
				skeleton3.a(true);
				posY = c.a(level.body.b().e * 100.0f + 200, level.body.b().e * 100.0f + 350);
				turnPending = false;
		}
		if (movingRight) posX += speedForward;
		else posX -= speedBack;
		animationState1.a(delta);
		animationState1.a(skeleton1);
		animationState2.a(delta);
		animationState2.a(skeleton2);
		animationState3.a(delta);
		animationState3.a(skeleton3);
		skeleton1.a();
		skeleton2.a();
		skeleton3.a();
	}
		
	public void render(final r batch) {

		batch.a();
		renderer.a(batch, skeleton1);
		renderer.a(batch, skeleton2);
		renderer.a(batch, skeleton3);
		batch.b();
	}
	
	
}
