package com.lanbevio.game.entity;

import com.a.a.ab;
import com.a.a.ae;
import com.a.a.af;
import com.a.a.o;
import com.a.a.t;
import com.a.a.y;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.math.j;
import com.badlogic.gdx.physics.box2d.Body;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.Music;
import com.lanbevio.game.level.LevelScreen;

public final class Swinger
{

	Body body;
	boolean active;
	/**
	 * Starts below -10 so render leaves it alone until swing() sets it to 50; render counts it
	 * down to -10 and stops there.
	 */
	int countdown = -20;
	boolean swung = false;

	private ab skeleton;
	private t stateData;
	private ae renderer;
	private o animationState;
	Player level;
	boolean showDone = false;
	public Swinger (final Body body, final Player level)
	{
		this.body = body;
		this.level = level;
		
		skeleton = new ab(GameAssets.INSTANCE.spareSkeleton);
		stateData = new t(GameAssets.INSTANCE.spareSkeleton);
		skeleton.a((af) GameAssets.INSTANCE.spareSkeleton.a().c());
		renderer = new ae();
		skeleton.a(0.0f);
		skeleton.b(-200.0f);
		skeleton.a();
		animationState = new o(stateData);
		animationState.a("idle", true);
		y showAnimation = skeleton.c().e("show");
		animationState.a(new ShowListener(this, showAnimation));
	}

	
	/**
	 * Runs once: swung stays true, so later calls do nothing. Hides the player and switches its
	 * body off for the swing.
	 */
	public void swing() {
		if (swung == false) {
			countdown = 50;
			// Uses the same 50 as countdown, so the freeze and the swing sequence have the same
			// length.
			LevelScreen.freezeTimer = 50;
			swung = true;
			animationState.a();
			skeleton.b();
			animationState.a("swing", false);
			animationState.b(1.55f);
			level.setVisible(false);
			level.body.a(false);
		}
	}
	
	public void update(final float delta) {		
		animationState.a(delta);
		animationState.a(skeleton);
		skeleton.a();
	
		
		if (skeleton != null && body != null) {
			// Body positions are scaled by 100 into drawing units, so a body at x = 3.2 draws at
			// 320.
			skeleton.a(body.b().d * 100.0f);
			skeleton.b(body.b().e * 100.0f + 10);
		}
	}
	
	public void render(final r batch) {
		if (countdown > -10) countdown--;
		if (countdown > 0) {
			// Moves the player a bit further from the swinger each frame. At countdown 40 the
			// offset is (0.4, 0.6).
			level.body.a(body.b().d + (50 - countdown) * 4 / 100.0f, body.b().e + (50 - countdown) * 6 / 100.0f);
		}
		if (countdown < 20 && countdown > 10) {
			level.body.b(LevelScreen.playerSpeed, 0);
		}
		// Re-enables the player body and launches it at countdown 15, five frames before it
		// becomes visible again at 10.
		if (countdown == 15) {
			level.body.a(true);
			Music.playSound(GameAssets.INSTANCE.swingSound);
			level.body.b(LevelScreen.playerSpeed, 0);
			level.fall();
		}
		if (countdown == 10) {
			active = true;
			level.setVisible(true);
		}
		
		batch.a();
		
		// Draws only when the swinger is within 160 units horizontally or 250 vertically of the
		// view rectangle.
		if (body.b().d * 100.0f + 160 > LevelScreen.viewRect.c &&
				body.b().d * 100.0f - 160 <= LevelScreen.viewRect.c + LevelScreen.viewRect.e &&
				body.b().e * 100.0f + 250 > LevelScreen.viewRect.d &&
				body.b().e * 100.0f - 250 <= LevelScreen.viewRect.d + LevelScreen.viewRect.f
			)
				renderer.a(batch, skeleton);
		
		batch.b();
	}
		
	public j getPosition() {
		return body.b();
	}
	
	public Body getBody() {
		return body;
	}
}
