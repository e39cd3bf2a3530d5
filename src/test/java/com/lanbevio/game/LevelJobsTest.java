/*
 * Plays levels through Driver just as the start command's scripts do, asserting on screen stacks,
 * saved stars and unlocks, player body positions and lives. Each test starts in level 1 on its
 * second launch, reached by tapping through the menu and map. Helpers reopen other levels by
 * changing saved or static state and then going through the pause panel. The last test drives
 * GameContactListener directly with a standalone Box2D world and plain fixtures tagged by user
 * data.
 */
package com.lanbevio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.lanbevio.game.assets.Settings;
import com.lanbevio.game.level.LevelScreen;
import com.lanbevio.game.physics.GameContactListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Playing levels from the map, as a user does through the start command's driver. */
@RunWith(RobolectricTestRunner.class)
public class LevelJobsTest {
    private Driver driver;

    /** Second launch (no story), Play to the map, level 1's intro, its play button. */
    @Before
    public void openLevelOne() throws Exception {
        driver = new Driver();
        // The first launch runs and is discarded so that the launch the tests use is a repeat one;
        // each advance lets the preceding screen change finish before the next tap arrives.
        driver.advance(3);
        driver.restart();
        driver.advance(3);
        driver.tap(400, 280);
        driver.advance(2);
        driver.tap(140, 50);
        driver.advance(1.5);
        driver.tap(405, 315);
        driver.advance(0.5);
        assertEquals("LevelScreen", driver.mainScreen());
        assertEquals("EmptyScreen", driver.overlay());
    }

    /** With level 2 saved as unlocked: the pause panel's menu, Play, level 2 on the map, its play. */
    private void openLevelTwo() throws Exception {
        Settings.INSTANCE.load();
        // Levels are counted from zero here: maxLevel 1 unlocks the second level, which the final
        // assertion sees as stageIndex 1.
        Settings.INSTANCE.maxLevel = 1;
        Settings.INSTANCE.save();
        // Key code 4 is Android's back key; here it opens the pause panel, whose button at (300,
        // 270) leads to the menu.
        driver.key(4);
        driver.advance(1);
        driver.tap(300, 270);
        driver.advance(1.5);
        driver.tap(400, 280);
        driver.advance(2);
        driver.tap(130, 140);
        driver.advance(1.5);
        driver.tap(405, 315);
        driver.advance(0.5);
        assertEquals(1, LevelScreen.stageIndex);
    }

    private Vector2 player() throws Exception {
        // Fails with a cast error unless a LevelScreen is on top of the main stack.
        return ((LevelScreen) driver.top("screenStack")).getPlayer().getBody().getPosition();
    }

    @Test
    public void playerRunsAndJumpsOnATap() throws Exception {
        driver.advance(1);
        Vector2 before = player();
        driver.tap(400, 240);
        driver.advance(0.1);
        Vector2 after = player();
        assertTrue(after.x > before.x);
        assertTrue(after.y > before.y + 0.5f);
        driver.advance(1.5);
        // 1.5 s later the jump has landed, so the height is back within 0.1 of its starting value.
        assertTrue(Math.abs(player().y - before.y) < 0.1f);
    }

    @Test
    public void backKeyPausesAndThePanelResumesRestartsOrLeaves() throws Exception {
        driver.advance(2);
        driver.key(4);
        driver.advance(1);
        assertEquals("PauseScreen", driver.overlay());
        float x = player().x;
        driver.advance(1);
        // While paused the player has not moved: the x position after one second matches to within
        // 0.001.
        assertEquals(x, player().x, 0.001f);
        driver.tap(500, 270);
        driver.advance(1.5);
        assertEquals("EmptyScreen", driver.overlay());
        assertTrue(player().x > x);
        // The level's own pause button opens the same panel.
        driver.tap(400, 45);
        driver.advance(1);
        assertEquals("PauseScreen", driver.overlay());
        driver.tap(500, 270);
        driver.advance(1.5);
        assertEquals("EmptyScreen", driver.overlay());
        driver.key(4);
        driver.advance(1);
        // The panel's middle button restarts the level, which puts the player back behind the
        // recorded x.
        driver.tap(400, 270);
        driver.advance(1.5);
        assertEquals("LevelScreen", driver.mainScreen());
        assertTrue(player().x < x);
        driver.key(4);
        driver.advance(1);
        driver.tap(300, 270);
        driver.advance(1.5);
        assertEquals("OptionsScreen", driver.mainScreen());
    }

