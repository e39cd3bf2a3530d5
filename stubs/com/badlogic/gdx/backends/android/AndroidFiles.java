// Stand-in for the game engine's files service: handles on the app's assets.
package com.badlogic.gdx.backends.android;

import android.content.res.AssetManager;

import com.badlogic.gdx.files.FileHandle;

public class AndroidFiles {
    private final AssetManager assets;

    AndroidFiles(AssetManager assets) {
        this.assets = assets;
    }

    public FileHandle internal(String path) {
        return new FileHandle(assets, path);
    }
}
