/*
 * Runs a swing that carries the player: swing starts a one-time sequence that hides and
 * deactivates the player, sets countdown and LevelScreen.freezeTimer to 50 and plays the swing
 * animation. render, not update, counts down once per call and steps the sequence, moving the
 * player along a path while the count is positive and releasing the player near the end. update
 * keeps the skeleton on the body, and ShowListener sets showDone on the "show" event.
 */
package com.lanbevio.game.entity;

import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.EventData;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.Music;
import com.lanbevio.game.level.LevelScreen;

public final class Swinger
{

	Body body;
	boolean active;
	int countdown = -20;
	boolean swung = false;

	private Skeleton skeleton;
	private AnimationStateData stateData;
	private SkeletonRenderer renderer;
	private AnimationState animationState;
	Player player;
	boolean showDone = false;
	public Swinger (final Body body, final Player player)
	{
		this.body = body;
		this.player = player;
		
		skeleton = new Skeleton(GameAssets.INSTANCE.swingerSkeleton);
		stateData = new AnimationStateData(GameAssets.INSTANCE.swingerSkeleton);
		skeleton.setSkin(GameAssets.INSTANCE.swingerSkeleton.getSkins().first());
		renderer = new SkeletonRenderer();
		skeleton.setX(0.0f);
		skeleton.setY(-200.0f);
		skeleton.updateWorldTransform();
		animationState = new AnimationState(stateData);
		animationState.setAnimation("idle", true);
		EventData showEvent = skeleton.getData().findEvent("show");
		animationState.addListener(new ShowListener(this, showEvent));
	}

	
	public void swing() {
		if (swung == false) {
			countdown = 50;
			LevelScreen.freezeTimer = 50;
			swung = true;
			animationState.clearAnimation();
			skeleton.setToSetupPose();
			animationState.setAnimation("swing", false);
			animationState.setTimeScale(1.55f);
			player.setVisible(false);
			player.body.setActive(false);
		}
	}
	
	public void update(final float delta) {		
		animationState.update(delta);
		animationState.apply(skeleton);
		skeleton.updateWorldTransform();
	
		
		if (skeleton != null && body != null) {
			skeleton.setX(body.getPosition().x * 100.0f);
			skeleton.setY(body.getPosition().y * 100.0f + 10);
		}
	}
	
	public void render(final PolygonSpriteBatch batch) {
		// countdown starts at -20 and only decrements while above -10, so nothing below fires
		// until swing sets it to 50; afterwards it settles at -10.
		if (countdown > -10) countdown--;
		if (countdown > 0) {
			// Example: countdown 30 places the player 0.8 right of and 1.2 above the swing body in
			// physics units.
			player.body.setPosition(body.getPosition().x + (50 - countdown) * 4 / 100.0f, body.getPosition().y + (50 - countdown) * 6 / 100.0f);
		}
		if (countdown < 20 && countdown > 10) {
			player.body.setLinearVelocity(LevelScreen.playerSpeed, 0);
		}
		// At 15, inside the 11 to 19 velocity window, the player body is reactivated, the swing
		// sound plays and fall releases the player.
		if (countdown == 15) {
			player.body.setActive(true);
			Music.playSound(GameAssets.INSTANCE.swingSound);
			player.body.setLinearVelocity(LevelScreen.playerSpeed, 0);
			player.fall();
		}
		if (countdown == 10) {
			active = true;
			player.setVisible(true);
		}
		
		batch.begin();
		
		if (body.getPosition().x * 100.0f + 160 > LevelScreen.viewRect.x &&
				body.getPosition().x * 100.0f - 160 <= LevelScreen.viewRect.x + LevelScreen.viewRect.width &&
				body.getPosition().y * 100.0f + 250 > LevelScreen.viewRect.y &&
				body.getPosition().y * 100.0f - 250 <= LevelScreen.viewRect.y + LevelScreen.viewRect.height
			)
				renderer.draw(batch, skeleton);
		
		batch.end();
	}
		
	public Vector2 getPosition() {
		// Returns unscaled physics coordinates, unlike Runner.getPosition; libGDX reuses this
		// vector, so callers should copy it before keeping it.
		return body.getPosition();
	}
	
	public Body getBody() {
		return body;
	}
}
