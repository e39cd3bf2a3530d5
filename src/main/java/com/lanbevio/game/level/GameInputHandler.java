package com.lanbevio.game.level;

import com.badlogic.gdx.math.j;
import com.badlogic.gdx.p;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.Music;

/**
 * Keyboard and touch input for a level; every handler returns false, so events are never consumed.
 */
final class GameInputHandler implements p {

    final LevelScreen screen;

    GameInputHandler(LevelScreen screen) {
        this.screen = screen;
    }

    @Override
    public final boolean a(char character) {
        return false;
    }

    @Override
    public final boolean a(int keycode) {
        // The last keycode is recorded even when input is being blocked.
        screen.jumpCounter = keycode;

        // Keys do nothing while contacts are busy or the level is not accepting input.
        if (!screen.contactHandler.isBusy() && screen.acceptsInput) {

            if (keycode == 54) {
                screen.bunnyBuilder.jump();
                Music.playSound(GameAssets.INSTANCE.jumpSound);

            }

            if (keycode == 52) {
                screen.spawnEnemyThrow(new j(1000, 400), false);
            }

            if (keycode == 46) {
                screen.respawnPlayer();
            }

            if (keycode == 31) {
                screen.resetCamera();
            }

            // The non-short-circuit & evaluates both sides, with the same result here.
            if ((keycode == 23 || keycode == 104) & !screen.deathHandled) {
                screen.bunnyBuilder.jump();
            }


        }
        return false;
    }

    @Override
    public final boolean b(int keycode) {
        return false;
    }

    @Override
    public final boolean a(int x, int y, int pointer) {
        return false;
    }

    /**
     * The touch is unprojected into world coordinates before use.
     */
    @Override
    public final boolean a(int screenX, int screenY, int pointer, int button) {
        if (!screen.game.isOverlayActive()) {
            screen.cameraBounds.a(screenX, screenY, 0);
            screen.camera.a(screen.cameraBounds);

            // Touching down jumps and sets acceleration to 0.95.
            if (!screen.contactHandler.isBusy() && screen.acceptsInput) {
                screen.bunnyBuilder.jump();
                screen.accelScale = 0.95f;
                screen.speedScale = 1f;
            }

        }
        return false;
    }

    @Override
    public final boolean b(int screenX, int screenY, int pointer, int button) {
        if (!screen.game.isOverlayActive()) {
            screen.cameraBounds.a(screenX, screenY, 0);
            screen.camera.a(screen.cameraBounds);

            // On release, the zone around x 480 to 700 and y 0 to 200 resets acceleration, and the
            // zone around x 700 to 850 resets speed. Anywhere else resets both.
            if (screen.cameraBounds.a > 480 && screen.cameraBounds.a < 700 && screen.cameraBounds.b > 0 && screen.cameraBounds.b < 200) {
                screen.accelScale = 1f;
            } else if (screen.cameraBounds.a > 700 && screen.cameraBounds.a < 850 && screen.cameraBounds.b > 0 && screen.cameraBounds.b < 220) {
                screen.speedScale = 1f;
            } else {
                screen.speedScale = 1;
                screen.accelScale = 1f;
            }
        }
        return false;
    }


}
