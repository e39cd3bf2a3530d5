/*
 * Physics-driven sprite drawn 64 by 64, centred on its body with coordinates scaled by 100 and
 * rotated by the body's angle in degrees.
 */
package com.lanbevio.game.entity;

import com.badlogic.gdx.physics.box2d.Body;

public final class Projectile {
	com.badlogic.gdx.graphics.g2d.TextureRegion sprite;
	float width = 64;
	float height = 64;
	boolean ticking;
	float elapsed;
	int lifetime = 500;

	/** The physics body of this sprite. */
	Body body;

	public Projectile(com.badlogic.gdx.graphics.g2d.TextureRegion sprite, Body body) {
		this.sprite = sprite;
		this.body = body;
	}
	
	public Body getBody() {
		return body;
	}
	
	public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
		elapsed += com.badlogic.gdx.Gdx.graphics.getDeltaTime();
		batch.begin();
		batch.draw(this.sprite,
				body.getPosition().x * 100 - width / 2,
				body.getPosition().y * 100 - height / 2, 
				width / 2, 
				height / 2, 
				width,
				height, 1, 1,
				(float) Math.toDegrees(body.getTransform().getRotation()));
		batch.end();
	}

	public float getX() {
		return body.getPosition().x*100;
	}
	
	public boolean isExpired() {
		// Lifetime falls only on calls made while ticking, so from 500 it expires on the 501st
		// such call.
		if(ticking) lifetime--;
		return (lifetime<0);
	}
	
	public void dispose() {
		sprite = null;
	}
}
