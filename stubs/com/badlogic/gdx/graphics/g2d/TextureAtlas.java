// Stand-in for the game engine's texture atlas, read from a text .atlas file whose page images are siblings.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

import java.util.HashMap;
import java.util.Map;

public class TextureAtlas {
    private final Map<String, AtlasRegion> regions = new HashMap<>();

    public TextureAtlas(FileHandle file) {
        Texture page = null;
        boolean pageNext = true;
        String name = null;
        int[] xy = {0, 0};
        for (String line : file.readString().split("\r?\n")) {
            String text = line.trim();
            if (text.isEmpty()) {
                pageNext = true;
            } else if (pageNext) {
                page = new Texture(file.sibling(text));
                pageNext = false;
            } else if (!Character.isWhitespace(line.charAt(0))) {
                name = text.contains(":") ? null : text;
            } else if (name != null && (text.startsWith("xy:") || text.startsWith("size:"))) {
                String[] v = text.substring(text.indexOf(':') + 1).split(",");
                int first = Integer.parseInt(v[0].trim()), second = Integer.parseInt(v[1].trim());
                if (text.startsWith("xy:")) {
                    xy = new int[] {first, second};
                } else {
                    regions.putIfAbsent(name, new AtlasRegion(page, xy[0], xy[1], first, second));
                }
            }
        }
    }

    public AtlasRegion findRegion(String name) {
        return regions.get(name);
    }

    // A region of the atlas.
    public static class AtlasRegion extends TextureRegion {
        public AtlasRegion(Texture texture, int x, int y, int width, int height) {
            super(texture, x, y, width, height);
        }
    }
}
