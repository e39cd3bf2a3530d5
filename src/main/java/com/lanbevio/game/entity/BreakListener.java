/*
 * Spine animation listener that reacts to the "broken" event of a platform's animation by writing
 * straight into that platform's fields. MovingPlatform registers it in its constructor, and
 * MovingPlatform.update later reads fallen and recoverTimer to put the body back.
 */
package com.lanbevio.game.entity;

import com.esotericsoftware.spine.AnimationStateListener;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.EventData;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.Music;

final class BreakListener extends AnimationStateListener
{

    BreakListener(MovingPlatform movingPlatform, EventData brokenEvent)
    {
        super();
        platform = movingPlatform;
        breakEvent = brokenEvent;
    }

    @Override
    public final void event(Event event)
    {
        // On the "broken" event the platform drops away and starts its recovery timer
        if(event.getData() == breakEvent)
        {
            // y is saved before the move so recovery can restore the original height; y -3 is
            // below 0, which also stops update from moving the skeleton after it.
            platform.savedY = platform.body.getPosition().y;
            platform.body.setPosition(platform.body.getPosition().x, -3F);
            platform.fallen = true;
            platform.recoverTimer = 100;
            Music.playSound(GameAssets.Textures.platformBreaksSound);
        }
    }

    final MovingPlatform platform;
    private final EventData breakEvent;
}
