/*
 * Shows a splash background while the map assets load, then turns into a level map that scrolls
 * sideways, with level buttons, star ratings, a back button and an animated chicken skeleton. The
 * constructor queues the map assets. On each frame update() polls the asset manager, and the first
 * time it reports completion it builds every map object once and sets loaded. After that, draw()
 * and update() take their map branches. When LevelScreen.restartFlag is set, a tween walks the
 * chicken from the last played point to the next one, then the countdown runs and the screen
 * replaces itself.
 */
package com.lanbevio.game.level;

import aurelienribon.tweenengine.equations.Linear;
import aurelienribon.tweenengine.TweenManager;

import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.Music;
import com.lanbevio.game.assets.Settings;
import com.lanbevio.game.effect.SpriteAccessor;
import com.lanbevio.game.physics.Button;
import com.lanbevio.game.physics.InputState;
import com.lanbevio.game.physics.ScreenManager;

public final class LoadingScreen extends BaseScreen
{
	int frame;
	boolean started;
	boolean firstRun;
    private Button backButton;
    private Button[] levelButtons;
    private TextureRegion[] starIcons;
    private SkeletonRenderer skeletonRenderer;
    private com.esotericsoftware.spine.Skeleton actor;
    private AnimationStateData data;
    private AnimationState state;
	private TweenManager tweenManager;
	Sprite walkSprite;
	Settings settings;
	Vector2[] points;
	boolean leaving;
	/**
	 * Vertical camera position passed to clampPosition while dragging, and the base of the back
	 * button's y (yOffset + 10 = 38).
	 */
	int yOffset;
	boolean loaded;
	boolean tapped;
	float radius;
	float spread;
	int lastIndex;
	/**
	 * Reset to 200 in the constructor; decremented each update only while restartFlag is set and
	 * the tween manager is empty, and going below zero switches screens.
	 */
	int countdown;
	boolean idleStarted;
	/**
	 * dragDelta and dragStart are only created once loading finishes, so touch handling must stay
	 * inside the loaded branch.
	 */
	Vector3 dragDelta;
	Vector3 dragStart;
	/**
	 * Camera x captured on the first touched frame of a drag; each later frame places the camera
	 * relative to it rather than to the previous frame.
	 */
	float savedX;
	boolean dragJustStarted;
	/**
	 * Extra vertical offset for the chicken, chosen once from lastPlayed when loading finishes:
	 * -30 when lastPlayed + 1 is 17 or 18, -40 for 19, 20, 21 or 23, otherwise 0.
	 */
	int yAdjust;
	private Texture background;
	int currentIndex;
	TextureRegion leftBackground;
	TextureRegion rightBackground;
    boolean ready;
    com.badlogic.gdx.graphics.g2d.BitmapFont font;
    com.badlogic.gdx.graphics.g2d.BitmapFont fadeFont;
    
	public LoadingScreen(ScreenManager screenManager)
	{
		super(screenManager);
		frame = 0;
		started = false;
		firstRun = true;
		settings = Settings.INSTANCE;
		leaving = false;
		yOffset = 28;
		loaded = false;
		tapped = false;
		radius = 10.0f;
		spread = 10.0f;
		lastIndex = 0;
		countdown = 100;
		idleStarted = false;
		yAdjust = 0;
		background = new Texture(com.badlogic.gdx.Gdx.files.internal("images/loadingscreen.jpg"));
		background.setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Linear, com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);
		fadeFont = GameAssets.INSTANCE.textures.fadeFont;
		
		// The menu track is only swapped in when nothing is playing, so music carried over from
		// the previous screen keeps going.
		if (!Music.INSTANCE.getMusic().isPlaying()) 
		{
				Music.INSTANCE.setMusic(GameAssets.INSTANCE.menuMusic);
		}
		
