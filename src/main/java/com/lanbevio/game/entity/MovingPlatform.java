/*
 * Moves and draws a wooden platform on a Box2D body in a mode chosen by constructor flags: a
 * patrolling mover, a horizontal one held at the middle of its range, a breakable one that cracks
 * while the player overlaps it, or a triggered one that runs an animation when touched. Breakable
 * and triggered platforms use a Spine skeleton, plain ones a texture region. update runs the mode
 * logic and animation, and draw refreshes the bounds rectangle that update tests against the
 * static LevelScreen player rectangle. BreakListener handles the fall.
 */
package com.lanbevio.game.entity;

import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.EventData;
import com.badlogic.gdx.physics.box2d.Body;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.level.LevelScreen;

public final class MovingPlatform
{

    public MovingPlatform(float travel, int velocity, Body sensor, Body platformBody, boolean isVertical, int type, boolean isHorizontal, 
            boolean isBreakable, int strength, boolean isStationary, boolean isTriggered)
    {
        // Defaults are set first and several are overwritten below; width and height end at 156 by
        // 52, matching the 78 and 26 half-sizes used for bounds.
        body = null;
        width = 100F;
        height = 50F;
        reversed = false;
        vertical = false;
        texture = null;
        sensorBody = null;
        typeId = 0;
        horizontal = false;
        breakable = false;
        savedY = 0.0F;
        fallen = false;
        recoverTimer = 100;
        stationary = false;
        triggered = false;
        running = false;
        runTimer = 70;
        stage3Active = false;
        body = platformBody;
        travelDistance = travel;
        sensorBody = sensor;
        width = 156F;
        height = 52F;
        stationary = isStationary;
        triggered = isTriggered;
        if(!isHorizontal)
            texture = GameAssets.Textures.woodenLogRegion;
        else
            texture = GameAssets.Textures.woodenLogDnRegion;
        typeId = type;
        horizontal = isHorizontal;
        breakable = isBreakable;
        // hitPoints starts at 10 whatever the strength, while maxHitPoints is strength times 10;
        // with strength 3 the ratio after one hit is 9/30 = 0.3, so the first overlapping frame
        // already reaches stage 3.
        hitPoints = 10F;
        maxHitPoints = strength * 10;
        if(breakable || triggered)
        {
            com.esotericsoftware.spine.SkeletonData breakSkeleton;
            // When both flags are set the breakable skeleton is chosen.
            if(breakable)
                breakSkeleton = GameAssets.Textures.breakableSkeleton;
            else
                breakSkeleton = GameAssets.Textures.baraniSkeleton;
            skeletonRenderer = new SkeletonRenderer();
            skeleton = new Skeleton(breakSkeleton);
            skeleton.setX(0.0F);
            skeleton.setY(-200F);
            skeleton.updateWorldTransform();
            stateData = new AnimationStateData(breakSkeleton);
            animationController = new AnimationState(stateData);
            skeleton.setSkin(breakSkeleton.getSkins().first());
            // The "broken" EventData is handed to BreakListener so it can match events by
            // identity; triggered platforms get the listener too.
            EventData brokenEvent = breakSkeleton.findEvent("broken");
            animationController.addListener(new BreakListener(this, brokenEvent));
        }
        if(isVertical)
        {
            // Each side reaches travel times 64, divided by 100; travel 5 at y 3.0 gives bounds
            // 6.2 and -0.2. Horizontal ranges are pulled in by 0.8 at both ends.
            upperBound = platformBody.getPosition().y + (64F * travel) / 100F;
            lowerBound = platformBody.getPosition().y - (64F * travel) / 100F;
        } else
        {
            upperBound = platformBody.getPosition().x + (64F * travel) / 100F - 0.8F;
            lowerBound = platformBody.getPosition().x - (64F * travel) / 100F + 0.8F;
        }
        // Float division keeps fractions: velocity 7 gives 1.0, velocity 3 about 0.43.
        moveSpeed = velocity / 7F;
        vertical = isVertical;
        if(breakable || triggered)
        {
            // bounds is a 156 by 52 rectangle centred on the body in pixel units (body position
            // times 100).
            bounds = new com.badlogic.gdx.math.Rectangle(platformBody.getPosition().x * 100F - 78F, platformBody.getPosition().y * 100F - 26F, width, height);
            if(triggered)
            {
                animationController.setAnimation("idle", true);
                animationController.setTimeScale(1.0F);
            }
            if(breakable)
                setStage(1);
        }
    }

