// Stand-in for the skeletal-animation runtime's renderer: draws each slot's attachment region at
// the skeleton's position, turned with the root and mirrored by the flips.
package com.esotericsoftware.spine;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;

public final class SkeletonRenderer {
    private interface Batch {
        void draw(com.badlogic.gdx.graphics.g2d.TextureRegion region, float x, float y, float originX, float originY,
                float width, float height, float scaleX, float scaleY, float rotation);
    }

    public void draw(PolygonSpriteBatch batch, Skeleton skeleton) {
        draw(batch::draw, skeleton);
    }

    public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch batch, Skeleton skeleton) {
        draw(batch::draw, skeleton);
    }

    /**
     * Attachments are placed by the root alone and slot colours are ignored, unlike Spine's
     * renderer, which uses each bone's world transform and slot colour.
     */
    private static void draw(Batch batch, Skeleton s) {
        Skin skin = s.skin != null ? s.skin : s.getData().defaultSkin;
        double rad = Math.toRadians(s.worldRotation);
        float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
        float fx = s.flipX ? -1 : 1, fy = s.flipY ? -1 : 1;
        for (int n = 0; n < s.attachments.length; n++) {
            Skin.Attachment a = s.attachments[n] == null ? null : skin.attachment(s.getData().slotNames[n], s.attachments[n]);
            if (a == null)
                continue;
            float cx = s.x + fx * (s.moveX + a.x * cos - a.y * sin), cy = s.y + fy * (s.moveY + a.x * sin + a.y * cos);
            batch.draw(a.region, cx - a.width / 2, cy - a.height / 2, a.width / 2, a.height / 2, a.width, a.height,
                    fx, fy, fx * fy * (s.worldRotation + a.rotation));
        }
    }
}
