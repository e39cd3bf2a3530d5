/*
 * Implements a collectible coin that bobs in place and is collected once, when the player
 * rectangle held in LevelScreen overlaps its bounds. Each frame update moves the sprite and
 * rebuilds the pickup area around the player. It then advances the tween managers and checks for
 * collection; render reads the same sprite position for culling and drawing. Collection raises the
 * shared coin count and asks the level to spawn an impact at the coin. dispose drops the sprite,
 * tweens and rectangles, so update and render have to run before it.
 */
package com.lanbevio.game.effect;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.Music;
import com.lanbevio.game.level.LevelScreen;

public final class Pickup {
	float bobPhase;
	Rectangle bounds;
	com.badlogic.gdx.graphics.g2d.Sprite sprite;
	float width;
	float height;
	float x;
	float time;
	boolean collected;
	boolean flyingAway;
	float topY;
	private TweenManager bobTween;
	private TweenManager spinTween;
	LevelScreen level;
	boolean animating = false;
	int lifetime = 15;
	com.badlogic.gdx.math.Rectangle area;
	float spawnTime = 0;
	boolean reported = false;
	boolean counted;
	
	public Pickup(Rectangle bounds,
			LevelScreen level) {
		this.level = level;
		this.bounds = bounds;

		sprite = new com.badlogic.gdx.graphics.g2d.Sprite(GameAssets.INSTANCE.uiTextures.pickupCoin);
		sprite.setPosition(bounds.x, bounds.y);
		width = bounds.width;
		height = bounds.height;

		x = bounds.x;
		topY = bounds.y+10;
		

		
		// The tween library's accessor registry is global, so every new pickup registers the same
		// SpriteAccessor for Sprite again.
		aurelienribon.tweenengine.Tween.registerAccessor(com.badlogic.gdx.graphics.g2d.Sprite.class, new SpriteAccessor());
		bobTween = new TweenManager(); 
		spinTween = new TweenManager(); 
		
		area = new com.badlogic.gdx.math.Rectangle(LevelScreen.playerRect.x, LevelScreen.playerRect.y, LevelScreen.pickupAreaPadding.x, LevelScreen.pickupAreaPadding.y);
	}
	public final void update() {
		bobPhase+=1;
		// Adds sin(bobPhase/10) each frame rather than setting an offset; the running sum stays
		// between about 0 and 20 pixels above the start and repeats roughly every 63 frames.
		if (sprite!=null)sprite.setY((float)(sprite.getY()+Math.sin(bobPhase/10)));

		time += com.badlogic.gdx.Gdx.graphics.getDeltaTime();
		area.set(LevelScreen.playerRect.x, LevelScreen.playerRect.y, LevelScreen.playerRect.width+LevelScreen.pickupAreaPadding.x, LevelScreen.playerRect.height+LevelScreen.pickupAreaPadding.y);

		if (animating)	spinTween.update(1 / 60f);
		if (collected)	bobTween.update(1 / 60f);


		// collected turns true at the end of this block, so the impact, count and sound all happen
		// on a single frame.
		if (LevelScreen.playerRect.overlaps(bounds) && !collected)	{
			if (!reported) {
				level.spawnImpact(new com.badlogic.gdx.math.Vector2(sprite.getX(), sprite.getY()));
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
			sprite.setPosition(-100, 400); // Send far away offscreen
		}
	}

	public final void render(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
		// Culls with a 30-pixel margin around the view rectangle; the coin is drawn at a fixed 30
		// by 40 size whatever its bounds are.
		if (	(sprite.getX()+30) > LevelScreen.viewRect.x &&
				(sprite.getX()-30) <= (LevelScreen.viewRect.x + LevelScreen.viewRect.width) &&
				(sprite.getY()+30) > LevelScreen.viewRect.y &&
				(sprite.getY()-30) <= (LevelScreen.viewRect.y + LevelScreen.viewRect.height) &&
				!collected	)		{
			batch.draw(GameAssets.INSTANCE.coinRegion, sprite.getX(), sprite.getY(), 30, 40);
		}
	}

	public final float getX() {
		return x;
	}

	public final void dispose() {
		if (sprite!=null)		{
			sprite = null;
		}
		if (bobTween!=null) bobTween.killAll();
		bobTween = null;
		if (spinTween!=null) spinTween.killAll();
		spinTween = null;
		area = null;
		bounds = null;
		animating = false;
	}

}
