// Stand-in for the skeletal-animation runtime's skin: the region attachments by slot and name.
package com.esotericsoftware.spine;

import java.util.HashMap;

/**
 * Has no name here; Spine's Skin is built with one.
 */
public final class Skin {
    private final HashMap<String, Attachment> attachments = new HashMap<>();

    void put(String slot, String name, Attachment attachment) {
        attachments.put(slot + '\0' + name, attachment);
    }

    Attachment attachment(String slot, String name) {
        return attachments.get(slot + '\0' + name);
    }

    // An atlas region drawn at width x height, centred at (x, y) from the root, turned by rotation.
    static final class Attachment {
        final com.badlogic.gdx.graphics.g2d.TextureRegion region;
        final float x, y, width, height, rotation;

        Attachment(com.badlogic.gdx.graphics.g2d.TextureRegion region, float x, float y, float width, float height,
                float rotation) {
            this.region = region;
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.rotation = rotation;
        }
    }
}
