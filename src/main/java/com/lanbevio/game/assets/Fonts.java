/*
 * Builds four bitmap fonts from internal font files and publishes them under both size names and
 * role names that point at the same objects. Three come from the same file and differ only in
 * scale. Each font's texture gets linear filtering, so scaled glyphs are smoothed rather than
 * blocky.
 */
package com.lanbevio.game.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.Texture.TextureFilter;

public final class Fonts {


    final GameAssets owner;
    public final BitmapFont smallFont;
    public final BitmapFont normalFont;
    public final BitmapFont largeFont;
    public final BitmapFont hugeFont;
    // The names the screens read, pointed at the fonts above.
    public final BitmapFont titleFont, labelFont, textFont, dialogFont;

    public Fonts(GameAssets owner) {
        this.owner = owner;
        // Each constructor call loads its own BitmapFont, so scaling one of the three fonts from
        // the same file leaves the others unchanged.
        smallFont = new BitmapFont(Gdx.files.internal("images/font.fnt"), false);
        normalFont = new BitmapFont(Gdx.files.internal("images/font.fnt"), false);
        largeFont = new BitmapFont(Gdx.files.internal("images/font.fnt"), false);
        hugeFont = new BitmapFont(Gdx.files.internal("images/hugefont.fnt"), false);
        titleFont = largeFont;
        labelFont = hugeFont;
        textFont = normalFont;
        dialogFont = smallFont;

        // Scales multiply the glyph size in the font file, so largeFont draws 1.2 times as large
        // as normalFont and smallFont 0.8 times.
        smallFont.setScale(0.8f);
        normalFont.setScale(1f);
        largeFont.setScale(1.2f);
        hugeFont.setScale(1f);

        smallFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        normalFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        largeFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        hugeFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
    }
}
