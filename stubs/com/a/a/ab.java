// Stand-in for the skeletal-animation runtime's skeleton: position, flip, skin, the root bone and
// the attachment each slot shows.
package com.a.a;

public final class ab {
    private final ac data;
    private final Bone root = new Bone(new Bone(null));
    final String[] attachments;
    af skin;
    float x, y, worldRotation, moveX, moveY;
    boolean flipX, flipY;

    public ab(ac data) {
        this.data = data;
        attachments = data.setupAttachments.clone();
    }

    public void a(float x) {
        this.x = x;
    }

    public void b(float y) {
        this.y = y;
    }

    public float h() {
        return x;
    }

    public float i() {
        return y;
    }

    public void a(boolean flip) {
        flipX = flip;
    }

    public void b(boolean flip) {
        flipY = flip;
    }

    public boolean g() {
        return flipX;
    }

    public void a(af skin) {
        this.skin = skin;
    }

    // World transform: the renderer draws with the root rotation taken here.
    public void a() {
        worldRotation = root.rotation;
    }

    // Setup pose: root at its setup rotation and place, slots showing their setup attachments.
    public void b() {
        root.rotation = root.setup.rotation;
        moveX = moveY = 0;
        System.arraycopy(data.setupAttachments, 0, attachments, 0, attachments.length);
    }

    public ac c() {
        return data;
    }

    public Bone e() {
        return root;
    }

    // A bone: a(float) sets its rotation in degrees; b() is its setup pose.
    public static final class Bone {
        float rotation;
        final Bone setup;

        Bone(Bone setup) {
            this.setup = setup;
        }

        public void a(float degrees) {
            rotation = degrees;
        }

        public Bone b() {
            return setup;
        }
    }
}
