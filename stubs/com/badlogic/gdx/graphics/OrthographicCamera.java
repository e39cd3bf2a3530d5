// Stand-in for the game engine's orthographic camera (y up); its matrix maps the view to the 800x480 frame.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public class OrthographicCamera {
    public final Vector3 position = new Vector3();
    public final Matrix4 combined = new Matrix4();
    public float viewportWidth, viewportHeight;
    private final android.graphics.Matrix inverse = new android.graphics.Matrix();

    public void update() {
        combined.setTranslate(viewportWidth / 2 - position.x, viewportHeight / 2 - position.y);
        combined.postScale(800 / viewportWidth, -480 / viewportHeight);
        combined.postTranslate(0, 480);
        combined.invert(inverse);
    }

    public void setSize(float width, float height) {
        viewportWidth = width;
        viewportHeight = height;
        position.set(width / 2, height / 2, 0);
        update();
    }

    /** Frame pixels (800x480, y down) to world coordinates, in place. */
    public void unproject(Vector3 screen) {
        // Nothing is returned, unlike libGDX, which returns the vector.
        float[] point = {screen.x, screen.y};
        inverse.mapPoints(point);
        screen.set(point[0], point[1], 0);
    }
}
