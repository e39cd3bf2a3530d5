package com.lanbevio.game;

import com.lanbevio.game.level.LevelScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// TEMPORARY (helper LEVEL): opens level -Dlevel from the map, then plays -Dscript.
@RunWith(RobolectricTestRunner.class)
public class LevelProbe {
    @Test
    public void probe() throws Exception {
        Driver d = new Driver();
        d.run("wait 3"); d.run("tap 400 240"); d.run("wait 12"); d.run("tap 155 65"); d.run("wait 1.5");
        LevelScreen.stageIndex = Integer.getInteger("level") - 1;
        d.run("tap 405 310");
        d.run("wait 0.5");
        d.runScript(System.getProperty("script"));
    }
}
