package com.lanbevio.game.entity;

import com.a.a.ab;
import com.a.a.ae;
import com.a.a.af;
import com.a.a.o;
import com.a.a.t;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.math.c;
import com.badlogic.gdx.physics.box2d.Body;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.Music;
import com.lanbevio.game.level.LevelScreen;

public final class AnimatedActor
{

    public AnimatedActor(Body body1)
    {
        body = null;
        skeleton = null;
        animationState = null;
        body = body1;
        // World 1 has no else, so world 3 falls through to the next checks; worlds other than 1 to
        // 4 leave skeletonData unset and the skeleton build below gets null.
        if(LevelScreen.worldNumber == 1)
            skeletonData = GameAssets.Textures.spring4Skeleton;
        if(LevelScreen.worldNumber == 3)
            skeletonData = GameAssets.Textures.spring3Skeleton;
        else
        if(LevelScreen.worldNumber == 2 || LevelScreen.worldNumber == 4)
            // Worlds 2 and 4 pick one of two spring skins at random
            switch(c.a(1, 2))
            {
            case 1:
            default:
                skeletonData = GameAssets.Textures.spring1Skeleton;
                break;

            case 2:
                skeletonData = GameAssets.Textures.spring2Skeleton;
                break;
            }
        // The skeleton and animation state share the same data, so the skin and animation names
        // must exist in that asset.
        skeleton = new ab(skeletonData);
        animationState = new t(skeletonData);
        skeleton.a((af) skeletonData.a().c());
        skeletonRenderer = new ae();
        skeleton.a(0.0F);
        // Starts off screen at y -200 until the first update moves it to the body.
        skeleton.b(-200F);
        skeleton.a();
        animationController = new o(animationState);
        animationController.a("idle", true);
    }

    public final void playAction()
    {
        Music music = Music.INSTANCE;
        Music.playSound(GameAssets.Textures.jumperSound);
        animationController.a();
        skeleton.b();
        animationController.a("action", false);
        // The action animation plays once at 2.5 times normal speed.
        animationController.b(2.5F);
    }

    public final void update(float f)
    {
        animationController.a(f);
        animationController.a(skeleton);
        skeleton.a();
        // Body coordinates are in physics units; 100 pixels per unit, so a body at (3.2, 1.5)
        // draws at (320, 150).
        skeleton.a(body.b().d * 100F);
        skeleton.b(body.b().e * 100F);
    }

    public final void draw(r r1)
    {
        // The culling margins are 60 pixels horizontally and 200 vertically, so spring animations
        // that reach beyond the body are not cut off at the edge.
        r1.a();
        // Only draw when the body is near the visible area
        if(body.b().d * 100F + 60F > LevelScreen.viewRect.c && body.b().d * 100F - 60F <= LevelScreen.viewRect.c + LevelScreen.viewRect.e && body.b().e * 100F + 200F > LevelScreen.viewRect.d && body.b().e * 100F - 200F <= LevelScreen.viewRect.d + LevelScreen.viewRect.f)
            skeletonRenderer.a(r1, skeleton);
        r1.b();
    }

    public final Body getBody()
    {
        return body;
    }

    Body body;
    com.a.a.ac skeletonData;
    private ab skeleton;
    private t animationState;
    private o animationController;
    private ae skeletonRenderer;
}
