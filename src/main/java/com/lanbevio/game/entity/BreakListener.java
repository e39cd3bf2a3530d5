package com.lanbevio.game.entity;

import com.a.a.q;
import com.a.a.x;
import com.a.a.y;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.Music;

final class BreakListener extends q
{

    BreakListener(MovingPlatform movingplatform, y y1)
    {
        super();
        obstacle = movingplatform;
        breakEvent = y1;
    }

    @Override
    public final void a(x event)
    {
        // On the "broken" event the platform drops away and starts its recovery timer
        if(event.a() == breakEvent)
        {
            MovingPlatform platform = obstacle;
            // Saves the height before the drop so update can put the platform back at the same y.
            platform.savedY = platform.body.b().e;
            // Moves the body to y -3, below the play area, keeping its x.
            platform.body.a(platform.body.b().d, -3F);
            platform.fallen = true;
            // Resets the recovery countdown to 100 frames, counted down in MovingPlatform.update.
            platform.recoverTimer = 100;
            Music music = Music.INSTANCE;
            Music.playSound(GameAssets.Textures.platformBreaksSound);
        }
    }

    final MovingPlatform obstacle;
    private final y breakEvent;
}
