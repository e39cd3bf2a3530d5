/*
 * Runs a trap with a looping "over" animation at a fixed spot and a one-shot blast that plays at
 * the player when the player's rectangle first overlaps its trigger area. The constructor builds
 * both Spine skeletons from shared asset data and attaches a BombListener that sets overDone when
 * the "over" event fires. Each frame, update advances both animations, places the over skeleton
 * and tests LevelScreen.playerRect against bounds. render then culls against LevelScreen.viewRect
 * and draws the blast only after triggered is set.
 */
package com.lanbevio.game.entity;

import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.EventData;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.Music;
import com.lanbevio.game.level.LevelScreen;

public final class Bomb {
	boolean triggered;
	int timer = -20;
	boolean armed = false;
	boolean fired = false;
	boolean overDone = false;
	boolean stopped = false;
	
	private Skeleton overSkeleton;
	private AnimationStateData overStateData;
	private SkeletonRenderer overRenderer;
	private AnimationState overState;
	Vector2 position;
	LevelScreen world;
	Player player;
	SkeletonData overData;
	SkeletonData blastData;
	private Skeleton blastSkeleton;
	private AnimationStateData blastStateData;
	private AnimationState blastState;
	/**
	 * Units by which update draws the over skeleton below the scaled position.
	 */
	int offsetY = 40;
	int index;
	public Bomb(final Vector2 pos, final int index, final Player player, final LevelScreen world) {
		
		this.world = world;		
		this.player = player;
		
		
		this.index = index;
		
		overData = GameAssets.INSTANCE.bombOverSkeleton;
		blastData = GameAssets.INSTANCE.blastSkeleton;
				
		overSkeleton = new Skeleton(overData);
		overStateData = new AnimationStateData(overData);
		overSkeleton.setSkin(overData.getSkins().first());
		overRenderer = new SkeletonRenderer();
		// The skeletons start far below the origin; update places the over skeleton, and the blast
		// skeleton moves only when the trap fires.
		overSkeleton.setX(0.0f);
		overSkeleton.setY(-200.0f);
		overSkeleton.updateWorldTransform();
		overState = new AnimationState(overStateData);
		overState.setAnimation("animation", true);
		EventData overEvent = overSkeleton.getData().findEvent("over");
		overState.addListener(new BombListener(this, overEvent));				
		
		// The vector is stored by reference, so getPosition hands back this same object.
		this.position = pos;
		
		blastSkeleton = new Skeleton(blastData);
		blastStateData = new AnimationStateData(blastData);
		blastSkeleton.setSkin(blastData.getSkins().first());
		blastSkeleton.setX(0.0f);
		blastSkeleton.setY(-200.0f);
		blastSkeleton.updateWorldTransform();
		blastState = new AnimationState(blastStateData);
		blastState.setAnimation("blast", true);
		blastState.setTimeScale(1.0f);		
		// Field initializers run before the constructor body, so width and height are already 380
		// and 200 here. For position (10, 5) the box spans x 810 to 1190 and y 350 to 550, shifted
		// 50 below the scaled centre.
		bounds = new Rectangle(position.x * 100.0f - width / 2, position.y * 100.0f - height / 2 - 50, width, height);

	}

	
	public Vector2 getPosition() {
		return position;
	}
	
	float width = 380;
	float height = 200;
	Rectangle bounds;
	public void update(final float delta) {
		
		
		
		overState.update(delta);
		overState.apply(overSkeleton);
		overSkeleton.updateWorldTransform();
		overSkeleton.setX(position.x * 100.0f);
		overSkeleton.setY(position.y * 100.0f - offsetY);	
		
			
		blastState.update(delta);
		blastState.apply(blastSkeleton);
		blastSkeleton.updateWorldTransform();
	
		if (player.body.getPosition().x > position.x - 2 &&
				player.body.getPosition().x - 2 < position.x) {
			if (player.body.getPosition().y > position.y) {

			}
		}
		
		// The inner block runs only on the first overlapping frame; triggered then stays true, and
		// render keeps drawing the blast.
		if (LevelScreen.playerRect.overlaps(bounds)) {
			if (!triggered) {
				blastSkeleton.setX(player.body.getPosition().x * 100.0f);
				blastSkeleton.setY(player.body.getPosition().y * 100.0f);
				// Clearing, resetting to the setup pose and setting a non-looping blast restarts
				// it from its first frame instead of continuing the constructor's loop.
				blastState.clearAnimation();
				blastSkeleton.setToSetupPose();
				blastState.setAnimation("blast", false);
				blastState.setTimeScale(2.0f);
				Music.playSound(GameAssets.INSTANCE.flyingBirdSound);
				if (player != null) {
					player.body.setLinearVelocity(player.body.getLinearVelocity().x, 0);
				}
				player.setVisible(false);
				world.acceptsInput = false;
			}
			triggered = true;
			
		}
	}	
	
	public void render(final PolygonSpriteBatch batch) {

		batch.begin();
		// Culls with a margin of 200 horizontally and 400 vertically around the scaled position.
		if (position.x * 100.0f + 200 > LevelScreen.viewRect.x &&
				position.x * 100.0f - 200 <= LevelScreen.viewRect.x + LevelScreen.viewRect.width &&
				position.y * 100.0f + 400 > LevelScreen.viewRect.y &&
				position.y * 100.0f - 400 <= LevelScreen.viewRect.y + LevelScreen.viewRect.height
			)
		{
			overRenderer.draw(batch, overSkeleton);		
			if (triggered) {
				overRenderer.draw(batch, blastSkeleton);
			}
		}
		batch.end();
	}
}
