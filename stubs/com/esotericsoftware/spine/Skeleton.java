// Stand-in for the skeletal-animation runtime's skeleton: position, flip, skin, the root bone and
// the attachment each slot shows.
package com.esotericsoftware.spine;

public final class Skeleton {
    private final SkeletonData data;
    private final Bone root = new Bone(new Bone(null));
    final String[] attachments;
    Skin skin;
    float x, y, worldRotation, moveX, moveY;
    boolean flipX, flipY;

    public Skeleton(SkeletonData data) {
        this.data = data;
        attachments = data.setupAttachments.clone();
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setFlipX(boolean flip) {
        flipX = flip;
    }

    public void setFlipY(boolean flip) {
        flipY = flip;
    }

    public boolean getFlipX() {
        return flipX;
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
    }

    // World transform: the renderer draws with the root rotation taken here.
    public void updateWorldTransform() {
        worldRotation = root.rotation;
    }

    // Setup pose: root at its setup rotation and place, slots showing their setup attachments.
    public void setToSetupPose() {
        root.rotation = root.setup.rotation;
        moveX = moveY = 0;
        System.arraycopy(data.setupAttachments, 0, attachments, 0, attachments.length);
    }

    public SkeletonData getData() {
        return data;
    }

    public Bone getRootBone() {
        return root;
    }

    // A bone: setRotation sets its rotation in degrees; getData() is its setup pose.
    public static final class Bone {
        float rotation;
        final Bone setup;

        Bone(Bone setup) {
            this.setup = setup;
        }

        public void setRotation(float degrees) {
            rotation = degrees;
        }

        /**
         * Returns the setup Bone here; Spine's Bone.getData returns a BoneData.
         */
        public Bone getData() {
            return setup;
        }
    }
}
