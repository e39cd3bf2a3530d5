package com.lanbevio.game.entity;

import com.a.a.ab;
import com.a.a.ae;
import com.a.a.af;
import com.a.a.o;
import com.a.a.t;
import com.a.a.y;
import com.badlogic.gdx.physics.box2d.Body;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.level.LevelScreen;

public final class MovingPlatform
{

    public MovingPlatform(float travel, int velocity, Body body1, Body body2, boolean isVertical, int type, boolean isHorizontal, 
            boolean isBreakable, int strength, boolean isStationary, boolean isTriggered)
    {
        body = null;
        // These defaults are overwritten below with 156 by 52, which is centred using the 78 and
        // 26 offsets in bounds.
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
        body = body2;
        speed = travel;
        sensorBody = body1;
        width = 156F;
        height = 52F;
        stationary = isStationary;
        triggered = isTriggered;
        // Non-horizontal platforms use the plain log region, horizontal ones the down variant.
        if(!isHorizontal)
            texture = GameAssets.Textures.woodenLogRegion;
        else
            texture = GameAssets.Textures.woodenLogDnRegion;
        typeId = type;
        horizontal = isHorizontal;
        breakable = isBreakable;
        // Starts at 10 rather than maxHitPoints; with strength 1 the first stage boundaries are
        // reached almost at once, and only after a rebuild does the platform get its full
        // maxHitPoints.
        hitPoints = 10F;
        maxHitPoints = strength * 10;
        if(breakable || triggered)
        {
            com.a.a.ac breakSkeleton;
            if(breakable)
                breakSkeleton = GameAssets.Textures.breakableSkeleton;
            else
                breakSkeleton = GameAssets.Textures.baraniSkeleton;
            skeletonRenderer = new ae();
            skeleton = new ab(breakSkeleton);
            skeleton.a(0.0F);
            skeleton.b(-200F);
            skeleton.a();
            animationState = new t(breakSkeleton);
            animationController = new o(animationState);
            skeleton.a((af) breakSkeleton.a().c());
            y brokenEvent = breakSkeleton.e("broken");
            // The listener waits for the "broken" event, which BreakListener uses to drop the
            // platform.
            animationController.a(new BreakListener(this, brokenEvent));
        }
        if(isVertical)
        {
            // Travel is scaled by 0.64 units per 100: travel 100 gives bounds 0.64 units either
            // side of the start position.
            upperBound = body2.b().e + (64F * travel) / 100F;
            lowerBound = body2.b().e - (64F * travel) / 100F;
        } else
        {
            // Horizontal bounds are narrowed by 0.8 units on each side, so travel must exceed
            // about 125 or the bounds cross.
            upperBound = body2.b().d + (64F * travel) / 100F - 0.8F;
            lowerBound = body2.b().d - (64F * travel) / 100F + 0.8F;
        }
        // Velocity 7 gives a move speed of 1 unit per second.
        moveSpeed = (float)velocity / 7F;
        vertical = isVertical;
        if(breakable || triggered)
        {
            bounds = new com.badlogic.gdx.math.i(body2.b().d * 100F - 78F, body2.b().e * 100F - 26F, width, height);
            if(triggered)
            {
                animationController.a("idle", true);
                animationController.b(1.0F);
            }
            if(breakable)
                setStage(1);
        }
    }

    // Plays the animation for a damage stage: 1-3 intact to cracked, 4 broken, 5 rebuilt
    private void setStage(int i)
    {
        switch(i)
        {
        case 1:
            animationController.a();
            skeleton.b();
            animationController.a("stage1loop", true);
            animationController.b(1.0F);
            break;

        case 2:
            // The stage flags stop the break animation from restarting on every frame the player
            // stays on the platform.
            if(!stageBreaking)
            {
                animationController.a();
                skeleton.b();
                animationController.a("stage1break", false, 2.0F);
                animationController.b(0.5F);
                animationController.a("stage2loop", true, 0.0F);
                animationController.b(1.5F);
                stageBreaking = true;
            }
            break;

        case 3:
            if(!stage3Active)
            {
                animationController.a();
                skeleton.b();
                animationController.a("stage2break", false, 2.0F);
                animationController.b(0.5F);
                animationController.a("stage3loop", true, 0.0F);
                animationController.b(1.5F);
                stage3Active = true;
                // Clearing stageBreaking here lets stage 4 play its full break after stage 3.
                stageBreaking = false;
            }
            break;

        case 4:
            if(!stageBreaking)
            {
                animationController.a();
                skeleton.b();
                animationController.a("fullbreak", false);
                animationController.b(1.0F);
                stageBreaking = true;
            }
            break;

        case 5:
            animationController.a();
            skeleton.b();
            animationController.a("rebuild", false, 2.0F);
            animationController.b(0.5F);
            animationController.a("stage1loop", true, 0.0F);
            animationController.b(1.5F);
            stage3Active = false;
            stageBreaking = false;
            break;

        default:
            break;
        }
    }

    public final com.badlogic.gdx.math.j getPosition()
    {
        return new com.badlogic.gdx.math.j(body.b().d * 100F, body.b().e * 100F);
    }

