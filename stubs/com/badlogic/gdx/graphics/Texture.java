// Stand-in for the game engine's texture: an android Bitmap decoded from the file.
package com.badlogic.gdx.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.badlogic.gdx.files.FileHandle;

public class Texture {
    private Bitmap bitmap;
    private boolean linear;

    public Texture(FileHandle file) {
        this(decode(file));
    }

    public Texture(Bitmap bitmap) {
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

    /**
     * Ignores minFilter and only records whether magFilter is Linear, where libGDX applies both
     * filters to the texture.
     */
    public void setFilter(TextureFilter minFilter, TextureFilter magFilter) {
        linear = magFilter == TextureFilter.Linear;
    }

    public void dispose() {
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

    // The texture filter.
    public enum TextureFilter {
        Linear
    }
}
