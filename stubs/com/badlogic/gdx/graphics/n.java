// Stand-in for the game engine's texture: an android Bitmap decoded from the file.
package com.badlogic.gdx.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.badlogic.gdx.files.FileHandle;

public class n {
    private Bitmap bitmap;
    private boolean linear;

    public n(FileHandle file) {
        this(decode(file));
    }

    public n(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    private static Bitmap decode(FileHandle file) {
        byte[] bytes = file.readBytes();
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            throw new IllegalArgumentException("Not an image: " + file.path());
        }
        return bitmap;
    }

    public void a(p minFilter, p magFilter) {
        linear = magFilter == p.Linear;
    }

    public void d() {
        bitmap = null;
    }

    /** The image, or null once disposed. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    public boolean isLinear() {
        return linear;
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }
}
