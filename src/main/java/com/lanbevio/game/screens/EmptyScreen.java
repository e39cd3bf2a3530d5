/*
 * Screen whose draw, update and dispose do nothing, so while active it renders nothing and changes
 * no state.
 */
package com.lanbevio.game.screens;

import com.lanbevio.game.level.BaseScreen;
import com.lanbevio.game.physics.ScreenManager;

public final class EmptyScreen extends BaseScreen {

	public EmptyScreen(final ScreenManager game) {
		super(game);
	}

	@Override
	public void draw() {
	}

	@Override
	public void update(final float delta) {
	}

	@Override
	public void dispose() {
	}
}