    // Plays the animation for a damage stage: 1-3 intact to cracked, 4 broken, 5 rebuilt
    private void setStage(int stage)
    {
        switch(stage)
        {
        case 1:
            animationController.clearAnimation();
            skeleton.setToSetupPose();
            animationController.setAnimation("stage1loop", true);
            animationController.setTimeScale(1.0F);
            break;

        case 2:
            // The stageBreaking guard keeps the calls repeated each frame while the ratio stays in
            // range from restarting the animation; stage 4 tests the same flag, so after stage 2
            // it waits until stage 3 clears it.
            if(!stageBreaking)
            {
                animationController.clearAnimation();
                skeleton.setToSetupPose();
                // stage1break is queued with a 2.0 delay, then stage2loop after it; the second
                // setTimeScale replaces the first, so the state runs at 1.5.
                animationController.addAnimation("stage1break", false, 2.0F);
                animationController.setTimeScale(0.5F);
                animationController.addAnimation("stage2loop", true, 0.0F);
                animationController.setTimeScale(1.5F);
                stageBreaking = true;
            }
            break;

        case 3:
            if(!stage3Active)
            {
                animationController.clearAnimation();
                skeleton.setToSetupPose();
                animationController.addAnimation("stage2break", false, 2.0F);
                animationController.setTimeScale(0.5F);
                animationController.addAnimation("stage3loop", true, 0.0F);
                animationController.setTimeScale(1.5F);
                stage3Active = true;
                stageBreaking = false;
            }
            break;

        case 4:
            if(!stageBreaking)
            {
                animationController.clearAnimation();
                skeleton.setToSetupPose();
                animationController.setAnimation("fullbreak", false);
                animationController.setTimeScale(1.0F);
                stageBreaking = true;
            }
            break;

        case 5:
            // Called on recovery; clearing both guard flags lets the damage stages play again.
            animationController.clearAnimation();
            skeleton.setToSetupPose();
            animationController.addAnimation("rebuild", false, 2.0F);
            animationController.setTimeScale(0.5F);
            animationController.addAnimation("stage1loop", true, 0.0F);
            animationController.setTimeScale(1.5F);
            stage3Active = false;
            stageBreaking = false;
            break;

        default:
            break;
        }
    }

    public final com.badlogic.gdx.math.Vector2 getPosition()
    {
        // A new Vector2 in pixel units is returned each call, so callers can change it without
        // moving the body.
        return new com.badlogic.gdx.math.Vector2(body.getPosition().x * 100F, body.getPosition().y * 100F);
    }

    public final void update(float delta)
    {
        // Modes are checked in order: patrol when neither horizontal, breakable nor stationary;
        // middle hold when horizontal; fall and damage when breakable and not horizontal.
        // Stationary platforms skip all three, while the triggered block below runs in any mode.
        if(body != null)
        {
            if(!horizontal && !breakable && !stationary)
            {
                // Patrol back and forth between the two bounds
                if(!reversed)
                {
                    if(vertical)
                        body.setLinearVelocity(0.0F, -moveSpeed);
                    else
                        body.setLinearVelocity(-moveSpeed, 0.0F);
                } else
                if(vertical)
                    body.setLinearVelocity(0.0F, moveSpeed);
                else
                    body.setLinearVelocity(moveSpeed, 0.0F);
                // Passing upperBound sets reversed false (move down or left) and passing
                // lowerBound sets it true; between them the direction holds. With bounds -0.2 and
                // 6.2, a body at 6.3 turns back down next frame.
                if(vertical)
                {
                    if(body.getPosition().y > upperBound)
                        reversed = false;
                    if(body.getPosition().y < lowerBound)
                        reversed = true;
                } else
                {
                    if(body.getPosition().x > upperBound)
                        reversed = false;
                    if(body.getPosition().x < lowerBound)
                        reversed = true;
                }
            } else
            if(horizontal && !breakable && !stationary)
                body.setPosition((upperBound + lowerBound) / 2.0F, body.getPosition().y);
            else
            if(breakable && !horizontal && !stationary)
            {
                // After falling, wait and then put the platform back
                if(fallen)
                {
                    // recoverTimer counts update calls, not seconds: starting from the 100 set by
                    // BreakListener it first drops below 0 on the 101st call.
                    recoverTimer = recoverTimer - 1;
                    if(recoverTimer < 0)
                    {
                        // hitPoints is refilled to maxHitPoints (strength times 10), which equals
                        // the starting 10 only when strength is 1.
                        body.setPosition(body.getPosition().x, savedY);
                        fallen = false;
                        hitPoints = maxHitPoints;
                        setStage(5);
                    }
                }
                if(LevelScreen.playerRect.overlaps(bounds) && breakable)
                {
                    // One point is lost per frame of overlap. A ratio strictly between 0.4 and 0.8
                    // gives stage 2, below 0.4 with points above 0 gives stage 3, points below 0
                    // give stage 4; with maxHitPoints 10, 7 points gives stage 2, 3 gives stage 3,
                    // -1 gives stage 4.
                    hitPoints = hitPoints - 1.0F;
                    if(hitPoints / maxHitPoints < 0.8D && hitPoints / maxHitPoints > 0.4D)
                        setStage(2);
                    else
                    if(hitPoints / maxHitPoints < 0.4D && hitPoints > 0.0F)
                        setStage(3);
                    else
                    if(hitPoints < 0.0F)
                        setStage(4);
                }
            }
            if(triggered)
            {
                // running latches true on first overlap and nothing in this class resets it, so
                // run starts once; runTimer then counts down from 70, and only the frame where it
                // equals 0 switches back to idle, since it keeps going negative.
                if(LevelScreen.playerRect.overlaps(bounds) && !running)
                {
                    skeleton.setToSetupPose();
                    animationController.setAnimation("run", true);
                    animationController.setTimeScale(1.5F);
                    running = true;
                }
                if(running)
                    runTimer = runTimer - 1;
                if(runTimer == 0)
                {
                    skeleton.setToSetupPose();
                    animationController.setAnimation("idle", true);
                    animationController.setTimeScale(1.5F);
                }
            }
        }
        // The skeleton follows the body only while the body is above y 0, sitting 10 px lower;
        // after BreakListener moves the body to -3 the skeleton stays at its last spot.
        if(breakable)
        {
            animationController.update(delta);
            animationController.apply(skeleton);
            skeleton.updateWorldTransform();
            if(skeleton != null)
                if(body != null && !breakable)
                {
                    skeleton.setX(body.getPosition().x * 100F);
                    skeleton.setY(body.getPosition().y * 100F);
                } else
                if(body != null && breakable && body.getPosition().y > 0.0F)
                {
                    skeleton.setX(body.getPosition().x * 100F);
                    skeleton.setY(body.getPosition().y * 100F - 10F);
                }
        }
        // Triggered platforms track the body exactly, with no offset.
        if(triggered)
        {
            animationController.update(delta);
            animationController.apply(skeleton);
            skeleton.updateWorldTransform();
            skeleton.setX(body.getPosition().x * 100F);
            skeleton.setY(body.getPosition().y * 100F);
        }
    }

