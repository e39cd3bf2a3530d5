package com.lanbevio.game.effect;

import a.a.l;

import com.badlogic.gdx.graphics.g2d.s;

/**
 * Tween accessor. Types 1 and 2 handle one value each, and type 3 handles both.
 */
public class SpriteAccessor implements l {
	
	@Override
	public final int a(Object target, int tweenType, float[] returnValues) {
		s sprite = (s)target;
		switch (tweenType) {
			case 1:
				returnValues[0] = sprite.b();
				return 1;
			case 2:
				returnValues[0] = sprite.c();
				return 1;
			case 3:
				returnValues[0] = sprite.b();
				returnValues[1] = sprite.c();
				return 2;
			default: assert false; return -1;
		}
	}

	@Override
	public final void b(Object target, int tweenType, float[] newValues) {
		s sprite = (s)target;
		switch (tweenType) {
			case 1:
				sprite.a(newValues[0]);
				break;
			case 2:
				sprite.b(newValues[0]);
				break;
			case 3:
				sprite.a(newValues[0]);
				sprite.b(newValues[1]);
				break;
			default: assert false; break;
		}
	}
}
