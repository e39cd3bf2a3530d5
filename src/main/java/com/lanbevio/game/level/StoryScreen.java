package com.lanbevio.game.level;

import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.Skin;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.EventData;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.Settings;
import com.lanbevio.game.main.GameApp;
import com.lanbevio.game.physics.ScreenManager;

/**
 * Cutscene screen that plays three skeletal animations over a background, then switches screens
 * once the chicken's animation fires its event and the timer runs out.
 */
public final class StoryScreen extends BaseScreen
{
	boolean started;
	boolean initialized;
	private SkeletonRenderer startRenderer;
	private Skeleton startActor;
	private AnimationStateData startData;
	private AnimationState startState;
	private SkeletonRenderer middleRenderer;
	private Skeleton middleActor;
	private AnimationStateData middleData;
	private AnimationState middleState;
	private SkeletonRenderer endRenderer;
	private Skeleton endActor;
	private AnimationStateData endData;
	private AnimationState endState;
	boolean finished;
	/**
	 * Frames left after the finish event; counts down by one per update once finished is set, so
	 * 80 updates pass before the screen switch.
	 */
	int timer;
	private Texture background;
	Settings levelState;

	public StoryScreen(ScreenManager screenManager)
	{
		super(screenManager);
		started = false;
		timer = 80;
		levelState = Settings.INSTANCE;
		background = new Texture(com.badlogic.gdx.Gdx.files.internal("images/storyback.jpg"));
		// Linear filtering on both axes because the background is stretched to the fixed 800 by
		// 480 view.
		background.setFilter(TextureFilter.Linear, TextureFilter.Linear); 
		// Atlases are only queued here; update polls the asset manager and builds the actors once
		// loading completes.
		GameAssets.INSTANCE.queueStoryAtlases();
	}

	@Override
	public void draw()
	{
		if (started) 
		{
			
			batch.setColor(1.0f, 1.f, 1.f);
			
			batch.begin();
			
			// The background is drawn only when GameApp.loaded is set; otherwise only the tint and
			// batch pass run.
			if (GameApp.loaded)
				batch.draw(background, 0.f, 0.f, 800, 480);
			
			batch.end();
			
			renderer.begin();
			
			batch.setProjectionMatrix(camera.combined);
			
			// Chicken
			renderer.setProjectionMatrix(stage.combined);
			middleRenderer.draw(renderer, middleActor);
			
			//Chef and farmer
			if (!GameApp.loaded)
			{
			    endRenderer.draw(renderer, endActor);
			    startRenderer.draw(renderer, startActor);
			}

			renderer.end();
		}
		else
		{
			batch.setProjectionMatrix(camera.combined);
			batch.begin();
			batch.draw(background, 0.f, 0.f, 800, 480);
			batch.end();
		}
	}

	@Override
	public void update(float delta)
	{
		if (finished)
			timer--;
		// A noTime value of 1 selects a different main screen when the timer expires; both
		// branches set the same overlay.
		if (levelState.noTime != 1)
		{
			// This check runs every update after the timer reaches zero, so the screen replacement
			// repeats until this screen is swapped out.
			if (timer <= 0)
			{
				if (game.mode == 3)
					game.replaceMainScreen(388031654);
				else
					game.replaceMainScreen(83774392);
				    // Despite the indentation, this call sits outside the else and runs for both
				    // modes.
				    game.replaceOverlayScreen(7952679);
			}
		}
		else
		{
			if (timer <= 0)
			{
				game.replaceMainScreen(9947551);
				game.replaceOverlayScreen(7952679);
			}
		}
		// Actors are advanced only after the loading branch below has created them; before that
		// the fields are null.
		if (started && initialized)
		{
			startState.update(delta);
			startState.apply(startActor);
		    startActor.updateWorldTransform();
		    // Each frame the actors are re-placed at x 530, y 0, overriding the off-screen -500
		    // used at creation.
		    startActor.setX(530);
			startActor.setY(0);
			endState.update(delta);
			endState.apply(endActor);
		    endActor.updateWorldTransform();
		    endActor.setX(530);
			endActor.setY(0);
			middleState.update(delta);
			middleState.apply(middleActor);
			middleActor.updateWorldTransform();
			middleActor.setX(530);
			middleActor.setY(0);
		}
		else
		{
			if (GameAssets.INSTANCE.getAssetManager().update())
			{
				GameAssets.INSTANCE.loadStoryAssets();
				
				started = true;
				
				startRenderer = new SkeletonRenderer();
			    startActor = new Skeleton(GameAssets.INSTANCE.cheffStorySkeleton);
			    // Actors start at -500, -500 so nothing shows before the first update positions
			    // them.
			    startActor.setX(-500);
				startActor.setY(-500);
			    startActor.updateWorldTransform();
			    startData = new AnimationStateData(GameAssets.INSTANCE.cheffStorySkeleton);
			    startState = new AnimationState(startData);
			    startActor.setSkin((Skin) GameAssets.INSTANCE.cheffStorySkeleton.getSkins().first());
			    // GameApp.loaded picks the "end" clip instead of "begin", matching which
			    // characters draw() shows.
			    if (!GameApp.loaded)
			    	startState.setAnimation("begin", false);
			    else
			    	startState.setAnimation("end", false);
			    startActor.setFlipX(false);
			    
			    
			    middleRenderer = new SkeletonRenderer();
			    middleActor = new Skeleton(GameAssets.INSTANCE.chickenStorySkeleton);
			    middleActor.setX(-500);
				middleActor.setY(-500);
			    middleActor.updateWorldTransform();
			    middleData = new AnimationStateData(GameAssets.INSTANCE.chickenStorySkeleton);
			    middleState = new AnimationState(middleData); 
			    middleActor.setSkin((Skin) GameAssets.INSTANCE.chickenStorySkeleton.getSkins().first());
			    if (!GameApp.loaded)
			    	middleState.setAnimation("begin", false);
			    else
			    	middleState.setAnimation("end", false);


			    endRenderer = new SkeletonRenderer();
			    endActor = new Skeleton(GameAssets.INSTANCE.farmerStorySkeleton);
			    endActor.setX(-500);
				endActor.setY(-500);
			    endActor.updateWorldTransform();
			    endData = new AnimationStateData(GameAssets.INSTANCE.farmerStorySkeleton);
			    endState = new AnimationState(endData);
			    endActor.setSkin((Skin) GameAssets.INSTANCE.farmerStorySkeleton.getSkins().first());
			    if (!GameApp.loaded)
			    	endState.setAnimation("begin", false);
			    else
			    	endState.setAnimation("end", false);
			    endActor.setFlipX(false);

			    // Both listeners watch only the chicken's state, so its events alone decide when
			    // the timer starts.
			    EventData startEvent = GameAssets.INSTANCE.chickenStorySkeleton.findEvent("start");
			    middleState.addListener(new StoryStartListener(this, startEvent));
			    EventData endEvent = GameAssets.INSTANCE.chickenStorySkeleton.findEvent("end");
			    middleState.addListener(new StoryEndListener(this, endEvent));
			    
			    initialized = true;				
			}
		}
	}

	@Override
	public void dispose()
	{
		// The background texture is created in the constructor and is not part of the asset
		// manager, so it is released separately.
		background.dispose();
		background = null;
		GameAssets.INSTANCE.unloadStoryAssets();
	}

}