    @Test
    public void clearingTheLevelSavesStarsUnlocksTheNextAndNextWalksThere() throws Exception {
        // Twelve seconds without input are enough to finish level 1 with all three stars, stored
        // in slot 0.
        driver.advance(12);
        assertEquals("LevelClearedScreen", driver.overlay());
        assertEquals(3, Settings.INSTANCE.levelStars[0]);
        driver.tap(550, 375);
        driver.advance(1);
        // The step between levels is seen through the log: some InterstitialAd message must start
        // with "shown ad".
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").stream().anyMatch(log -> log.msg.startsWith("shown ad")));
        assertEquals("LoadingScreen", driver.mainScreen());
        assertEquals(1, Settings.INSTANCE.maxLevel);
        // The loading screen hands over to the second level within six seconds.
        driver.advance(6);
        assertEquals("LevelScreen", driver.mainScreen());
        assertEquals(1, LevelScreen.stageIndex);
    }

    @Test
    public void losingTheLastLifeEndsInGameOverWithRetryAndMenu() throws Exception {
        openLevelTwo();
        // Level 2 opens on a pit: running on without a jump costs every life.
        driver.advance(30);
        assertEquals("GameOverScreen", driver.overlay());
        // (480, 260) is the game-over panel's retry, which restarts the same level; (335, 260)
        // below is its menu button.
        driver.tap(480, 260);
        driver.advance(1.5);
        assertEquals("EmptyScreen", driver.overlay());
        assertEquals("LevelScreen", driver.mainScreen());
        assertEquals(1, LevelScreen.stageIndex);
        driver.advance(30);
        driver.tap(335, 260);
        driver.advance(1.5);
        assertEquals("OptionsScreen", driver.mainScreen());
    }

    @Test
    public void jumpingThePitReachesTheCheckpointWhichBecomesTheRespawnPoint() throws Exception {
        openLevelTwo();
        // Steps in 0.02 s slices until the player has run to x 10.5, the take-off point for
        // clearing the pit.
        while (player().x < 10.5f) {
            driver.advance(0.02);
        }
        driver.tap(400, 240);
        driver.tap(400, 240);
        driver.advance(2);
        // Passing the checkpoint moves the static respawn point to x 15.
        assertEquals(15, LevelScreen.respawnPoint.x, 0.01f);
        // Dropped into the next pit, the player comes back at the checkpoint.
        ((LevelScreen) driver.top("screenStack")).getPlayer().getBody().setPosition(27, -0.5f);
        driver.advance(0.5);
        assertTrue(player().x < 17);
    }

    @Test
    public void nextAfterTheLastLevelPlaysTheEndingThenShowsTheMenu() throws Exception {
        // Set before the level is cleared so that Next treats it as the final level and plays the
        // ending story over the options screen.
        LevelScreen.stageIndex = LevelScreen.LAST_LEVEL_INDEX;
        ((LevelScreen) driver.top("screenStack")).getPlayer().getBody().setPosition(25, 3);
        driver.advance(2);
        assertEquals("LevelClearedScreen", driver.overlay());
        driver.tap(550, 375);
        driver.advance(2);
        assertEquals("OptionsScreen", driver.mainScreen());
        assertEquals("StoryScreen", driver.overlay());
        driver.advance(6);
        assertEquals("OptionsScreen", driver.mainScreen());
        assertEquals("EmptyScreen", driver.overlay());
    }

    @Test
    public void aBombBlastHidesThePlayerWhereItStandsThenCostsALife() throws Exception {
        // Level 6, opened by the pause panel's restart; its bomb stands at x 34.
        LevelScreen.stageIndex = 5;
        driver.key(4);
        driver.advance(1);
        driver.tap(400, 270);
        driver.advance(1.5);
        LevelScreen level = (LevelScreen) driver.top("screenStack");
        int lives = level.getLives();
        level.getPlayer().getBody().setPosition(30, 1.6f);
        // Runs frame by frame for at most two seconds (120 frames at 60 per second) until the
        // blast turns input off.
        for (int n = 0; n < 120 && level.acceptsInput; n++) {
            driver.advance(1 / 60.0);
        }
        driver.advance(0.5);
        // The player is still at height 1.6: the blast hides the player in place rather than
        // knocking them away.
        assertEquals(1.6f, player().y, 0.05f);
        driver.advance(1.5);
        assertEquals(lives - 1, level.getLives());
        assertTrue(level.acceptsInput);
    }

