/*
 * Animates and draws a spring as a Spine skeleton tied to a Box2D body. The constructor picks
 * skeleton data by the static LevelScreen.worldNumber, builds the skeleton and starts a looping
 * idle animation. playAction plays a sound and switches to a one-shot action animation. Each
 * frame, update advances the animation and moves the skeleton to the body position times 100, and
 * draw renders it only when it is near the view rectangle.
 */
package com.lanbevio.game.entity;

import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.Music;
import com.lanbevio.game.level.LevelScreen;

public final class AnimatedActor
{

    public AnimatedActor(Body springBody)
    {
        body = null;
        skeleton = null;
        stateData = null;
        body = springBody;
        // World 1 is handled by a separate if, and since 1 is neither 3, 2 nor 4 the else chain
        // below leaves its choice alone; for worlds outside 1 to 4 no branch assigns skeletonData.
        if(LevelScreen.worldNumber == 1)
            skeletonData = GameAssets.Textures.spring4Skeleton;
        if(LevelScreen.worldNumber == 3)
            skeletonData = GameAssets.Textures.spring3Skeleton;
        else
        if(LevelScreen.worldNumber == 2 || LevelScreen.worldNumber == 4)
            // Worlds 2 and 4 pick one of two spring skins at random
            switch(MathUtils.random(1, 2))
            {
            case 1:
            // MathUtils.random(1, 2) includes both ends, so both skins occur; default only mirrors
            // case 1.
            default:
                skeletonData = GameAssets.Textures.spring1Skeleton;
                break;

            case 2:
                skeletonData = GameAssets.Textures.spring2Skeleton;
                break;
            }
        skeleton = new Skeleton(skeletonData);
        stateData = new AnimationStateData(skeletonData);
        // The first skin listed in the skeleton data is applied.
        skeleton.setSkin(skeletonData.getSkins().first());
        skeletonRenderer = new SkeletonRenderer();
        skeleton.setX(0.0F);
        // The skeleton starts at y -200 until the first update moves it onto the body.
        skeleton.setY(-200F);
        skeleton.updateWorldTransform();
        animationController = new AnimationState(stateData);
        animationController.setAnimation("idle", true);
    }

    public final void playAction()
    {
        Music.playSound(GameAssets.Textures.jumperSound);
        // Clearing the track and resetting to the setup pose first keeps bone poses left from the
        // idle loop out of the action animation.
        animationController.clearAnimation();
        skeleton.setToSetupPose();
        animationController.setAnimation("action", false);
        // Nothing in this class sets the time scale again, so anything this state plays afterwards
        // also runs at 2.5 times speed.
        animationController.setTimeScale(2.5F);
    }

    public final void update(float delta)
    {
        // The animation is applied and world transforms computed before x and y are moved, so the
        // new position is picked up by the next frame's updateWorldTransform.
        animationController.update(delta);
        animationController.apply(skeleton);
        skeleton.updateWorldTransform();
        skeleton.setX(body.getPosition().x * 100F);
        skeleton.setY(body.getPosition().y * 100F);
    }

    public final void draw(PolygonSpriteBatch batch)
    {
        // The body is drawn inside margins of 60 px horizontally and 200 px vertically; a body at
        // x 5.0 (500 px) passes the left test while viewRect.x is below 560. begin and end run
        // even when nothing is drawn.
        batch.begin();
        // Only draw when the body is near the visible area
        if(body.getPosition().x * 100F + 60F > LevelScreen.viewRect.x && body.getPosition().x * 100F - 60F <= LevelScreen.viewRect.x + LevelScreen.viewRect.width && body.getPosition().y * 100F + 200F > LevelScreen.viewRect.y && body.getPosition().y * 100F - 200F <= LevelScreen.viewRect.y + LevelScreen.viewRect.height)
            skeletonRenderer.draw(batch, skeleton);
        batch.end();
    }

    public final Body getBody()
    {
        return body;
    }

    Body body;
    com.esotericsoftware.spine.SkeletonData skeletonData;
    private Skeleton skeleton;
    private AnimationStateData stateData;
    private AnimationState animationController;
    private SkeletonRenderer skeletonRenderer;
}
