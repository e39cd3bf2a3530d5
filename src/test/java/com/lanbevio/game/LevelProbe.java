package com.lanbevio.game;

import com.lanbevio.game.level.LevelScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// TEMPORARY (helper LEVEL): opens level -Dlevel from the map, then plays -Dscript; or with
// -Dall=SECONDS runs every level that long, with shots every 3 s.
@RunWith(RobolectricTestRunner.class)
public class LevelProbe {
    @Test
    public void probe() throws Exception {
        Driver d = new Driver();
        d.run("wait 3"); d.run("tap 400 240"); d.run("wait 12"); d.run("tap 155 65"); d.run("wait 1.5");
        LevelScreen.stageIndex = Integer.getInteger("level", 1) - 1;
        d.run("tap 405 310");
        d.run("wait 0.5");
        if (System.getProperty("all") == null) {
            d.runScript(System.getProperty("script"));
            return;
        }
        int secs = Integer.getInteger("all");
        for (int n = Integer.getInteger("from", 1); n <= Integer.getInteger("to", 24); n++) {
            LevelScreen.stageIndex = n - 1;
            LevelScreen.tmpVector.a(2, 3.2f);
            d.screens().replaceOverlayScreen(7952679);
            d.screens().replaceMainScreen(388031654);
            System.out.println("== level " + n);
            for (int s = 0; s < secs; s += 3) {
                d.run("wait 3");
                d.run("shot /tmp/lvlrun/all/l" + n + "_" + s + ".png");
            }
        }
    }
}
