package com.lanbevio.game.level;

import a.a.a.y;
import a.a.p;

import com.a.a.ae;
import com.a.a.af;
import com.a.a.o;
import com.a.a.t;
import com.badlogic.gdx.graphics.g2d.ab;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.graphics.n;
import com.badlogic.gdx.math.j;
import com.badlogic.gdx.math.k;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.Music;
import com.lanbevio.game.assets.Settings;
import com.lanbevio.game.effect.SpriteAccessor;
import com.lanbevio.game.physics.Button;
import com.lanbevio.game.physics.InputState;
import com.lanbevio.game.physics.ScreenManager;

/**
 * Level map screen: waits for map assets, then shows a draggable two-image map, level buttons,
 * star icons and a chicken walking to the next level.
 */
public final class LoadingScreen extends BaseScreen
{
	int frame;
	boolean started;
	boolean firstRun;
    private Button mascot;
    private Button[] figures;
    private ab[] icons;
    private ae renderer2;
    private com.a.a.ab actor;
    private t data;
    private o state;
	private p delay;
	s stage2;
	Settings level;
	j[] points;
	boolean shown;
	int yOffset;
	boolean loaded;
	boolean tapped;
	float radius;
	float spread;
	int lastIndex;
	/**
	 * Reset to 200 in the constructor; decremented each update only while restartFlag is set and
	 * the tween delay is empty, and going below zero switches screens.
	 */
	int countdown;
	boolean idleStarted;
	k dragDelta;
	k dragStart;
	float savedX;
	boolean dragging;
	int yAdjust;
	private n background;
	int currentIndex;
	ab leftBackground;
	ab rightBackground;
    boolean ready;
    com.badlogic.gdx.graphics.g2d.b texture;
    com.badlogic.gdx.graphics.g2d.b fadeTexture;
    
	public LoadingScreen(ScreenManager screenManager)
	{
		super(screenManager);
		frame = 0;
		started = false;
		firstRun = true;
		level = Settings.INSTANCE;
		shown = false;
		// Vertical camera position kept while the map is dragged.
		yOffset = 28;
		loaded = false;
		tapped = false;
		radius = 10.0f;
		spread = 10.0f;
		lastIndex = 0;
		countdown = 100;
		idleStarted = false;
		yAdjust = 0;
		background = new n(com.badlogic.gdx.g.e.b("images/loadingscreen.jpg"));
		background.a(com.badlogic.gdx.graphics.p.Linear, com.badlogic.gdx.graphics.p.Linear);
		fadeTexture = GameAssets.INSTANCE.textures.fadeRegion;
		
		if (!Music.INSTANCE.getMusic().e()) 
		{
				Music.INSTANCE.setMusic(GameAssets.INSTANCE.menuMusic);
		}
		
		// Overrides the 100 set above.
		countdown = 200;
		GameAssets.INSTANCE.loadMapAssets();
	}
	
