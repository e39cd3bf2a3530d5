// Stand-in for the game engine's file handle: a file in the app's assets.
package com.badlogic.gdx.files;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public class FileHandle {
    private final AssetManager assets;
    private final String path;

    public FileHandle(AssetManager assets, String path) {
        this.assets = assets;
        this.path = path;
    }

    public String path() {
        return path;
    }

    /**
     * A missing asset throws UncheckedIOException here, where libGDX throws GdxRuntimeException.
     */
    public byte[] readBytes() {
        try (InputStream in = assets.open(path)) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read asset " + path, e);
        }
    }

    public String readString() {
        return new String(readBytes(), StandardCharsets.UTF_8);
    }

    public FileHandle sibling(String name) {
        return new FileHandle(assets, path.substring(0, path.lastIndexOf('/') + 1) + name);
    }
}
