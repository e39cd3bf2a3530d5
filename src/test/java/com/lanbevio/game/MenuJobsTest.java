/*
 * Drives the game as a user would, through a Driver that taps frame coordinates, sends key codes,
 * advances time and restarts the app, then checks which main screen and overlay are showing. Saved
 * state is read back from the Settings and Music singletons, and restarts keep it, so launch
 * counts, toggles and the rated flag carry across restarts within one test. Every test begins from
 * a new Driver advanced by 3, and each restart in a test is followed by another advance before
 * anything is checked.
 */
package com.lanbevio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Texture;
import com.lanbevio.game.assets.Music;
import com.lanbevio.game.assets.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The menu's jobs, played as a user does through the start command's driver. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {
    private Driver driver;

    /**
     * Runs before each test, so every test starts on a freshly started game counted as one launch.
     */
    @Before
    public void start() {
        driver = new Driver();
        driver.advance(3);
    }

    @Test
    public void startShowsMenuCountsLaunchesAndOpensPromptsOnThirdAndFifth() throws Exception {
        assertEquals("OptionsScreen", driver.mainScreen());
        assertEquals("EmptyScreen", driver.overlay());
        // Expects exactly one launch, so saved preferences must not carry over from earlier tests.
        assertEquals(1, Settings.INSTANCE.launchCount);
        driver.restart();
        driver.advance(3);
        // The second launch opens no prompt.
        assertEquals("EmptyScreen", driver.overlay());
        driver.restart();
        driver.advance(3);
        assertEquals(3, Settings.INSTANCE.launchCount);
        // The third launch opens the rate prompt.
        assertEquals("RateScreen", driver.overlay());
        driver.restart();
        driver.advance(3);
        driver.restart();
        driver.advance(3);
        // Two restarts later, the fifth launch opens the more-games prompt.
        assertEquals("MoreGamesScreen", driver.overlay());
    }

    @Test
    public void musicAndSoundTogglesAreSavedAndMusicFollows() throws Exception {
        assertTrue(Music.INSTANCE.getMusic().isPlaying());
        // Further down, a tap here alone turns music back on, so this tap is the music toggle and
        // the next one, by elimination, the sound toggle.
        driver.tap(40, 440);
        driver.tap(117, 440);
        assertFalse(Settings.INSTANCE.musicEnabled);
        assertFalse(Settings.INSTANCE.soundEnabled);
        assertFalse(Music.INSTANCE.getMusic().isPlaying());
        // Both off settings survive the restart, and music stays stopped.
        driver.restart();
        driver.advance(3);
        assertFalse(Settings.INSTANCE.musicEnabled);
        assertFalse(Music.INSTANCE.getMusic().isPlaying());
        driver.tap(40, 440);
        assertTrue(Settings.INSTANCE.musicEnabled);
        assertTrue(Music.INSTANCE.getMusic().isPlaying());
    }

    @Test
    public void backKeyAsksBeforeExitAndTheCloseButtonEndsTheApp() throws Exception {
        // Key code 4 is Android's back key.
        driver.key(4);
        driver.advance(1);
        assertEquals("ExitDialogScreen", driver.overlay());
        // This tap closes the dialog without finishing the activity; the tap at (450, 258) below
        // finishes it.
        driver.tap(300, 258);
        driver.advance(1);
        assertEquals("EmptyScreen", driver.overlay());
        assertFalse(driver.activity.isFinishing());
        driver.key(4);
        driver.advance(1);
        driver.tap(450, 258);
        driver.advance(1);
        assertTrue(driver.activity.isFinishing());
        driver.restart();
        driver.advance(3);
        // Checked with no advance, so this tap must finish the activity at once.
        driver.tap(35, 35);
        assertTrue(driver.activity.isFinishing());
    }

    @Test
    public void storyPlaysAndReturnsToMenuAfterTheFirstLaunch() throws Exception {
        // Restarted first so that the story runs on the second launch.
        driver.restart();
        driver.advance(3);
        driver.tap(685, 440);
        assertEquals("StoryScreen", driver.mainScreen());
        driver.advance(16);
        assertEquals("OptionsScreen", driver.mainScreen());
    }

    @Test
    public void firstPlayRunsStoryThenMapWhereOnlyUnlockedLevelsOpen() throws Exception {
        driver.tap(400, 280);
        assertEquals("StoryScreen", driver.mainScreen());
        driver.advance(16);
        assertEquals("LoadingScreen", driver.mainScreen());
        // Kept so that its background can be checked after the map is left.
        Object map = driver.top("screenStack");
        // This tap leaves no overlay; the tap at (140, 50) opens the level intro, and the tap at
        // (575, 125) closes it again.
        driver.tap(130, 140);
        driver.advance(1);
        assertEquals("EmptyScreen", driver.overlay());
        driver.tap(140, 50);
        driver.advance(1.5);
        assertEquals("LevelIntroScreen", driver.overlay());
        driver.tap(575, 125);
        driver.advance(1.5);
        assertEquals("EmptyScreen", driver.overlay());
        driver.key(4);
        driver.advance(1);
        assertEquals("OptionsScreen", driver.mainScreen());
        assertEquals("EmptyScreen", driver.overlay());
        // Leaving the map releases its background picture.
        assertNull(((Texture) Driver.read(map, "background")).getBitmap());
    }

    @Test
    public void moreGamesTileAndLinkButtonOpenStorePages() throws Exception {
        driver.tap(760, 440);
        driver.advance(1.5);
        assertEquals("MoreGamesScreen", driver.overlay());
        driver.tap(270, 250);
        driver.advance(1);
        String page = driver.page();
        // The store id is this package's name followed by one or more digits.
        assertTrue(page, page.matches("market://details\\?id=com\\.lanbevio\\.game\\d+"));
        driver.tap(640, 150);
        driver.advance(1.5);
        assertEquals("EmptyScreen", driver.overlay());
        // page() gives null here, so the tile's page is not reported again once it has been read.
        assertNull(driver.page());
        driver.tap(765, 35);
        assertEquals("market://search?q=pub:Lanbevio", driver.page());
    }

    @Test
    public void rateYesSavesRatedAndOpensThisAppsPage() throws Exception {
        driver.restart();
        driver.advance(3);
        driver.restart();
        driver.advance(4);
        assertEquals("RateScreen", driver.overlay());
        driver.tap(480, 294);
        driver.advance(1.5);
        // Answering yes saves rated, opens the game's own store page and closes the prompt.
        assertTrue(Settings.INSTANCE.rated);
        assertEquals("market://details?id=com.lanbevio.game", driver.page());
        assertEquals("EmptyScreen", driver.overlay());
        driver.restart();
        driver.advance(3);
        // The rated flag survives a restart.
        assertTrue(Settings.INSTANCE.rated);
    }

    @Test
    public void interstitialIsRequestedAtStart() {
        // Passes if any log line tagged InterstitialAd and starting with "loaded ad" was recorded
        // while the game started.
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").stream()
            .anyMatch(log -> log.msg.startsWith("loaded ad")));
    }
}
