/*
 * Turns keyboard and touch events into actions on its LevelScreen by writing that screen's fields
 * and calling its methods. Keys act only when the controller is not busy and the screen accepts
 * input, while touches act only when no overlay screen is active. A touch down jumps and sets
 * accelScale to 0.95, and the matching touch up restores it to 1 in the branches that reset it.
 * Every handler returns false, so events are never reported as consumed.
 */
package com.lanbevio.game.level;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.InputProcessor;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.Music;

final class GameInputHandler implements InputProcessor {

    final LevelScreen screen;

    GameInputHandler(LevelScreen screen) {
        this.screen = screen;
    }

    @Override
    public final boolean keyTyped(char character) {
        return false;
    }

    @Override
    public final boolean keyDown(int keycode) {
        // Stored before the guard, so the last key is recorded even when it triggers nothing.
        screen.lastKeycode = keycode;

        if (!screen.controller.isBusy() && screen.acceptsInput) {

            if (keycode == 54) {
                screen.controller.jump();
                Music.playSound(GameAssets.INSTANCE.jumpSound);

            }

            if (keycode == 52) {
                screen.spawnEnemyThrow(new Vector2(1000, 400), false);
            }

            if (keycode == 46) {
                screen.respawnPlayer();
            }

            if (keycode == 31) {
                screen.resetCamera();
            }

            // The non-short-circuit & still reads deathHandled; this jump fires only while
            // deathHandled is false.
            if ((keycode == 23 || keycode == 104) & !screen.deathHandled) {
                screen.controller.jump();
            }


        }
        return false;
    }

    @Override
    public final boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public final boolean touchDragged(int x, int y, int pointer) {
        return false;
    }

    @Override
    public final boolean touchDown(int screenX, int screenY, int pointer, int button) {
        if (!screen.screenManager.isOverlayActive()) {
            screen.touchPoint.set(screenX, screenY, 0);
            // unproject converts screen pixels into camera world coordinates, which the touchUp
            // regions are measured in.
            screen.camera.unproject(screen.touchPoint);

            if (!screen.controller.isBusy() && screen.acceptsInput) {
                screen.controller.jump();
                screen.accelScale = 0.95f;
                screen.speedScale = 1f;
            }

        }
        return false;
    }

    @Override
    public final boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (!screen.screenManager.isOverlayActive()) {
            screen.touchPoint.set(screenX, screenY, 0);
            screen.camera.unproject(screen.touchPoint);

            // Example: a release at world (600, 100) falls in the first box and resets only
            // accelScale; one at (750, 100) falls in the second and resets only speedScale.
            if (screen.touchPoint.x > 480 && screen.touchPoint.x < 700 && screen.touchPoint.y > 0 && screen.touchPoint.y < 200) {
                screen.accelScale = 1f;
            } else if (screen.touchPoint.x > 700 && screen.touchPoint.x < 850 && screen.touchPoint.y > 0 && screen.touchPoint.y < 220) {
                screen.speedScale = 1f;
            } else {
                screen.speedScale = 1;
                screen.accelScale = 1f;
            }
        }
        return false;
    }


}