		countdown = 200;
		// Queued here and finished by the asset manager polled in update(); every map field stays
		// null until then.
		GameAssets.INSTANCE.loadMapAssets();
	}
	
	@Override
	public void draw()
	{
		int num;
				
		batch.setProjectionMatrix(boundedCamera.combined);
		// Before loading completes, levelButtons, starIcons, points and actor are still null, so
		// only the splash may be drawn.
		if (loaded)
        {
			batch.begin();
			// The map is two 800x480 halves side by side, matching the 1600 passed to
			// boundedCamera.setBounds.
			batch.draw(leftBackground, 0.f, 0.f, 800, 480);
			batch.draw(rightBackground, 800, 0.f, 800, 480);
			batch.end();
			
			for (num = 0; num < levelButtons.length; num++)
			{
				levelButtons[num].render(batch);
			}

			batch.begin();
					
			// Stars are drawn only for unlocked levels, indices 0 to maxLevel, and a null slot
			// means no stars were earned.
			for (num = 0; num < settings.maxLevel + 1; num++)
			{
				if (starIcons[num] != null)
				batch.draw(starIcons[num], points[num].x - 35.0f, 480.0f - points[num].y - 30.0f, 70, 70);
			}
		
			batch.end();
		
			renderer.setProjectionMatrix(boundedCamera.combined);
			renderer.begin();
			skeletonRenderer.draw(renderer, actor);
			renderer.end();
			
			// The back button renders through the fixed camera, so it stays in place while the map
			// scrolls.
			batch.setProjectionMatrix(camera.combined);
			
			backButton.render(batch);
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
		int num;
		if (loaded)
		{
			// Drag the map horizontally
			if (com.badlogic.gdx.Gdx.input.justTouched())
			{
					dragStart.set(InputState.touchX, InputState.touchY, 0);
					dragJustStarted = true;
					firstRun = false;
				
			}
			if (com.badlogic.gdx.Gdx.input.isTouched())
			{
					 // The x delta is start minus current, so dragging the finger left moves the
					 // camera right.
					 dragDelta.set(dragStart.x - InputState.touchX, InputState.touchY, 0);
					 if (dragJustStarted)
					 savedX = boundedCamera.position.x;
					 dragJustStarted = false;
					// The pixel delta is scaled to the 800-unit virtual width; for example, on a
					// 1600-pixel-wide display a 200-pixel drag moves the camera 100 units from
					// savedX.
					boundedCamera.clampPosition(savedX + dragDelta.x * (800.0f / com.badlogic.gdx.Gdx.graphics.getWidth()), yOffset);
					boundedCamera.update();
			}	
		
			// The back flag is cleared along with the click, so each press is consumed once;
			// leaving keeps the replacement from being requested again on later frames.
			if (backButton.isClicked() || InputState.backPressed)
			{
				backButton.resetClick();			
				InputState.backPressed = false;
				ready = true;
					
				if (leaving == false)
				{
					if (ready)
						screenManager.replaceMainScreen(83774392);
					else
						screenManager.replaceMainScreen(388031654);
					screenManager.replaceOverlayScreen(7952679);
					leaving = true;						
				}
			}
	
        	for (num = 0; num < levelButtons.length; num++)
        	{
        		if (levelButtons[num].isClicked())
        		{
        			// The chosen index is stored before the overlay replacement, so the next
        			// screen can read it.
        			LevelScreen.stageIndex = num;
					screenManager.replaceOverlayScreen(999777555);
					levelButtons[num].resetClick();
        		}
        	}
			
			// Tweens advance a fixed 1/60 s per call rather than by delta, so the 2 s walk takes
			// 120 updates whatever the frame time.
			tweenManager.update(1 / 60f);
			
			// While the walk tween is still running the tween manager holds entries; countdown only starts
			// after it has emptied.
			if (LevelScreen.restartFlag && tweenManager.getRunningTweensCount() == 0)
			{
				countdown--;
				if (idleStarted == false)
				{
					idleStarted = true;
					// Clearing the state and resetting to the setup pose drops the run clip's bone
					// state before the looping idle clip starts.
					state.clearAnimation();
					actor.setToSetupPose();
					switch (com.badlogic.gdx.math.MathUtils.random(0, 4))
					{
						case 0:
							state.setAnimation("idle2", true);
							break;
						case 1:
							state.setAnimation("idle2", true);
							break;
						case 2:
							state.setAnimation("idle2", true);
							break;
						case 3:
							state.setAnimation("idle2", true);
							break;
						case 4:
							state.setAnimation("idle2", true);
							break;
					}				
				}
			}

			// With countdown at 200 and one decrement per update, this fires on the 201st update
			// after the walk ends; clearing restartFlag means the next map visit does not walk
			// again.
			if (countdown < 0)
			{
				LevelScreen.restartFlag = false;
				screenManager.replaceMainScreen(388031654);
				screenManager.replaceOverlayScreen(7952679);
			}	
			
			backButton.update();

			if (actor != null)
			{
				state.update(delta);
				state.apply(actor);
				// The chicken follows the tweened walkSprite position, offset 15 left and flipped to a
				// bottom-up y with the per-level yAdjust.
				actor.setX(walkSprite.getX() - 15);
				actor.setY(480.0f - walkSprite.getY() + yAdjust - 25.0f);
				actor.updateWorldTransform();
			}

			// While the walk plays, the level buttons are not updated and the back button keeps
			// its constructor position (100, -100); even afterwards, only buttons up to maxLevel
			// get update().
			if (LevelScreen.restartFlag == false)
			{
			backButton.setPosition(40.0f, yOffset + 10);
		    for (num = 0; num < settings.maxLevel + 1; num++)
		    {
		    	levelButtons[num].update();
			}
			}
	        for (num = 0; num < levelButtons.length; num++)
	        {	
	        	// Button y is 485 minus the top-down y, 5 higher than the star flip; for example,
	        	// point 0 lands at (155, 420).
	        	levelButtons[num].setPosition(points[num].x, 485 - points[num].y);
	        }
		}
		else
		{
			// update() returns true once every queued asset is loaded; until then each frame only
			// advances loading.
			if (GameAssets.INSTANCE.getAssetManager().update())
			{
				GameAssets.INSTANCE.loadMapRegions();
			
				loaded = true;
				
				boundedCamera.setBounds(0.0f, 1600.0f, 960.0f);
				dragDelta = new Vector3();
				dragStart = new Vector3();	
				
				font = GameAssets.INSTANCE.textures.loadingFont;
				
				leftBackground = GameAssets.INSTANCE.map1Region;
				rightBackground = GameAssets.INSTANCE.map2Region;
				
				ready = false;
				
				currentIndex = 0;	
				
				lastIndex = settings.maxLevel;
				
				// Arrays are sized LAST_LEVEL_INDEX plus one, while 24 points are filled below, so
				// LAST_LEVEL_INDEX must be at least 23.
				starIcons = new TextureRegion[LevelScreen.LAST_LEVEL_INDEX + 1];
				
				points = new Vector2[LevelScreen.LAST_LEVEL_INDEX + 1];
				// Map positions of the level buttons
				points[0] = new Vector2(155, 65.0f);
				points[1] = new Vector2(130, 145.0f);
				points[2] = new Vector2(100, 240.0f);
				points[3] = new Vector2(90, 370.0f);
				points[4] = new Vector2(200, 340.0f);
				points[5] = new Vector2(305, 310.0f);
				points[6] = new Vector2(420, 300.0f);
				points[7] = new Vector2(460, 210.0f);
				points[8] = new Vector2(500, 120.0f);
				points[9] = new Vector2(615, 90.0f);
				points[10] = new Vector2(720, 160.0f);
				points[11] = new Vector2(792, 250.0f);
				points[12] = new Vector2(930, 290.0f);
				points[13] = new Vector2(1020, 325.0f);
				points[14] = new Vector2(1090, 290.0f);
				points[15] = new Vector2(1030, 200.0f);
				points[16] = new Vector2(1075, 120.0f);
				points[17] = new Vector2(1185, 115.0f);
				points[18] = new Vector2(1345, 170.0f);
				points[19] = new Vector2(1365, 290.0f);
				points[20] = new Vector2(1390, 385.0f);
				points[21] = new Vector2(1482, 410.0f);
				points[22] = new Vector2(1565, 360.0f);
				points[23] = new Vector2(1585, 267.0f);					

				backButton = new Button(GameAssets.INSTANCE.backOffRegion, GameAssets.INSTANCE.backOnRegion, 100, -100, 70, 70, camera);	
				
				// There is one button per map point, and indices above maxLevel use the lock
				// region for both states.
				levelButtons = new Button[points.length];
				
		        for (int i = 0; i < levelButtons.length; i++)
		        {
		        	if (i <= settings.maxLevel)
		        	levelButtons[i] = new Button(GameAssets.INSTANCE.offLevelRegion, GameAssets.INSTANCE.onLevelRegion, -500, -500, 60, 60, boundedCamera);
		        	else
		        	levelButtons[i] = new Button(GameAssets.INSTANCE.lockOffLevelRegion, GameAssets.INSTANCE.lockOffLevelRegion, -500, -500, 60, 60, boundedCamera);	
		        	levelButtons[i].setLabelOffset(-5);
		        	// Labels are 1-based; from index 9 (label "10") the two-digit text is shifted
		        	// further left, -12 instead of -5.
		        	levelButtons[i].setLabel(String.valueOf(i + 1));
		        	if (i >= 9)
		        		levelButtons[i].setLabelOffset(-12);
		        }	
		       
		        // Values other than 0 to 3 leave the slot null, and levelStars must be no longer
		        // than starIcons.
		        for (int i = 0; i <settings.levelStars.length; i++)
		        {
		        	if (settings.levelStars[i] == 0)
		        		starIcons[i] = null;
		        	if (settings.levelStars[i] == 1)
		        		starIcons[i] = GameAssets.INSTANCE.levelOneStarRegion;
		        	if (settings.levelStars[i] == 2)
		        		starIcons[i] = GameAssets.INSTANCE.levelTwoStarRegion;
		        	if (settings.levelStars[i] == 3)
		        		starIcons[i] = GameAssets.INSTANCE.levelThreeStarRegion;
		        	
		        }
				
			    skeletonRenderer = new SkeletonRenderer();
			    actor = new com.esotericsoftware.spine.Skeleton(GameAssets.INSTANCE.chickenSkeleton);
				// The skeleton is parked off-screen until the next update places it from
				// walkSprite.
				actor.setX(-400);
				actor.setY(-400);
			    actor.updateWorldTransform();
			    data = new AnimationStateData(GameAssets.INSTANCE.chickenSkeleton);
			    state = new AnimationState(data);
			    actor.setSkin(GameAssets.INSTANCE.chickenSkeleton.getSkins().first());
			    actor.setFlipX(false);
				
			    tweenManager = new TweenManager();
			    
			    // walkSprite only holds the chicken's top-down map position as a tween target;
			    // draw() never renders it.
			    walkSprite = new Sprite(GameAssets.INSTANCE.uiTextures.region);   
			    
			    if (settings.lastPlayed + 1 == 18 || settings.lastPlayed + 1 == 17)
			    yAdjust = -30;
			    if (settings.lastPlayed+1 == 19 || settings.lastPlayed+1 == 20 || settings.lastPlayed+1 == 21 || settings.lastPlayed+1 == 23)
		    	yAdjust = -40;

			    // lastPlayed must be a valid index into points.
			    walkSprite.setPosition(points[settings.lastPlayed].x, points[settings.lastPlayed].y);
			    
			    if (LevelScreen.restartFlag)
	        	{
			    	state.setAnimation("run", true);
			    	
						    aurelienribon.tweenengine.Tween.registerAccessor(Sprite.class, new SpriteAccessor());
							// The sprite is tweened (x and y, over 2 s) from the last played point to the next one;
							// this reads lastPlayed plus one, so lastPlayed must be below the last
							// index when restartFlag is set.
							aurelienribon.tweenengine.Tween.to(walkSprite, 3, 2f)
								.target(points[settings.lastPlayed + 1].x, points[settings.lastPlayed+1].y)
								.path(aurelienribon.tweenengine.TweenPaths.linear)
								.ease(Linear.INOUT)
								.start(tweenManager);
			    	// The chicken faces left when the next point lies to the left; for example, 13
			    	// (1020) to 14 (1090) keeps facing right, while 14 to 15 (1030) flips.
			    	if (points[settings.lastPlayed].x > points[settings.lastPlayed+1].x)
			    	actor.setFlipX(true);
					settings.save();
	        	}
	        	else if(com.badlogic.gdx.math.MathUtils.randomBoolean())
	        	{
	        		state.setAnimation("idle2", true);
	        	}
	        	else
	        	{
	        		state.setAnimation("idle2", true);
	        	}
			    
			    // The camera starts at the last played point's x with y 0; the first drag then
			    // moves it to y yOffset.
			    boundedCamera.clampPosition(points[settings.lastPlayed].x, 0); 
			    boundedCamera.update();	
			}
		}
	}

	@Override
	public void dispose()
	{
		actor = null;
		skeletonRenderer = null;
		state = null;
		data = null;
		// Only the background texture is owned here; the map regions go back through
		// unloadMapAssets, which pairs with the constructor's loadMapAssets.
		background.dispose();
		GameAssets.INSTANCE.unloadMapAssets();
	}
}
