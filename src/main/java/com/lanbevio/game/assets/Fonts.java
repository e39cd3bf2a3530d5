package com.lanbevio.game.assets;

import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.g2d.b;
import com.badlogic.gdx.graphics.p;

/**
 * Four bitmap fonts; three share one file and differ only in scale.
 */
public final class Fonts {


    final GameAssets owner;
    public final b smallFont;
    public final b normalFont;
    public final b largeFont;
    public final b hugeFont;
    // The names the screens read, pointed at the fonts above.
    public final b titleFont, labelFont, textFont, dialogFont;

    public Fonts(GameAssets owner) {
        this.owner = owner;
        smallFont = new b(g.e.b("images/font.fnt"), false);
        normalFont = new b(g.e.b("images/font.fnt"), false);
        largeFont = new b(g.e.b("images/font.fnt"), false);
        hugeFont = new b(g.e.b("images/hugefont.fnt"), false);
        titleFont = largeFont;
        labelFont = hugeFont;
        textFont = normalFont;
        dialogFont = smallFont;

        smallFont.a(0.8f);
        normalFont.a(1f);
        largeFont.a(1.2f);
        hugeFont.a(1f);

        // Linear filtering keeps scaled glyphs smooth rather than blocky.
        smallFont.a().h().a(p.Linear, p.Linear);
        normalFont.a().h().a(p.Linear, p.Linear);
        largeFont.a().h().a(p.Linear, p.Linear);
        hugeFont.a().h().a(p.Linear, p.Linear);
    }
}