    public final void update(float f)
    {
        if(body != null)
        {
            if(!horizontal && !breakable && !stationary)
            {
                // Patrol back and forth between the two bounds
                if(!reversed)
                {
                    // Not reversed moves toward the lower bound; passing it sets reversed, and
                    // passing the upper bound clears it.
                    if(vertical)
                        body.b(0.0F, -moveSpeed);
                    else
                        body.b(-moveSpeed, 0.0F);
                } else
                if(vertical)
                    body.b(0.0F, moveSpeed);
                else
                    body.b(moveSpeed, 0.0F);
                if(vertical)
                {
                    if(body.b().e > upperBound)
                        reversed = false;
                    if(body.b().e < lowerBound)
                        reversed = true;
                } else
                {
                    if(body.b().d > upperBound)
                        reversed = false;
                    if(body.b().d < lowerBound)
                        reversed = true;
                }
            } else
            if(horizontal && !breakable && !stationary)
                body.a((upperBound + lowerBound) / 2.0F, body.b().e);
            else
            if(breakable && !horizontal && !stationary)
            {
                // After falling, wait and then put the platform back
                if(fallen)
                {
                    // The recovery timer counts frames, not seconds: 100 frames after breaking,
                    // the platform returns to savedY with full hit points.
                    recoverTimer = recoverTimer - 1;
                    if(recoverTimer < 0)
                    {
                        body.a(body.b().d, savedY);
                        fallen = false;
                        hitPoints = maxHitPoints;
                        setStage(5);
                    }
                }
                if(LevelScreen.playerRect.a(bounds) && breakable)
                {
                    // Damage is one hit point per frame of overlap with the player; ratios of
                    // exactly 0.8, 0.4 or 0, and hitPoints of exactly 0, match no stage.
                    hitPoints = hitPoints - 1.0F;
                    if((double)(hitPoints / (float)maxHitPoints) < 0.80000000000000004D && (double)(hitPoints / (float)maxHitPoints) > 0.40000000000000002D)
                        setStage(2);
                    else
                    if((double)(hitPoints / (float)maxHitPoints) < 0.40000000000000002D && hitPoints > 0.0F)
                        setStage(3);
                    else
                    if(hitPoints < 0.0F)
                        setStage(4);
                }
            }
            if(triggered)
            {
                if(LevelScreen.playerRect.a(bounds) && !running)
                {
                    skeleton.b();
                    animationController.a("run", true);
                    animationController.b(1.5F);
                    running = true;
                }
                if(running)
                    runTimer = runTimer - 1;
                // The run animation lasts 70 frames; the counter keeps falling past zero, so idle
                // is set only on the exact frame.
                if(runTimer == 0)
                {
                    skeleton.b();
                    animationController.a("idle", true);
                    animationController.b(1.5F);
                }
            }
        }
        if(breakable)
        {
            animationController.a(f);
            animationController.a(skeleton);
            skeleton.a();
            if(skeleton != null)
                if(body != null && !breakable)
                {
                    skeleton.a(body.b().d * 100F);
                    skeleton.b(body.b().e * 100F);
                } else
                if(body != null && breakable && body.b().e > 0.0F)
                {
                    skeleton.a(body.b().d * 100F);
                    skeleton.b(body.b().e * 100F - 10F);
                }
        }
        if(triggered)
        {
            animationController.a(f);
            animationController.a(skeleton);
            skeleton.a();
            skeleton.a(body.b().d * 100F);
            skeleton.b(body.b().e * 100F);
        }
    }

    public final void draw(com.badlogic.gdx.graphics.g2d.t t1, com.badlogic.gdx.graphics.g2d.r r1)
    {
        // Bounds are refreshed from the body every draw and are 20 pixels taller than the
        // platform, so the player touch test in update uses the previous frame's position.
        if(breakable || triggered)
            bounds.a(body.b().d * 100F - width / 2.0F, body.b().e * 100F - height / 2.0F, width, height + 20F);
        t1.b();
        // Plain logs are culled with a 100 by 50 pixel margin and drawn 10 pixels shorter than
        // their height.
        if(!breakable && !triggered && body.b().d * 100F + 100F > LevelScreen.viewRect.c && body.b().d * 100F - 100F <= LevelScreen.viewRect.c + LevelScreen.viewRect.e && body.b().e * 100F + 50F > LevelScreen.viewRect.d && body.b().e * 100F - 50F <= LevelScreen.viewRect.d + LevelScreen.viewRect.f)
            t1.a(texture, body.b().d * 100F - width / 2.0F, body.b().e * 100F - height / 2.0F, width, height - 10F);
        t1.c();
        if(breakable || triggered)
        {
            r1.a();
            skeletonRenderer.a(r1, skeleton);
            r1.b();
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
    private ab skeleton;
    private t animationState;
    private o animationController;
    private ae skeletonRenderer;
    com.badlogic.gdx.graphics.g2d.ab texture;
    com.badlogic.gdx.math.i bounds;
    Body sensorBody;
    float speed;
    int typeId;
    boolean horizontal;
    boolean breakable;
    float hitPoints;
    int maxHitPoints;
    boolean stageBreaking;
    float savedY;
    boolean fallen;
    int recoverTimer;
    boolean stationary;
    boolean triggered;
    boolean running;
    int runTimer;
    boolean stage3Active;
}
