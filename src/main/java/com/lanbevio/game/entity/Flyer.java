/*
 * Animates a flock of three bird skeletons that share one position and patrol horizontally around
 * the player. Each update recomputes turn limits from the player's x and rolls a 1-in-200 chance
 * of arming a turn. The flock reverses only once it has passed the limit on the side it is heading
 * toward with a turn armed, and then picks a new height relative to the player. Positions move by
 * fixed steps, then all three animation states advance; render draws every bird with no view
 * culling.
 */
package com.lanbevio.game.entity;

import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.lanbevio.game.assets.GameAssets;

public final class Flyer {
	
	private SkeletonRenderer renderer;
	Player player;
	
	private Skeleton skeleton1;
	private Skeleton skeleton2;
	private Skeleton skeleton3;
	int variant;
	float posX;
	float posY;
	int roll;
	boolean movingRight;
	boolean turnPending;
	
	int speedForward;
	int speedBack;

	private AnimationStateData stateData1;
	private AnimationState animationState1;
	private AnimationStateData stateData2;
	private AnimationState animationState2;
	private AnimationStateData stateData3;
	private AnimationState animationState3;
	public Flyer (final Player player)
	{
		
		
		this.player = player;
		// MathUtils.random(int, int) includes both ends, so forward speed is 2 to 5 and return
		// speed 1 to 5 units per update.
		speedForward = MathUtils.random(2, 5);
		speedBack = MathUtils.random(1, 5);
		renderer = new SkeletonRenderer();
		skeleton1 = new Skeleton(GameAssets.INSTANCE.blueBirdSkeleton);
		skeleton2 = new Skeleton(GameAssets.INSTANCE.blueBirdSkeleton);
		skeleton3 = new Skeleton(GameAssets.INSTANCE.blueBirdSkeleton);
		variant = MathUtils.random(1, 2);
		if (variant == 1) {
			// Both variants start the flock at x 0, y 350.
			posX = 0;
			posY = 350;
		}
		if (variant == 2) {
			posX = 0;
			posY = 350;
		}
		skeleton1.updateWorldTransform();
		skeleton2.updateWorldTransform();
		skeleton3.updateWorldTransform();
		stateData1 = new AnimationStateData(GameAssets.INSTANCE.blueBirdSkeleton);
		animationState1 = new AnimationState(stateData1);
		stateData2 = new AnimationStateData(GameAssets.INSTANCE.blueBirdSkeleton);
		animationState2 = new AnimationState(stateData2);
		stateData3 = new AnimationStateData(GameAssets.INSTANCE.blueBirdSkeleton);
		animationState3 = new AnimationState(stateData3);
		
		skeleton1.setSkin(GameAssets.INSTANCE.blueBirdSkeleton.getSkins().first());
		skeleton2.setSkin(GameAssets.INSTANCE.blueBirdSkeleton.getSkins().first());
		skeleton3.setSkin(GameAssets.INSTANCE.blueBirdSkeleton.getSkins().first());
		
		animationState1.setAnimation("fly", true);		
		animationState2.setAnimation("fly", true);
		animationState3.setAnimation("fly", true);
		animationState1.setTimeScale(1.0f);
		// Slightly different time scales make the three wing cycles drift apart instead of
		// flapping in step.
		animationState2.setTimeScale(1.01f);
		animationState3.setTimeScale(1.02f);
		
		// Flipped to face left, matching movingRight starting false.
		skeleton1.setFlipX(true);
		skeleton2.setFlipX(true);
		skeleton3.setFlipX(true);
	}
	float rightLimit = 1500, leftLimit = 0;
	int range = 100;
	Boolean paused = false;
	boolean visible = false;
	boolean active = true;
	public void update(final float delta) {
		roll = MathUtils.random(1, 200);
		// Example: player at physics x 20 gives rightLimit 2700 and leftLimit 1500.
		rightLimit = player.body.getPosition().x * 100.0f + 700;
		leftLimit = player.body.getPosition().x * 100.0f - 500;
		if (roll == 14) {
			turnPending = true;
		}
		if (skeleton1 != null) {		
			// Followers sit at smaller x than the leader in both directions: gaps of 80 when
			// heading right, 60 when heading left, with the middle bird 10 higher.
			if (movingRight) {
				skeleton1.setX(posX);
				skeleton1.setY(posY);
				skeleton2.setX(posX - 80);
				skeleton2.setY(posY + 10);
				skeleton3.setX(posX - 160);
				skeleton3.setY(posY);
			}
			else {
				skeleton1.setX(posX);
				skeleton1.setY(posY);
				skeleton2.setX(posX - 60);
				skeleton2.setY(posY + 10);
				skeleton3.setX(posX - 120);
				skeleton3.setY(posY);
			}
		}
				
		// A turn needs both the crossed limit and turnPending. A flock heading left at x 1400 with
		// leftLimit 1500 flies on until a roll of 14, then turns right and takes a y 100 to 300
		// above the player's scaled y.
		if (posX < leftLimit && !movingRight && turnPending) {
				movingRight = true;
				skeleton1.setFlipX(false);
				skeleton2.setFlipX(false);
				skeleton3.setFlipX(false);
				posY = MathUtils.random(player.body.getPosition().y * 100.0f + 100, player.body.getPosition().y * 100.0f + 300);
				turnPending = false;
		}
		else if (posX > rightLimit && movingRight && turnPending) {
				movingRight = false;
				skeleton1.setFlipX(true);
				skeleton2.setFlipX(true);
				skeleton3.setFlipX(true);
				posY = MathUtils.random(player.body.getPosition().y * 100.0f + 200, player.body.getPosition().y * 100.0f + 350);
				turnPending = false;
		}
		// Steps are fixed per call and ignore delta.
		if (movingRight) posX += speedForward;
		else posX -= speedBack;
		animationState1.update(delta);
		animationState1.apply(skeleton1);
		animationState2.update(delta);
		animationState2.apply(skeleton2);
		animationState3.update(delta);
		animationState3.apply(skeleton3);
		skeleton1.updateWorldTransform();
		skeleton2.updateWorldTransform();
		skeleton3.updateWorldTransform();
	}
		
	public void render(final PolygonSpriteBatch batch) {

		batch.begin();
		renderer.draw(batch, skeleton1);
		renderer.draw(batch, skeleton2);
		renderer.draw(batch, skeleton3);
		batch.end();
	}
	
	
}
