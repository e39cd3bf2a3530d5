package com.lanbevio.game.entity;

import com.a.a.ab;
import com.a.a.ac;
import com.a.a.ae;
import com.a.a.af;
import com.a.a.o;
import com.a.a.t;
import com.a.a.y;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.math.i;
import com.badlogic.gdx.math.j;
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
	
	private ab overSkeleton;
	private t overStateData;
	private ae overRenderer;
	private o overState;
	j position;
	LevelScreen world;
	Player level;
	ac overData;
	ac blastData;
	private ab blastSkeleton;
	private t blastStateData;
	private o blastState;
	int offsetY = 40;
	int index;
	public Bomb(final j pos, final int index, final Player level, final LevelScreen world) {
		
		this.world = world;		
		this.level = level;
		
		
		this.index = index;
		
		overData = GameAssets.INSTANCE.spareSkeleton2;
		blastData = GameAssets.INSTANCE.spareSkeleton3;
				
		overSkeleton = new ab(overData);
		overStateData = new t(overData);
		overSkeleton.a((af) overData.a().c());
		overRenderer = new ae();
		overSkeleton.a(0.0f);
		overSkeleton.b(-200.0f);
		overSkeleton.a();
		overState = new o(overStateData);
		overState.a("animation", true);
		y overEvent = overSkeleton.c().e("over");
		overState.a(new BombListener(this, overEvent));				
		
		this.position = pos;
		
		blastSkeleton = new ab(blastData);
		blastStateData = new t(blastData);
		blastSkeleton.a((af) blastData.a().c());
		blastSkeleton.a(0.0f);
		blastSkeleton.b(-200.0f);
		blastSkeleton.a();
		blastState = new o(blastStateData);
		blastState.a("blast", true);
		blastState.b(1.0f);		
		// Trigger box is 380 by 200, centred on the bomb and shifted 50 units down. It is set
		// once, so moving position later does not move it.
		bounds = new i(position.d * 100.0f - width / 2, position.e * 100.0f - height / 2 - 50, width, height);

	}

	
	public j getPosition() {
		return position;
	}
	
	/**
	 * Used by the constructor's bounds line. Field initialisers run before the constructor body,
	 * so they already hold these values.
	 */
	float width = 380;
	float height = 200;
	i bounds;
	public void update(final float delta) {
		
		
		
		overState.a(delta);
		overState.a(overSkeleton);
		overSkeleton.a();
		overSkeleton.a(position.d * 100.0f);
		overSkeleton.b(position.e * 100.0f - offsetY);	
		
			
		blastState.a(delta);
		blastState.a(blastSkeleton);
		blastSkeleton.a();
	
		if (level.body.b().d > position.d - 2 &&
				level.body.b().d - 2 < position.d) {
			if (level.body.b().e > position.e) {

			}
		}
		
		// On the first overlap only, the blast plays at the player's position, the player's
		// vertical velocity is zeroed, the player is hidden and input is turned off. triggered
		// then stays true.
		if (LevelScreen.playerRect.a(bounds)) {
			if (!triggered) {
				blastSkeleton.a(level.body.b().d * 100.0f);
				blastSkeleton.b(level.body.b().e * 100.0f);
				blastState.a();
				blastSkeleton.b();
				blastState.a("blast", false);
				blastState.b(2.0f);
				Music.playSound(GameAssets.INSTANCE.flyingBirdSound);
				if (level != null) {
					level.body.b(level.body.f().d, 0);
				}
				level.setVisible(false);
				world.acceptsInput = false;
			}
			triggered = true;
			
		}
	}	
	
	public void render(final r batch) {

		batch.a();
		if (position.d * 100.0f + 200 > LevelScreen.viewRect.c &&
				position.d * 100.0f - 200 <= LevelScreen.viewRect.c + LevelScreen.viewRect.e &&
				position.e * 100.0f + 400 > LevelScreen.viewRect.d &&
				position.e * 100.0f - 400 <= LevelScreen.viewRect.d + LevelScreen.viewRect.f
			)
		{
			overRenderer.a(batch, overSkeleton);		
			// The blast is drawn only after triggering, on top of the over skeleton, and only
			// while the bomb is inside the view margin.
			if (triggered) {
				overRenderer.a(batch, blastSkeleton);
			}
		}
		batch.b();
	}
}
