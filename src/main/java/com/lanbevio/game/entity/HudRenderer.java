/*
 * Keeps the ScreenManager passed at construction; nothing else is done with it here.
 */
package com.lanbevio.game.entity;

import com.lanbevio.game.physics.ScreenManager;

public final class HudRenderer
{

    public HudRenderer(ScreenManager manager)
    {
        screenManager = null;
        screenManager = manager;
    }

    ScreenManager screenManager;
}