    @Test
    public void retryStartsWithNoCoinsAndAWorseRunKeepsTheBestStars() throws Exception {
        driver.advance(12);
        assertEquals(3, Settings.INSTANCE.levelStars[0]);
        driver.tap(250, 375);
        driver.advance(1.5);
        ((LevelScreen) driver.top("screenStack")).getPlayer().getBody().setPosition(25, 3);
        driver.advance(2);
        assertEquals("LevelClearedScreen", driver.overlay());
        assertTrue(LevelScreen.coinCount < 5);
        assertEquals(3, Settings.INSTANCE.levelStars[0]);
    }

    private static Body body(World world, BodyType type, float x, String tag) {
        BodyDef def = new BodyDef();
        def.type = type;
        def.position.set(x, 0);
        Body body = world.createBody(def);
        // Gravity scale 0 keeps every test body where it is placed despite the world's gravity.
        body.setGravityScale(0);
        PolygonShape shape = new PolygonShape();
        // A jkenemy's box stands 0.5 above its body, so a foot can touch it from well above (a stomp).
        shape.setAsBox(0.3f, 0.1f, new Vector2(0, tag.equals("jkenemy") ? 0.5f : 0), 0);
        FixtureDef fixture = new FixtureDef();
        fixture.shape = shape;
        fixture.isSensor = tag.equals("foot");
        // The listener reads the tag from the fixture's user data, not from the body.
        body.createFixture(fixture).setUserData(tag);
        return body;
    }

    @Test
    public void footCountsGroundButNeitherMinesNorStompsWhicheverFixtureComesFirst() throws Exception {
        World world = new World(new Vector2(0, -20), true);
        GameContactListener contacts = new GameContactListener((LevelScreen) driver.top("screenStack"));
        world.setContactListener(contacts);
        body(world, BodyType.StaticBody, 0, "mine");
        body(world, BodyType.StaticBody, 3, "enemy");
        // The foot is created between the hazards, after the mine at 0 and the enemy at 3 but
        // before the mine at 6 and the ground at 9, so contacts name it in either position.
        Body foot = body(world, BodyType.DynamicBody, 20, "foot");
        body(world, BodyType.StaticBody, 6, "mine");
        body(world, BodyType.StaticBody, 9, "ground");
        // Each placement alternates with x 20, far from everything, so every contact ends before
        // the next one begins.
        for (float x : new float[] {0, 20, 3, 20, 6, 20}) {
            foot.setPosition(x, 0);
            // Moving a body only sets its position; contacts begin or end when the world steps.
            world.step(1 / 60f, 6, 2);
            assertEquals("at " + x, 0, contacts.getFootContacts());
        }
        foot.setPosition(9, 0);
        world.step(1 / 60f, 6, 2);
        assertTrue(contacts.hasFootContact());
        foot.setPosition(20, 0);
        world.step(1 / 60f, 6, 2);
        assertEquals(0, contacts.getFootContacts());
        // A jkenemy touched from less than 0.45 above counts until the contact ends; a stomp does not.
        body(world, BodyType.StaticBody, 12, "jkenemy");
        for (float y : new float[] {0.35f, 0.5f}) {
            // The jkenemy box spans y 0.4 to 0.6; at y 0.35 the foot spans 0.25 to 0.45 and counts
            // as 1, while at y 0.5 it spans 0.4 to 0.6 and counts as 0.
            foot.setPosition(12, y);
            world.step(1 / 60f, 6, 2);
            assertEquals("at " + y, y < 0.45f ? 1 : 0, contacts.getFootContacts());
            foot.setPosition(20, 0);
            world.step(1 / 60f, 6, 2);
            assertEquals("after " + y, 0, contacts.getFootContacts());
        }
    }
}
