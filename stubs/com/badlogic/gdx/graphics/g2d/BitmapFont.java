// Stand-in for the game engine's font: the font file is a TrueType font, drawn as an android Typeface.
package com.badlogic.gdx.graphics.g2d;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

public class BitmapFont {
    private static final float SIZE = 32;
    /**
     * An empty region with no image, while libGDX gives the font's page.
     */
    private final TextureRegion region = new TextureRegion(new Texture((android.graphics.Bitmap) null), 0, 0, 0, 0);
    private final Paint paint = new Paint();

    public BitmapFont(FileHandle file, boolean flip) {
        try {
            File copy = File.createTempFile("font", ".ttf");
            copy.deleteOnExit();
            Files.write(copy.toPath(), file.readBytes());
            paint.setTypeface(Typeface.createFromFile(copy));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        paint.setTextSize(SIZE);
        paint.setColor(Color.WHITE);
    }

    /** The font's page region; its texture's filter turns anti-aliasing on. */
    public TextureRegion getRegion() {
        return region;
    }

    public void setScale(float scale) {
        paint.setTextSize(SIZE * scale);
    }

    /**
     * libGDX's setColor also takes alpha.
     */
    public void setColor(float r, float g, float b) {
        paint.setColor(Color.rgb(r, g, b));
    }

    /** Draws text with its top-left at (x, y). */
    public void draw(SpriteBatch batch, String text, float x, float y) {
        batch.canvas.save();
        batch.canvas.concat(batch.projection);
        batch.canvas.translate(x, y);
        batch.canvas.scale(1, -1);
        paint.setAntiAlias(region.texture.isLinear());
        batch.canvas.drawText(text, 0, -paint.ascent(), paint);
        batch.canvas.restore();
    }
}
