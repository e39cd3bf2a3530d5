// Stand-in for the game engine's Android host activity: renders the game at 60 frames a second on the main looper.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Preferences;

public class AndroidApplication extends Activity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frameTask = this::renderFrame;
    private ApplicationListener listener;
    private Graphics graphics;
    private AndroidInput input;
    private View view;
    private long start;
    private int frames;

    public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        graphics = new Graphics();
        input = new AndroidInput();
        view = new View(this) {
            private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

            @Override
            protected void onDraw(Canvas canvas) {
                canvas.drawBitmap(graphics.frame, null, new Rect(0, 0, getWidth(), getHeight()), paint);
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                input.touch(event, getWidth() > 0 ? 800f / getWidth() : 1, getHeight() > 0 ? 480f / getHeight() : 1);
                return true;
            }
        };
        view.setFocusable(true);
        Gdx.app = this;
        Gdx.graphics = graphics;
        Gdx.gl = graphics;
        Gdx.input = input;
        Gdx.files = new AndroidFiles(getAssets());
        // Runs create on the calling thread before the view is returned; libGDX calls it later on
        // its render thread, once the GL surface exists.
        listener.create();
        return view;
    }

    public Preferences getPreferences(String name) {
        return new Preferences(name);
    }

    /**
     * Finishes at once, while libGDX's exit posts finish to the main thread's handler.
     */
    public void exit() {
        finish();
    }

    /** The current 800x480 frame. */
    public Bitmap getFrame() {
        return graphics.frame;
    }

    private void renderFrame() {
        if (isFinishing()) {
            return;
        }
        graphics.startFrame(SystemClock.uptimeMillis());
        listener.render();
        input.frameDone();
        view.invalidate();
        handler.postAtTime(frameTask, start + ++frames * 1000L / 60);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (listener != null) {
            start = SystemClock.uptimeMillis();
            frames = 0;
            handler.removeCallbacks(frameTask);
            handler.post(frameTask);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (listener != null) {
            handler.removeCallbacks(frameTask);
            listener.pause();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (input != null) {
            input.key(event);
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && input.catchBack) {
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
