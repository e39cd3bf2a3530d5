// Stand-in for the game engine's asset manager: queues files by type, loads one per update, gets and unloads them.
package com.badlogic.gdx.assets;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.Texture;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class AssetManager {
    private final Map<String, Class<?>> queue = new LinkedHashMap<>();
    private final Map<String, Object> loaded = new HashMap<>();

    public <T> void load(String path, Class<T> type) {
        if (!loaded.containsKey(path)) {
            queue.put(path, type);
        }
    }

    /** Loads the next queued file; true once nothing is queued. */
    public boolean update() {
        Iterator<Map.Entry<String, Class<?>>> next = queue.entrySet().iterator();
        if (next.hasNext()) {
            Map.Entry<String, Class<?>> item = next.next();
            next.remove();
            loaded.put(item.getKey(), create(com.badlogic.gdx.Gdx.files.internal(item.getKey()), item.getValue()));
        }
        return queue.isEmpty();
    }

    public void finishLoading() {
        while (!update()) {
            // each call loads one more file
        }
    }

    private static Object create(FileHandle file, Class<?> type) {
        if (type == Texture.class) {
            return new Texture(file);
        }
        if (type == TextureAtlas.class) {
            return new TextureAtlas(file);
        }
        if (type == BitmapFont.class) {
            return new BitmapFont(file, false);
        }
        // Audio makes no sound, but its file must be there.
        file.readBytes();
        if (type == com.badlogic.gdx.audio.Sound.class) {
            return new com.badlogic.gdx.audio.Sound();
        }
        if (type == com.badlogic.gdx.audio.Music.class) {
            return new com.badlogic.gdx.audio.Music();
        }
        throw new IllegalArgumentException("Cannot load " + type.getName());
    }

    /**
     * A missing asset throws IllegalStateException here, where libGDX throws its
     * GdxRuntimeException.
     */
    public <T> T get(String path, Class<T> type) {
        Object asset = loaded.get(path);
        if (asset == null) {
            throw new IllegalStateException("Asset not loaded: " + path);
        }
        return type.cast(asset);
    }

    public boolean isLoaded(String path) {
        return loaded.containsKey(path);
    }

    /**
     * Drops the asset without disposing it, unlike libGDX, whose unload disposes an asset once its
     * reference count reaches zero.
     */
    public void unload(String path) {
        queue.remove(path);
        loaded.remove(path);
    }
}