	@Override
	public void draw()
	{
		int num;
				
		batch.a(stage.f);
		if (loaded)
        {
			batch.b();
			batch.a(leftBackground, 0.f, 0.f, 800, 480);
			batch.a(rightBackground, 800, 0.f, 800, 480);
			batch.c();
			
			for (num = 0; num < figures.length; num++)
			{
				figures[num].render(batch);
			}

			batch.b();
					
			// Icons are drawn for levels 0 through maxLevel; entries left null for zero stars are
			// skipped.
			for (num = 0; num < level.maxLevel + 1; num++)
			{
				if (icons[num] != null)
				batch.a(icons[num], points[num].d - 35.0f, 480.0f - points[num].e - 30.0f, 70, 70);
			}
		
			batch.c();
		
			renderer.a(stage.f);
			renderer.a();
			renderer2.a(renderer, actor);
			renderer.b();
			
			batch.a(camera.f);
			
			mascot.render(batch);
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
		int num;
		if (loaded)
		{
			// Drag the map horizontally
			if (com.badlogic.gdx.g.d.b())
			{
					dragStart.a(InputState.pressCount, InputState.releaseCount, 0);
					dragging = true;
					firstRun = false;
				
			}
			if (com.badlogic.gdx.g.d.a())
			{
					 // dragDelta.a is the horizontal distance from where the press started, scaled
					 // below from screen pixels to the 800 wide view.
					 dragDelta.a(dragStart.a - InputState.pressCount, InputState.releaseCount, 0);
					 if (dragging)
					 savedX = stage.a.a;
					 dragging = false;
					stage.clampPosition(savedX + dragDelta.a * (800.0f / (float)com.badlogic.gdx.g.b.b()), yOffset);
					stage.a();
			}	
		
			if (mascot.isClicked() || InputState.paused)
			{
				mascot.resetClick();			
				InputState.paused = false;
				ready = true;
					
				// shown guards against queuing the screen change again on later updates before
				// this screen is replaced.
				if (shown == false)
				{
					// ready is always true at this point, so the first branch is the one taken.
					if (ready)
						game.replaceMainScreen(83774392);
					else
						game.replaceMainScreen(388031654);
					game.replaceOverlayScreen(7952679);
					shown = true;						
				}
			}
	
        	for (num = 0; num < figures.length; num++)
        	{
        		if (figures[num].isClicked())
        		{
        			LevelScreen.stageIndex = num;
					game.replaceOverlayScreen(999777555);
					figures[num].resetClick();
        		}
        	}
			
			delay.b();
			
			// While the walk tween is still running the delay holds entries; countdown only starts
			// after it has emptied.
			if (LevelScreen.restartFlag && delay.c() == 0)
			{
				countdown--;
				if (idleStarted == false)
				{
					idleStarted = true;
					state.a();
					actor.b();
					switch (com.badlogic.gdx.math.c.a(0, 4))
					{
						case 0:
							state.a("idle2", true);
							break;
						case 1:
							state.a("idle2", true);
							break;
						case 2:
							state.a("idle2", true);
							break;
						case 3:
							state.a("idle2", true);
							break;
						case 4:
							state.a("idle2", true);
							break;
					}				
				}
			}

			if (countdown < 0)
			{
				LevelScreen.restartFlag = false;
				game.replaceMainScreen(388031654);
				game.replaceOverlayScreen(7952679);
			}	
			
			mascot.update();

			if (actor != null)
			{
				state.a(delta);
				state.a(actor);
				// The chicken follows the tweened stage2 position, offset 15 left and flipped to a
				// bottom-up y with the per-level yAdjust.
				actor.a(stage2.b() - 15);
				actor.b(480.0f - stage2.c() + yAdjust - 25.0f);
				actor.a();
			}

			if (LevelScreen.restartFlag == false)
			{
			mascot.setPosition(40.0f, yOffset + 10);
		    // Only unlocked buttons, 0 through maxLevel, get update and so can register clicks.
		    for (num = 0; num < level.maxLevel + 1; num++)
		    {
		    	figures[num].update();
			}
			}
	        for (num = 0; num < figures.length; num++)
	        {	
	        	figures[num].setPosition(points[num].d, 485 - points[num].e);
	        }
		}
		else
		{
			if (GameAssets.INSTANCE.getAssetManager().a())
			{
				GameAssets.INSTANCE.loadMapRegions();
			
				loaded = true;
				
				// The map is 1600 wide, two 800 wide halves side by side.
				stage.setBounds(0.0f, 1600.0f, 960.0f);
				dragDelta = new k();
				dragStart = new k();	
				
				texture = GameAssets.INSTANCE.textures.loadingRegion;
				
				leftBackground = GameAssets.INSTANCE.map1Region;
				rightBackground = GameAssets.INSTANCE.map2Region;
				
				ready = false;
				
				currentIndex = 0;	
				
				lastIndex = level.maxLevel;
				
				// Arrays are sized enemyTypeCount plus one, while 24 points are filled below, so
				// enemyTypeCount must be at least 23.
				icons = new ab[LevelScreen.enemyTypeCount + 1];
				
				points = new j[LevelScreen.enemyTypeCount + 1];
				// Map positions of the level buttons
				points[0] = new j(155, 65.0f);
				points[1] = new j(130, 145.0f);
				points[2] = new j(100, 240.0f);
				points[3] = new j(90, 370.0f);
				points[4] = new j(200, 340.0f);
				points[5] = new j(305, 310.0f);
				points[6] = new j(420, 300.0f);
				points[7] = new j(460, 210.0f);
				points[8] = new j(500, 120.0f);
				points[9] = new j(615, 90.0f);
				points[10] = new j(720, 160.0f);
				points[11] = new j(792, 250.0f);
				points[12] = new j(930, 290.0f);
				points[13] = new j(1020, 325.0f);
				points[14] = new j(1090, 290.0f);
				points[15] = new j(1030, 200.0f);
				points[16] = new j(1075, 120.0f);
				points[17] = new j(1185, 115.0f);
				points[18] = new j(1345, 170.0f);
				points[19] = new j(1365, 290.0f);
				points[20] = new j(1390, 385.0f);
				points[21] = new j(1482, 410.0f);
				points[22] = new j(1565, 360.0f);
				points[23] = new j(1585, 267.0f);					

				mascot = new Button(GameAssets.INSTANCE.backOffRegion, GameAssets.INSTANCE.backOnRegion, 100, -100, 70, 70, camera);	
				
				// One button per map point; buttons past maxLevel get the lock image.
				figures = new Button[points.length];
				
		        for (int i = 0; i < figures.length; i++)
		        {
		        	if (i <= level.maxLevel)
		        	figures[i] = new Button(GameAssets.INSTANCE.offLevelRegion, GameAssets.INSTANCE.onLevelRegion, -500, -500, 60, 60, stage);
		        	else
		        	figures[i] = new Button(GameAssets.INSTANCE.lockOffLevelRegion, GameAssets.INSTANCE.lockOffLevelRegion, -500, -500, 60, 60, stage);	
		        	figures[i].setLabelOffset(-5);
		        	figures[i].setLabel(String.valueOf(i + 1));
		        	// Indices 9 and up label two-digit numbers, so the label is shifted further
		        	// left.
		        	if (i >= 9)
		        		figures[i].setLabelOffset(-12);
		        }	
		       
		        // levelStars must be no longer than icons; values outside 0 to 3 leave the entry
		        // null.
		        for (int i = 0; i <level.levelStars.length; i++)
		        {
		        	if (level.levelStars[i] == 0)
		        		icons[i] = null;
		        	if (level.levelStars[i] == 1)
		        		icons[i] = GameAssets.INSTANCE.levelOneStarRegion;
		        	if (level.levelStars[i] == 2)
		        		icons[i] = GameAssets.INSTANCE.levelTwoStarRegion;
		        	if (level.levelStars[i] == 3)
		        		icons[i] = GameAssets.INSTANCE.levelThreeStarRegion;
		        	
		        }
				
			    renderer2 = new ae();
			    actor = new com.a.a.ab(GameAssets.INSTANCE.chickenSkeleton);
				actor.a(-400);
				actor.b(-400);
			    actor.a();
			    data = new t(GameAssets.INSTANCE.chickenSkeleton);
			    state = new o(data);
			    actor.a((af) GameAssets.INSTANCE.chickenSkeleton.a().c());
			    actor.a(false);
				
			    delay = new p();
			    
			    stage2 = new s(GameAssets.INSTANCE.guiScreen.region);   
			    
			    // Extra vertical offsets for the chicken at specific next-level points on the map.
			    if (level.lastPlayed + 1 == 18 || level.lastPlayed + 1 == 17)
			    yAdjust = -30;
			    if (level.lastPlayed+1 == 19 || level.lastPlayed+1 == 20 || level.lastPlayed+1 == 21 || level.lastPlayed+1 == 23)
		    	yAdjust = -40;

			    stage2.b(points[level.lastPlayed].d, points[level.lastPlayed].e);
			    
			    if (LevelScreen.restartFlag)
	        	{
			    	state.a("run", true);
			    	
						    a.a.i.a(s.class, new SpriteAccessor());
							// The sprite is tweened from the last played point to the next one;
							// this reads lastPlayed plus one, so lastPlayed must be below the last
							// index when restartFlag is set.
							a.a.i.a(stage2)
								.a(points[level.lastPlayed + 1].d, points[level.lastPlayed+1].e)
								.a(a.a.o.A)
								.a(y.a)
								.a(delay);
			    	// The chicken is mirrored when the next level lies to the left.
			    	if (points[level.lastPlayed].d > points[level.lastPlayed+1].d)
			    	actor.a(true);
					level.save();
	        	}
	        	else if(com.badlogic.gdx.math.c.b())
	        	{
	        		state.a("idle2", true);
	        	}
	        	else
	        	{
	        		state.a("idle2", true);
	        	}
			    
			    // The camera starts centred horizontally on the last played level.
			    stage.clampPosition(points[level.lastPlayed].d, 0); 
			    stage.a();	
			}
		}
	}

	@Override
	public void dispose()
	{
		actor = null;
		renderer2 = null;
		state = null;
		data = null;
		background.d();
		GameAssets.INSTANCE.unloadMapAssets();
	}
}
