/*
 * Plays a story cutscene. The constructor queues the story atlases, and update() polls the asset
 * manager while draw() shows the splash background. Once loading completes, update() builds the
 * chef, chicken and farmer skeletons once, each starting its "begin" or "end" clip depending on
 * GameApp.gameCompleted. Listeners on the chicken's animation set finished when its "start" or
 * "end" event fires. From then on, each update decrements timer, and at zero or below the screen
 * replaces itself, with the next main screen chosen from settings.launchCount and
 * screenManager.mode.
 */
package com.lanbevio.game.level;

import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.EventData;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.Settings;
import com.lanbevio.game.main.GameApp;
import com.lanbevio.game.physics.ScreenManager;

public final class StoryScreen extends BaseScreen
{
	boolean started;
	boolean initialized;
	private SkeletonRenderer chefRenderer;
	private Skeleton chefActor;
	private AnimationStateData chefData;
	private AnimationState chefState;
	private SkeletonRenderer chickenRenderer;
	private Skeleton chickenActor;
	private AnimationStateData chickenData;
	private AnimationState chickenState;
	private SkeletonRenderer farmerRenderer;
	private Skeleton farmerActor;
	private AnimationStateData farmerData;
	private AnimationState farmerState;
	/**
	 * Set by either listener and never cleared here, so once set the timer keeps falling.
	 */
	boolean finished;
	/**
	 * Starts at 80, so the switch happens 80 updates after finished is set.
	 */
	int timer;
	private Texture background;
	Settings settings;

	public StoryScreen(ScreenManager screenManager)
	{
		super(screenManager);
		started = false;
		timer = 80;
		settings = Settings.INSTANCE;
		background = new Texture(com.badlogic.gdx.Gdx.files.internal("images/storyback.jpg"));
		background.setFilter(TextureFilter.Linear, TextureFilter.Linear); 
		// The skeleton fields stay null until update() sees loading complete, which is why draw()
		// checks started.
		GameAssets.INSTANCE.queueStoryAtlases();
	}

	@Override
	public void draw()
	{
		if (started) 
		{
			
			batch.setColor(1.0f, 1.f, 1.f);
			
			batch.begin();
			
			// The background is drawn only when GameApp.gameCompleted is set; otherwise only the tint and
			// batch pass run.
			if (GameApp.gameCompleted)
				batch.draw(background, 0.f, 0.f, 800, 480);
			
			batch.end();
			
			renderer.begin();
			
			batch.setProjectionMatrix(camera.combined);
			
			// Chicken
			renderer.setProjectionMatrix(boundedCamera.combined);
			chickenRenderer.draw(renderer, chickenActor);
			
			//Chef and farmer
			if (!GameApp.gameCompleted)
			{
			    farmerRenderer.draw(renderer, farmerActor);
			    chefRenderer.draw(renderer, chefActor);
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
		// A launchCount value of 1 selects a different main screen when the timer expires; both
		// branches set the same overlay.
		if (settings.launchCount != 1)
		{
			if (timer <= 0)
			{
				// The mode check only selects the main screen; the overlay replacement below is
				// outside the else and runs in both cases.
				if (screenManager.mode == 3)
					screenManager.replaceMainScreen(388031654);
				else
					screenManager.replaceMainScreen(83774392);
				    screenManager.replaceOverlayScreen(7952679);
			}
		}
		else
		{
			if (timer <= 0)
			{
				screenManager.replaceMainScreen(9947551);
				screenManager.replaceOverlayScreen(7952679);
			}
		}
		// started and initialized are both set in the same loading branch, so this runs from the
		// update after loading completes.
		if (started && initialized)
		{
			chefState.update(delta);
			chefState.apply(chefActor);
		    chefActor.updateWorldTransform();
		    // The position is set after updateWorldTransform, so each frame's bones use the
		    // position set on the previous update; the first pass still uses (-500, -500).
		    chefActor.setX(530);
			chefActor.setY(0);
			farmerState.update(delta);
			farmerState.apply(farmerActor);
		    farmerActor.updateWorldTransform();
		    farmerActor.setX(530);
			farmerActor.setY(0);
			chickenState.update(delta);
			chickenState.apply(chickenActor);
			chickenActor.updateWorldTransform();
			chickenActor.setX(530);
			chickenActor.setY(0);
		}
		else
		{
			// The skeletons are built on the first update where loading reports complete.
			if (GameAssets.INSTANCE.getAssetManager().update())
			{
				GameAssets.INSTANCE.loadStoryAssets();
				
				started = true;
				
				chefRenderer = new SkeletonRenderer();
			    chefActor = new Skeleton(GameAssets.INSTANCE.cheffStorySkeleton);
			    chefActor.setX(-500);
				chefActor.setY(-500);
			    chefActor.updateWorldTransform();
			    chefData = new AnimationStateData(GameAssets.INSTANCE.cheffStorySkeleton);
			    chefState = new AnimationState(chefData);
			    chefActor.setSkin(GameAssets.INSTANCE.cheffStorySkeleton.getSkins().first());
			    // GameApp.gameCompleted picks the "end" clip instead of "begin", matching which
			    // characters draw() shows.
			    if (!GameApp.gameCompleted)
			    	chefState.setAnimation("begin", false);
			    else
			    	chefState.setAnimation("end", false);
			    chefActor.setFlipX(false);
			    
			    
			    chickenRenderer = new SkeletonRenderer();
			    chickenActor = new Skeleton(GameAssets.INSTANCE.chickenStorySkeleton);
			    chickenActor.setX(-500);
				chickenActor.setY(-500);
			    chickenActor.updateWorldTransform();
			    chickenData = new AnimationStateData(GameAssets.INSTANCE.chickenStorySkeleton);
			    chickenState = new AnimationState(chickenData); 
			    chickenActor.setSkin(GameAssets.INSTANCE.chickenStorySkeleton.getSkins().first());
			    if (!GameApp.gameCompleted)
			    	chickenState.setAnimation("begin", false);
			    else
			    	chickenState.setAnimation("end", false);


			    farmerRenderer = new SkeletonRenderer();
			    farmerActor = new Skeleton(GameAssets.INSTANCE.farmerStorySkeleton);
			    farmerActor.setX(-500);
				farmerActor.setY(-500);
			    farmerActor.updateWorldTransform();
			    farmerData = new AnimationStateData(GameAssets.INSTANCE.farmerStorySkeleton);
			    farmerState = new AnimationState(farmerData);
			    farmerActor.setSkin(GameAssets.INSTANCE.farmerStorySkeleton.getSkins().first());
			    if (!GameApp.gameCompleted)
			    	farmerState.setAnimation("begin", false);
			    else
			    	farmerState.setAnimation("end", false);
			    farmerActor.setFlipX(false);

			    // Both events come from the chicken skeleton, so the chicken's clip alone decides
			    // when the screen ends.
			    EventData startEvent = GameAssets.INSTANCE.chickenStorySkeleton.findEvent("start");
			    chickenState.addListener(new StoryStartListener(this, startEvent));
			    EventData endEvent = GameAssets.INSTANCE.chickenStorySkeleton.findEvent("end");
			    chickenState.addListener(new StoryEndListener(this, endEvent));
			    
			    initialized = true;				
			}
		}
	}

	@Override
	public void dispose()
	{
		background.dispose();
		background = null;
		// Pairs with queueStoryAtlases in the constructor.
		GameAssets.INSTANCE.unloadStoryAssets();
	}

}
