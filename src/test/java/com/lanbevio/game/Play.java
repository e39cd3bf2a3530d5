package com.lanbevio.game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start command: plays the script named by -Dscript on the game (see README). */
@RunWith(RobolectricTestRunner.class)
public class Play {
    @Test
    public void play() throws Exception {
        Driver driver = new Driver();
        System.out.println("> start | " + driver.state());
        // The script path comes from the -Dscript system property.
        driver.runScript(System.getProperty("script"));
    }
}