    public final void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch batch, com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch polygonBatch)
    {
        // bounds is refreshed here rather than in update, so update's overlap tests use the
        // position from the last draw; the 72 px height spans from 26 px below the body to 46 px
        // above it.
        if(breakable || triggered)
            bounds.set(body.getPosition().x * 100F - width / 2.0F, body.getPosition().y * 100F - height / 2.0F, width, height + 20F);
        // The sprite batch is ended before the polygon batch begins, so the two are never open
        // together.
        batch.begin();
        // Plain platforms are culled with 100 by 50 px margins and drawn 42 px tall, 10 px less
        // than height.
        if(!breakable && !triggered && body.getPosition().x * 100F + 100F > LevelScreen.viewRect.x && body.getPosition().x * 100F - 100F <= LevelScreen.viewRect.x + LevelScreen.viewRect.width && body.getPosition().y * 100F + 50F > LevelScreen.viewRect.y && body.getPosition().y * 100F - 50F <= LevelScreen.viewRect.y + LevelScreen.viewRect.height)
            batch.draw(texture, body.getPosition().x * 100F - width / 2.0F, body.getPosition().y * 100F - height / 2.0F, width, height - 10F);
        batch.end();
        if(breakable || triggered)
        {
            polygonBatch.begin();
            // Skeletons are drawn with no visibility check.
            skeletonRenderer.draw(polygonBatch, skeleton);
            polygonBatch.end();
        }
    }

    public final Body getBody()
    {
        return body;
    }

    public final int getTypeId()
    {
        return typeId;
    }

    Body body;
    float width;
    float height;
    float moveSpeed;
    float lowerBound;
    float upperBound;
    boolean reversed;
    boolean vertical;
    private Skeleton skeleton;
    private AnimationStateData stateData;
    private AnimationState animationController;
    private SkeletonRenderer skeletonRenderer;
    com.badlogic.gdx.graphics.g2d.TextureRegion texture;
    com.badlogic.gdx.math.Rectangle bounds;
    Body sensorBody;
    float travelDistance;
    int typeId;
    boolean horizontal;
    boolean breakable;
    float hitPoints;
    int maxHitPoints;
    /**
     * Guard shared by stages 2 and 4, cleared by stages 3 and 5.
     */
    boolean stageBreaking;
    float savedY;
    boolean fallen;
    /**
     * Frames left before a fallen platform returns to savedY.
     */
    int recoverTimer;
    boolean stationary;
    boolean triggered;
    boolean running;
    /**
     * Frames the run animation lasts after the first touch.
     */
    int runTimer;
    boolean stage3Active;
}
