package com.lanbevio.game.level;

import com.a.a.ab;
import com.a.a.ae;
import com.a.a.af;
import com.a.a.o;
import com.a.a.t;
import com.a.a.y;
import com.badlogic.gdx.graphics.n;
import com.badlogic.gdx.graphics.p;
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
	private ae startRenderer;
	private ab startActor;
	private t startData;
	private o startState;
	private ae middleRenderer;
	private ab middleActor;
	private t middleData;
	private o middleState;
	private ae endRenderer;
	private ab endActor;
	private t endData;
	private o endState;
	boolean finished;
	/**
	 * Frames left after the finish event; counts down by one per update once finished is set, so
	 * 80 updates pass before the screen switch.
	 */
	int timer;
	private n background;
	Settings levelState;

	public StoryScreen(ScreenManager screenManager)
	{
		super(screenManager);
		started = false;
		timer = 80;
		levelState = Settings.INSTANCE;
		background = new n(com.badlogic.gdx.g.e.b("images/storyback.jpg"));
		// Linear filtering on both axes because the background is stretched to the fixed 800 by
		// 480 view.
		background.a(p.Linear, p.Linear); 
		// Atlases are only queued here; update polls the asset manager and builds the actors once
		// loading completes.
		GameAssets.INSTANCE.queueStoryAtlases();
	}

	@Override
	public void draw()
	{
		if (started) 
		{
			
			batch.a(1.0f, 1.f, 1.f);
			
			batch.b();
			
			// The background is drawn only when GameApp.loaded is set; otherwise only the tint and
			// batch pass run.
			if (GameApp.loaded)
				batch.a(background, 0.f, 0.f, 800, 480);
			
			batch.c();
			
			renderer.a();
			
			batch.a(camera.f);
			
			// Chicken
			renderer.a(stage.f);
			middleRenderer.a(renderer, middleActor);
			
			//Chef and farmer
			if (!GameApp.loaded)
			{
			    endRenderer.a(renderer, endActor);
			    startRenderer.a(renderer, startActor);
			}

			renderer.b();
		}
		else
		{
			batch.a(camera.f);
			batch.b();
			batch.a(background, 0.f, 0.f, 800, 480);
			batch.c();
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
			startState.a(delta);
			startState.a(startActor);
		    startActor.a();
		    // Each frame the actors are re-placed at x 530, y 0, overriding the off-screen -500
		    // used at creation.
		    startActor.a(530);
			startActor.b(0);
			endState.a(delta);
			endState.a(endActor);
		    endActor.a();
		    endActor.a(530);
			endActor.b(0);
			middleState.a(delta);
			middleState.a(middleActor);
			middleActor.a();
			middleActor.a(530);
			middleActor.b(0);
		}
		else
		{
			if (GameAssets.INSTANCE.getAssetManager().a())
			{
				GameAssets.INSTANCE.loadStoryAssets();
				
				started = true;
				
				startRenderer = new ae();
			    startActor = new ab(GameAssets.INSTANCE.cheffStorySkeleton);
			    // Actors start at -500, -500 so nothing shows before the first update positions
			    // them.
			    startActor.a(-500);
				startActor.b(-500);
			    startActor.a();
			    startData = new t(GameAssets.INSTANCE.cheffStorySkeleton);
			    startState = new o(startData);
			    startActor.a((af) GameAssets.INSTANCE.cheffStorySkeleton.a().c());
			    // GameApp.loaded picks the "end" clip instead of "begin", matching which
			    // characters draw() shows.
			    if (!GameApp.loaded)
			    	startState.a("begin", false);
			    else
			    	startState.a("end", false);
			    startActor.a(false);
			    
			    
			    middleRenderer = new ae();
			    middleActor = new ab(GameAssets.INSTANCE.chickenStorySkeleton);
			    middleActor.a(-500);
				middleActor.b(-500);
			    middleActor.a();
			    middleData = new t(GameAssets.INSTANCE.chickenStorySkeleton);
			    middleState = new o(middleData); 
			    middleActor.a((af) GameAssets.INSTANCE.chickenStorySkeleton.a().c());
			    if (!GameApp.loaded)
			    	middleState.a("begin", false);
			    else
			    	middleState.a("end", false);


			    endRenderer = new ae();
			    endActor = new ab(GameAssets.INSTANCE.farmerStorySkeleton);
			    endActor.a(-500);
				endActor.b(-500);
			    endActor.a();
			    endData = new t(GameAssets.INSTANCE.farmerStorySkeleton);
			    endState = new o(endData);
			    endActor.a((af) GameAssets.INSTANCE.farmerStorySkeleton.a().c());
			    if (!GameApp.loaded)
			    	endState.a("begin", false);
			    else
			    	endState.a("end", false);
			    endActor.a(false);

			    // Both listeners watch only the chicken's state, so its events alone decide when
			    // the timer starts.
			    y startEvent = GameAssets.INSTANCE.chickenStorySkeleton.e("start");
			    middleState.a(new StoryStartListener(this, startEvent));
			    y endEvent = GameAssets.INSTANCE.chickenStorySkeleton.e("end");
			    middleState.a(new StoryEndListener(this, endEvent));
			    
			    initialized = true;				
			}
		}
	}

	@Override
	public void dispose()
	{
		// The background texture is created in the constructor and is not part of the asset
		// manager, so it is released separately.
		background.d();
		background = null;
		GameAssets.INSTANCE.unloadStoryAssets();
	}

}
