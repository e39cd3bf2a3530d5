package com.lanbevio.game.effect;

import a.a.p;

import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.math.i;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.Music;
import com.lanbevio.game.level.LevelScreen;

/**
 * Coin pickup. It bobs in place, is collected on overlap with the player rectangle, and then stops
 * drawing.
 */
public final class Pickup {
	float bobPhase;
	i bounds;
	com.badlogic.gdx.graphics.g2d.s sprite;
	float width;
	float height;
	float x;
	float time;
	boolean collected;
	boolean flyingAway;
	float topY;
	private p bobTween;
	private p spinTween;
	LevelScreen game;
	boolean animating = false;
	int lifetime = 15;
	com.badlogic.gdx.math.i area;
	float spawnTime = 0;
	boolean reported = false;
	boolean counted;
	
	public Pickup(i bounds,
			LevelScreen game) {
		super();
		this.game = game;
		this.bounds = bounds;

		sprite = new com.badlogic.gdx.graphics.g2d.s(GameAssets.INSTANCE.guiScreen.j);
		sprite.b(bounds.c, bounds.d);
		width = bounds.e;
		height = bounds.f;

		x = bounds.c;
		topY = bounds.d+10;
		

		
		// Registers the accessor for the sprite class with the tween library each time a pickup is
		// built.
		a.a.i.a(com.badlogic.gdx.graphics.g2d.s.class, new SpriteAccessor());
		bobTween = new p(); 
		spinTween = new p(); 
		
		area = new com.badlogic.gdx.math.i(LevelScreen.playerRect.c, LevelScreen.playerRect.d, LevelScreen.spawnOffset.d, LevelScreen.spawnOffset.e);
	}
	public final void update() {
		bobPhase+=1;
		// Sine bob with an amplitude of 1 per update. bobPhase/10 gives a period of 20π, about 63
		// updates.
		if (sprite!=null)sprite.b((float)(sprite.c()+Math.sin(bobPhase/10)*1));

		time += (float) com.badlogic.gdx.g.b.d();
		area.a(LevelScreen.playerRect.c, LevelScreen.playerRect.d, LevelScreen.playerRect.e+LevelScreen.spawnOffset.d, LevelScreen.playerRect.f+LevelScreen.spawnOffset.e);

		if (animating)	spinTween.b();
		if (collected)	bobTween.b();

		float xOverlap;
		float xOverlap2;
		if ((this.x < LevelScreen.playerRect.c + LevelScreen.playerRect.e && this.x + width > LevelScreen.playerRect.c))	{
			xOverlap = LevelScreen.playerRect.c;
			xOverlap2 = LevelScreen.playerRect.c + 0;
		}	else {
			xOverlap = this.x;
			xOverlap2 = this.x + width;
		}

		// The collected flag makes this run only once. Inside, the reported and counted flags keep
		// the impact spawn and the coinCount increment to once per pickup.
		if (LevelScreen.playerRect.a(bounds) && !collected)	{
			if (!reported) {
				game.spawnImpact(new com.badlogic.gdx.math.j(sprite.b(), sprite.c()));
				reported = true;
				if (!counted) {
					LevelScreen.coinCount++;
					counted = true;
				}
			}
			Music.INSTANCE.playSound(GameAssets.INSTANCE.coinSound);
			
			collected = true;
		}
		if (collected && flyingAway)		{
			sprite.b(-100, 400); // Send far away offscreen
		}
	}

	public final void render(com.badlogic.gdx.graphics.g2d.t batch) {
		// Drawn only while not collected and within 30 of the view rectangle on each side.
		if (	(sprite.b()+30) > LevelScreen.viewRect.c &&
				(sprite.b()-30) <= (LevelScreen.viewRect.c + LevelScreen.viewRect.e) &&
				(sprite.c()+30) > LevelScreen.viewRect.d &&
				(sprite.c()-30) <= (LevelScreen.viewRect.d + LevelScreen.viewRect.f) &&
				!collected	)		{
			batch.a(GameAssets.INSTANCE.coinRegion, sprite.b(), sprite.c(), 30, 40);
		}
	}

	public final float getX() {
		return x;
	}

	public final void dispose() {
		if (sprite!=null)		{
			sprite = null;
		}
		if (bobTween!=null) bobTween.a();
		bobTween = null;
		if (spinTween!=null) spinTween.a();
		spinTween = null;
		area = null;
		bounds = null;
		animating = false;
	}

}
