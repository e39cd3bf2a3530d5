/*
 * Resets the game's statics, builds MainActivity with Robolectric and feeds it touches and key
 * presses, moving the paused main looper's clock forward between steps. Reflection reaches the
 * GameApp field of the activity and from it the screen manager's stacks. state() reports those
 * stacks together with the last page the app opened and whether the activity is finishing. run
 * parses one script command and prints that state; runScript passes each usable line of a file to
 * it.
 */
package com.lanbevio.game;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lanbevio.game.level.LevelScreen;
import com.lanbevio.game.main.GameApp;
import com.lanbevio.game.physics.InputState;
import com.lanbevio.game.physics.ScreenManager;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.Stack;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Runs MainActivity under Robolectric and plays a script of user input on it: the start command
 * (Play) and the tests both go through this class. Frames advance at 60 per second of the host's
 * clock; after each line the state is printed.
 */
public final class Driver {
    public ActivityController<MainActivity> controller;
    public MainActivity activity;
    public String lastPage;

    /** A fresh start of the app, as in a new process: the game's statics are at their start values. */
    public Driver() {
        ShadowLog.stream = System.out;
        // Statics outlive the activity in one JVM, so without these resets a test would inherit
        // the previous test's level, respawn point, hearts and input flags.
        LevelScreen.stageIndex = 0;
        LevelScreen.restartFlag = false;
        LevelScreen.respawnPoint.set(2, 3.2f);
        LevelScreen.heartCount = 3;
        GameApp.gameCompleted = false;
        InputState.held = InputState.backPressed = InputState.touchReleased = false;
        start();
    }

    private void start() {
        // setup() carries the new activity through create, start and resume before the test
        // touches it.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    public void advance(double seconds) {
        // Runs every looper task due within the span; seconds are truncated to whole milliseconds,
        // so 1/60.0 s advances 16 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    private View view() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The game's view is taken as the first child of the first child of the content frame; a
        // different view layout would make this return another view.
        return ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view().dispatchTouchEvent(event);
        event.recycle();
    }

    public void tap(float x, float y) {
        // Time passes after both the down and the up so the game sees them in separate frames; one
        // tap costs 0.2 s of game time.
        touch(MotionEvent.ACTION_DOWN, x, y);
        advance(0.1);
        touch(MotionEvent.ACTION_UP, x, y);
        advance(0.1);
    }

    public void drag(float x1, float y1, float x2, float y2) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        advance(0.05);
        for (int step = 1; step <= 10; step++) {
            // Ten evenly spaced moves, so a drag from x 100 to 200 passes 110, 120 and so on up to
            // 200; the whole drag takes 0.6 s.
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * step / 10, y1 + (y2 - y1) * step / 10);
            advance(0.05);
        }
        touch(MotionEvent.ACTION_UP, x2, y2);
        advance(0.05);
    }

    public void key(int code) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        advance(0.1);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        advance(0.1);
    }

    /** A new activity, as when the user starts the app again; saved settings are kept. */
    public void restart() {
        // Lifecycle order for a clean shutdown; statics are not reset here, unlike in the
        // constructor, so the new activity continues the old game state.
        controller.pause().stop().destroy();
        start();
    }

    public void shot(String file) throws Exception {
        Bitmap frame = activity.getFrame();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public ScreenManager screens() throws Exception {
        // Walks up the class hierarchy because getDeclaredFields only lists one class's own
        // fields; the first field holding a GameApp wins, and null means none was found.
        for (Class<?> type = activity.getClass(); type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                field.setAccessible(true);
                Object value = field.get(activity);
                if (value instanceof GameApp) {
                    // Found by field name, so renaming screenManager in GameApp breaks every call
                    // that reads screens.
                    return (ScreenManager) read(value, "screenManager");
                }
            }
        }
        return null;
    }

    static Object read(Object owner, String name) throws Exception {
        // Searches only the runtime class of owner, not its superclasses.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** The screen on top of the main ("screenStack") or overlay ("overlayStack") stack. */
    public Object top(String stack) throws Exception {
        ScreenManager manager = screens();
        Stack<?> screens = manager == null ? null : (Stack<?>) read(manager, stack);
        // A missing manager or an empty stack both give null, which name() prints as "-".
        return screens == null || screens.isEmpty() ? null : screens.peek();
    }

    private String name(Object screen) {
        return screen == null ? "-" : screen.getClass().getSimpleName();
    }

    public String mainScreen() throws Exception {
        return name(top("screenStack"));
    }

    public String overlay() throws Exception {
        return name(top("overlayStack"));
    }

    /** The address of the page the app opened since the last call, or null. */
    public String page() {
        // Each call consumes one started intent, so a page opened once is reported by exactly one
        // call; lastPage keeps the address after that.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent != null) {
            lastPage = intent.getDataString();
        }
        return intent == null ? null : lastPage;
    }

    public String state() throws Exception {
        String page = page();
        return "main=" + mainScreen() + " overlay=" + overlay()
            + (page == null ? "" : " page=" + page) + " finished=" + activity.isFinishing();
    }

    public void run(String line) throws Exception {
        // Splits on runs of whitespace, so "tap 400 280" becomes tap(400, 280); a command given
        // too few words fails when a missing word is indexed.
        String[] word = line.trim().split("\\s+");
        switch (word[0]) {
        case "wait":
            advance(Double.parseDouble(word[1]));
            break;
        case "tap":
            tap(Float.parseFloat(word[1]), Float.parseFloat(word[2]));
            break;
        case "drag":
            drag(Float.parseFloat(word[1]), Float.parseFloat(word[2]),
                Float.parseFloat(word[3]), Float.parseFloat(word[4]));
            break;
        case "key":
            key(Integer.parseInt(word[1]));
            break;
        case "restart":
            restart();
            break;
        case "shot":
            shot(word[1]);
            break;
        default:
            throw new IllegalArgumentException("unknown script line: " + line);
        }
        // Printed after every command, for example "> wait 2 | main=OptionsScreen
        // overlay=EmptyScreen finished=false".
        System.out.println("> " + line + " | " + state());
    }

    public void runScript(String file) throws Exception {
        List<String> lines = Files.readAllLines(Paths.get(file));
        for (String line : lines) {
            // A comment line must start with # in its very first column; an indented # line is
            // passed to run.
            if (!line.isBlank() && !line.startsWith("#")) {
                run(line);
            }
        }
    }
}
