/*
 * Lets the tween library read and write a Sprite's position, with tween type 1 for x, 2 for y and
 * 3 for both x and y.
 */
package com.lanbevio.game.effect;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class SpriteAccessor implements TweenAccessor {
	
	@Override
	public final int getValues(Object target, int tweenType, float[] returnValues) {
		Sprite sprite = (Sprite)target;
		switch (tweenType) {
			case 1:
				returnValues[0] = sprite.getX();
				return 1;
			case 2:
				returnValues[0] = sprite.getY();
				return 1;
			case 3:
				returnValues[0] = sprite.getX();
				returnValues[1] = sprite.getY();
				return 2;
			default: assert false; return -1;
		}
	}

	@Override
	public final void setValues(Object target, int tweenType, float[] newValues) {
		Sprite sprite = (Sprite)target;
		switch (tweenType) {
			case 1:
				sprite.setX(newValues[0]);
				break;
			case 2:
				sprite.setY(newValues[0]);
				break;
			case 3:
				sprite.setX(newValues[0]);
				sprite.setY(newValues[1]);
				break;
			default: assert false; break;
		}
	}
}
