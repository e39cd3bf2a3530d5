package com.lanbevio.game.level;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.lanbevio.game.assets.GameAssets;
import com.lanbevio.game.assets.Settings;
import com.lanbevio.game.entity.*;
import com.lanbevio.game.physics.Button;
import com.lanbevio.game.physics.GameContactListener;
import com.lanbevio.game.physics.InputHandler;
import com.lanbevio.game.physics.InputState;
import com.lanbevio.game.physics.ScreenManager;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * One level, read from levels/level(stageIndex+1).txt (README.md describes the level format).
 * Bodies are in metres and drawn at 100 pixels per metre; the camera follows the player and is set
 * back to the 800x480 view after each draw, so overlays, buttons and touches use the plain view.
 */
public final class LevelScreen extends BaseScreen {

    // LAST_LEVEL_INDEX is the index of the last level.
    public static final int LAST_LEVEL_INDEX = 23, TYPE_MINE_A = 41, TYPE_MINE_B = 42, TYPE_MINE_C = 43, TYPE_EATER = 28, TYPE_SPIKE = 50;
    /**
     * These statics outlive the screen. The constructor resets coinCount, freezeTimer,
     * worldNumber, playerSpeed and the level flags. It leaves stageIndex, heartCount, hasHeadIcon
     * and respawnPoint alone, and update overwrites heartCount from the player's lives.
     */
    public static int stageIndex, coinCount, heartCount = 3, freezeTimer = -1, worldNumber = 1;
    public static boolean hasHeadIcon, restartFlag, disposed, isBirdLevel, isFastLevel, isPaused, lowGravity;
    public static float playerSpeed = 3;
    // respawnPoint is the respawn point in metres; the screens set it to (2, 3.2) for a fresh start,
    // which stands for the level's own start.
    public static final Vector2 respawnPoint = new Vector2(2, 3.2f), pickupAreaPadding = new Vector2(20, 20);
    /**
     * Shared with entities such as Pickup and Boss; Controller.refresh rewrites both every update.
     */
    public static final Rectangle viewRect = new Rectangle(), playerRect = new Rectangle();

    /**
     * jumpState is 0 before a jump, 1 after the first jump, and 2 after the double jump, where
     * Controller.jump stops. inputLockTimer counts down in frames.
     */
    public int jumpState, inputLockTimer;
    public boolean acceptsInput = true;
    int lastKeycode;
    boolean deathHandled;
    final Controller controller = new Controller();
    final Vector3 touchPoint = new Vector3();
    float accelScale = 1, speedScale = 1;

    private final World world;
    private final GameContactListener contacts = new GameContactListener(this);
    private final HudRenderer hud;
    private final Button pauseButton = new Button(GameAssets.INSTANCE.uiTextures.pauseButtonOff, GameAssets.INSTANCE.uiTextures.pauseButtonOn, 400, 435, 60, 60, camera);
    private final Player player;
    private final ArrayList<Object> actors = new ArrayList<>();
    private final ArrayList<DirectionHint> hints = new ArrayList<>();
    private float endX, camX, camY;
    private int coinTotal, lockTimer, frame;

    public LevelScreen(ScreenManager game) {
        super(game);
        // Must come before the file is read, because header and place take regions from the asset
        // fields.
        GameAssets.INSTANCE.loadLevelAssets();
        hud = new HudRenderer(game);
        coinCount = 0;
        freezeTimer = -1;
        worldNumber = 1;
        playerSpeed = 3;
        isBirdLevel = isFastLevel = isPaused = lowGravity = false;
        // Everything from # to the end of a line is removed first. A trailing \r is removed later
        // by trim. A blank line yields the single word "", which both passes ignore.
        String[] lines = com.badlogic.gdx.Gdx.files.internal("levels/level" + (stageIndex + 1) + ".txt").readString().replaceAll("#.*", "").split("\n");
        // First pass: the header lines set gravity, speed and start before the world and the
        // player exist.
        for (String line : lines) {
            header(line.trim().split("\\s+"));
        }
        // Gravity is -8 m/s² with lowgravity and -20 m/s² otherwise.
        world = new World(new Vector2(0, lowGravity ? -8 : -20), true);
        world.setContactListener(contacts);
        // A round bottom so the player slides over the seams between grounds and logs.
        Body body = body(BodyType.DynamicBody, respawnPoint.x, respawnPoint.y, 0.28f, 0.45f, "player", false);
        CircleShape bottom = new CircleShape();
        bottom.setRadius(0.3f);
        bottom.setPosition(new Vector2(0, -0.3f));
        fixture(body, bottom, "player", false);
        // The foot sensor sits at -0.6 m, level with the bottom of the circle (-0.3 - 0.3), so it
        // touches only what is underfoot.
        fixture(body, box(0.25f, 0.05f, 0, -0.6f), "foot", true);
        fixture(body, box(0.05f, 0.4f, 0.33f, 0), "face", true);
        fixture(body, box(0.05f, 0.4f, -0.33f, 0), "back", true);
        fixture(body, box(0.25f, 0.05f, 0, 0.45f), "topback", true);
        player = new Player(body, this);
        body.setUserData(player);
        // Second pass: the objects, which need both the world and the player.
        for (String line : lines) {
            place(line.trim().split("\\s+"));
        }
        resetCamera();
        // Touches and keys go to the level as well as to the shared input state the buttons read.
        final InputProcessor guiInput = new InputHandler(), levelInput = new GameInputHandler(this);
        // levelInput's return value is dropped; only guiInput's result goes back to the caller.
        com.badlogic.gdx.Gdx.input.setInputProcessor(new InputProcessor() {
            public boolean keyDown(int keycode) { levelInput.keyDown(keycode); return guiInput.keyDown(keycode); }
            public boolean keyUp(int keycode) { levelInput.keyUp(keycode); return guiInput.keyUp(keycode); }
            public boolean keyTyped(char character) { levelInput.keyTyped(character); return guiInput.keyTyped(character); }
            public boolean touchDown(int x, int y, int pointer, int button) { levelInput.touchDown(x, y, pointer, button); return guiInput.touchDown(x, y, pointer, button); }
            public boolean touchUp(int x, int y, int pointer, int button) { levelInput.touchUp(x, y, pointer, button); return guiInput.touchUp(x, y, pointer, button); }
            public boolean touchDragged(int x, int y, int pointer) { levelInput.touchDragged(x, y, pointer); return guiInput.touchDragged(x, y, pointer); }
        });
    }

    private void header(String[] words) {
        switch (words[0]) {
            case "world": worldNumber = Integer.parseInt(words[1]); break;
            case "flags":
                isFastLevel = has(words, "fast");
                lowGravity = has(words, "lowgravity");
                isPaused = has(words, "paused");
                break;
            case "speed": playerSpeed = floatAt(words, 1); break;
            case "start":
                // Taken only while the respawn point is still the fresh-start value, so a
                // checkpoint reached earlier survives a restart.
                if (respawnPoint.x == 2 && respawnPoint.y == 3.2f) respawnPoint.set(floatAt(words, 1), floatAt(words, 2));
                break;
            case "end":
                endX = floatAt(words, 1);
                // For "end 50 2", the 60x120 px flag is placed at (5000, 260).
                actors.add(new PositionedRegion(GameAssets.INSTANCE.flagRegion, new Vector2(60, 120), new Vector2(endX * 100, floatAt(words, 2) * 100 + 60), 0));
                break;
        }
    }

    private void place(String[] words) {
        if (Arrays.asList("", "world", "flags", "speed", "start", "end").contains(words[0])) return;
        // x and y are read as 0 when a line omits them.
        float x = words.length > 1 ? floatAt(words, 1) : 0, y = words.length > 2 ? floatAt(words, 2) : 0;
        Body body;
        switch (words[0]) {
            case "ground": case "block": {
                // The format is "ground x1 x2 top" with a bottom of top - 1, or "block x1 x2
                // bottom top". For "ground 0 10 2", the body is centred at (5, 1.5) with half
                // sizes (5, 0.5) and drawn 1000x100 px.
                float top = words[0].equals("ground") ? floatAt(words, 3) : floatAt(words, 4), bottom = words[0].equals("ground") ? top - 1 : floatAt(words, 3), x2 = floatAt(words, 2);
                body(BodyType.StaticBody, (x + x2) / 2, (top + bottom) / 2, (x2 - x) / 2, (top - bottom) / 2, words[0], false);
                actors.add(new PositionedRegion(words[0].equals("ground") ? GameAssets.INSTANCE.groundRegion : GameAssets.INSTANCE.blockRegion,
                        new Vector2((x2 - x) * 100, (top - bottom) * 100), new Vector2((x + x2) * 50, (top + bottom) * 50), 0));
                break;
            }
            case "box": case "crystal": {
                boolean box = words[0].equals("box");
                // Boxes are solid and 0.6 m wide. Crystals are 0.4 m wide sensors.
                body = body(BodyType.StaticBody, x, y, box ? 0.3f : 0.2f, 0.3f, words[0], !box);
                add(new PhysicsSprite(box ? GameAssets.INSTANCE.boxRegion : GameAssets.INSTANCE.crystalRegion, new Vector2(box ? 60 : 40, 60), body, false, 0), body);
                break;
            }
            // The format is "deco x y w h [layer]". A layer above 0 is drawn after the player.
            case "deco": actors.add(new PositionedRegion(GameAssets.INSTANCE.decoRegion, new Vector2(floatAt(words, 3) * 100, floatAt(words, 4) * 100), new Vector2(x * 100, y * 100), words.length > 5 ? Integer.parseInt(words[5]) : 0)); break;
            case "coin":
                // The format is "coin x y [count] [spacing]", with defaults 1 and 0.6 m. For "coin
                // 3 2 3", coins start at x = 285, 345 and 405 px. A fractional count rounds up, so
                // 2.5 gives 3 coins.
                for (int n = 0; n < (words.length > 3 ? floatAt(words, 3) : 1); n++, coinTotal++) {
                    actors.add(new com.lanbevio.game.effect.Pickup(new Rectangle((x + n * (words.length > 4 ? floatAt(words, 4) : 0.6f)) * 100 - 15, y * 100 - 20, 30, 40), this));
                }
                break;
            case "heart": {
                Pickup heart = new Pickup(new Vector2(x * 100, y * 100), playerRect, this);
                heart.create();
                actors.add(heart);
                break;
            }
            case "checkpoint": body = body(BodyType.StaticBody, x, y, 0.3f, 0.7f, "checkpoints", true); add(new Checkpoint(body), body); break;
            case "spring": body = body(BodyType.StaticBody, x, y, 0.4f, 0.2f, "spring", true); add(new AnimatedActor(body), body); break;
            case "swing": body = body(BodyType.StaticBody, x, y, 0.4f, 0.4f, "swing", true); add(new Swinger(body, player), body); break;
            case "platform": {
                String kind = words[3];
                // Only moving and vertical platforms are kinematic; every other kind is static.
                boolean moving = kind.equals("moving") || kind.equals("vertical");
                body = body(moving ? BodyType.KinematicBody : BodyType.StaticBody, x, y, 0.78f, 0.21f, "movingbar", false);
                // Missing fields default to 200, then 7, then 1.
                add(new MovingPlatform(words.length > 4 ? floatAt(words, 4) : 200, words.length > 5 ? Integer.parseInt(words[5]) : 7, null, body, kind.equals("vertical"), 0,
                        kind.equals("horizontal"), kind.equals("breakable"), words.length > 6 ? Integer.parseInt(words[6]) : 1, kind.equals("stationary"), kind.equals("triggered")), body);
                break;
            }
            case "creature": {
                int type = Integer.parseInt(words[3]);
                boolean mine = type >= TYPE_MINE_A && type <= TYPE_MINE_C;
                // Types 41 to 43 are mines and 28 is the eater. The word jk switches to the
                // jkenemy tag.
                String tag = mine ? "mine" : type == TYPE_EATER ? "eater" : has(words, "jk") ? "jkenemy" : "enemy";
                // Mines and eaters are sensors the player walks into, so their bodies do not fall.
                body = body(mine || type == TYPE_EATER ? BodyType.KinematicBody : BodyType.DynamicBody, x, y, 0.35f, 0.35f, tag, mine || type == TYPE_EATER);
                // actors.size() is the index this creature is about to take in actors.
                add(new Creature(body, player, type, has(words, "stationary"), has(words, "thrower"), actors.size(), this), body);
                break;
            }
            case "enemy": actors.add(enemy(x, y, floatAt(words, 3))); break;
            case "enemy2": body = body(BodyType.DynamicBody, x, y, 0.35f, 0.3f, "boss", false); add(new Enemy2(body, Integer.parseInt(words[3]), Integer.parseInt(words[4]), player), body); break;
            case "runner":
                body = body(BodyType.KinematicBody, x, y, 0.35f, 0.35f, "seacreatures", true);
                add(new Runner(body, Integer.parseInt(words[3]), Integer.parseInt(words[4]), has(words, "vertical"), 10, Integer.parseInt(words[5]), player), body);
                break;
            case "bird": {
                Plane bird = new Plane(new Vector2(x, y), Integer.parseInt(words[3]), player);
                // The sensor body sits 0.3 m above the bird's own position.
                add(bird, body(BodyType.StaticBody, x, y + 0.3f, 0.3f, 0.3f, "extra", true));
                break;
            }
            case "tree": actors.add(new Plane(new Vector2(x, y), Integer.parseInt(words[3]))); break;
            case "boss": {
                Boss boss = new Boss(new Vector2(x * 100, y * 100), !has(words, "left"), playerRect, player, this, Integer.parseInt(words[3]));
                boss.start();
                actors.add(boss);
                break;
            }
            case "bomb": actors.add(new Bomb(new Vector2(x, y), actors.size(), player, this)); break;
            case "flyer": actors.add(new Flyer(player)); break;
            case "hint": {
                // Hints are numbered 0, 1, ... in file order; trigger lines refer to them by that
                // number.
                DirectionHint hint = new DirectionHint(new Vector2(x * 100, y * 100), words[3].equals("right"), words[3].equals("left"), words[3].equals("up"), words[3].equals("down"));
                hints.add(hint);
                actors.add(hint);
                break;
            }
            // words[3] is the number of a hint line. update fails when that hint does not exist.
            case "trigger": actors.add(new InteractionTrigger(new Vector2(x, y), true, Integer.parseInt(words[3]))); break;
            case "marker": actors.add(new Marker(new Vector2(x, y))); break;
            case "spawn": actors.add(new SpawnPoint(new Vector2(x, y), Integer.parseInt(words[3]))); break;
            // The format is "water x y w h" in metres; the values are kept in pixels.
            case "water": actors.add(new SpawnPoint2(new Vector2(x * 100, y * 100), (int) (floatAt(words, 3) * 100), (int) (floatAt(words, 4) * 100), false, false, false, true)); break;
            case "platformspawn": actors.add(new MovingPlatformSpawn(new Vector2(x, y), 156, 52, true, false, false, 0, 0, true, true)); break;
            // Any unknown keyword, including a misspelt one, makes the level fail to load.
            default: throw new IllegalArgumentException("Unknown level line: " + String.join(" ", words));
        }
    }

    private static boolean has(String[] words, String word) {
        return Arrays.asList(words).contains(word);
    }

    /**
     * A missing field throws ArrayIndexOutOfBoundsException, and a non-number throws
     * NumberFormatException.
     */
    private static float floatAt(String[] words, int index) {
        return Float.parseFloat(words[index]);
    }

    /**
     * Every body keeps its rotation fixed and gets one box fixture centred on its position.
     */
    private Body body(BodyType type, float x, float y, float halfWidth, float halfHeight, String tag, boolean sensor) {
        BodyDef def = new BodyDef();
        def.type = type;
        def.position.set(x, y);
        def.fixedRotation = true;
        Body body = world.createBody(def);
        fixture(body, box(halfWidth, halfHeight, 0, 0), tag, sensor);
        return body;
    }

    private static PolygonShape box(float halfWidth, float halfHeight, float x, float y) {
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(halfWidth, halfHeight, new Vector2(x, y), 0);
        return shape;
    }

    // Every fixture carries a tag, because GameContactListener reads the tags of both fixtures.
    // Walkers and the player's body share a group, so the player runs through walkers while its
    // sensors still touch them.
    private void fixture(Body body, Shape shape, String tag, boolean sensor) {
        FixtureDef def = new FixtureDef();
        def.shape = shape;
        def.density = 1;
        // Zero friction, so a body does not drag along walls. The player's sideways speed is set
        // directly every step anyway.
        def.friction = 0;
        def.isSensor = sensor;
        def.groupIndex = tag.equals("player") || tag.equals("enemy") || tag.equals("jkenemy") ? -1 : 0;
        body.createFixture(def).setUserData(tag);
    }

    private void add(Object actor, Body body) {
        // The contact code casts getUserData back to the actor class, as at the Creature cast in
        // update.
        if (body != null) body.setUserData(actor);
        actors.add(actor);
    }

    private Enemy enemy(float x, float y, float speed) {
        Body body = body(BodyType.DynamicBody, x, y, 0.3f, 0.3f, "fly", true);
        // Zero gravity keeps a fly at the height it was spawned.
        body.setGravityScale(0);
        Enemy enemy = new Enemy(speed, body, player);
        body.setUserData(enemy);
        return enemy;
    }

    @Override
    public void draw() {
        // The sky is drawn with the plain 800x480 view left from the end of the previous draw, so
        // it does not scroll.
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        batch.draw(GameAssets.INSTANCE.skyRegions[worldNumber - 1], 0, 0, 800, 480);
        batch.end();
        camera.position.set(camX, camY, 0);
        camera.update();
        batch.setProjectionMatrix(camera.combined);
        renderer.setProjectionMatrix(camera.combined);
        // Layer-0 regions and all other actors are drawn before the player; regions on higher
        // layers are drawn after it.
        for (int n = 0; n < actors.size(); n++) {
            if (!(actors.get(n) instanceof PositionedRegion r) || r.getLayer() == 0) drawActor(actors.get(n));
        }
        player.render(renderer);
        for (Object o : actors) {
            if (o instanceof PositionedRegion r && r.getLayer() > 0) drawActor(o);
        }
        // Back to the plain view for the HUD and the pause button, which is also what touch
        // coordinates use.
        camera.setSize(800f, 480f);
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        for (int n = 0; n < heartCount; n++) {
            batch.draw(GameAssets.INSTANCE.heartRegion, 20 + n * 36, 436, 30, 30);
        }
        batch.draw(GameAssets.INSTANCE.coinRegion, 680, 434, 24, 32);
        GameAssets.INSTANCE.fonts.normalFont.draw(batch, String.valueOf(coinCount), 712, 466);
        batch.end();
        pauseButton.render(batch);
    }

    /**
     * The first matching type wins, so a subclass has to be tested before its superclass. Only the
     * last group shares a begin/end block; the others handle their own.
     */
    private void drawActor(Object o) {
        if (o instanceof Creature e) e.render(renderer);
        else if (o instanceof Enemy e) e.render(renderer);
        else if (o instanceof Enemy2 e) e.render(renderer);
        else if (o instanceof Runner e) e.render(renderer);
        else if (o instanceof Flyer e) e.render(renderer);
        else if (o instanceof Plane e) e.render(renderer);
        else if (o instanceof Bomb e) e.render(renderer);
        else if (o instanceof Bomb2 e) e.render(renderer);
        else if (o instanceof Swinger e) e.render(renderer);
        else if (o instanceof Pickup e) e.render(renderer);
        else if (o instanceof AnimatedActor e) e.draw(renderer);
        else if (o instanceof Checkpoint e) e.draw(renderer);
        else if (o instanceof DirectionHint e) e.draw(renderer);
        else if (o instanceof Boss e) e.draw(renderer);
        else if (o instanceof MovingPlatform e) e.draw(batch, renderer);
        else if (o instanceof Particle e) e.draw(batch);
        else if (o instanceof Projectile e) e.draw(batch);
        else if (o instanceof Hazard e) e.draw(batch);
        else {
            batch.begin();
            if (o instanceof PhysicsSprite e) e.render(batch);
            else if (o instanceof PositionedRegion e) e.render(batch);
            else if (o instanceof com.lanbevio.game.effect.Pickup e) e.render(batch);
            else if (o instanceof Pickup2 e) e.draw(batch);
            batch.end();
        }
    }

    @Override
    public void update(float delta) {
        pauseButton.update();
        // Returning before world.step means nothing moves on the frame that opens the overlay.
        if (pauseButton.isClicked()) {
            pauseButton.resetClick();
            InputState.backPressed = true;
        }
        if (InputState.backPressed) {
            InputState.backPressed = false;
            screenManager.replaceOverlayScreen(4852679);
            return;
        }
        // Step length follows frame time, with 6 velocity and 2 position iterations.
        world.step(delta, 6, 2);
        frame++;
        // -1 means off. The timers count frames, not seconds.
        if (freezeTimer >= 0) freezeTimer--;
        if (inputLockTimer >= 0) inputLockTimer--;
        Body body = player.getBody();
        Vector2 position = body.getPosition();
        // Horizontal speed is set every step and vertical speed is kept. With defaults it is 3
        // m/s, which is 300 px/s.
        if (freezeTimer < 0 && acceptsInput && !deathHandled) body.setLinearVelocity(playerSpeed * accelScale * speedScale, body.getLinearVelocity().y);
        if (contacts.hasFootContact() && jumpState == 0 && !deathHandled && !controller.isBusy()) player.updateState();
        player.update(delta);

        // The contact listener only collects; the level acts on what it collected and clears it.
        for (Object o : contacts.getEnemies()) {
            Creature creature = (Creature) ((Body) o).getUserData();
            // It counts as a stomp when the player is more than 0.3 m above the creature's centre.
            creature.die(position.y > creature.getBody().getPosition().y + 0.3f);
        }
        for (Object o : contacts.getFlies()) ((Enemy) ((Body) o).getUserData()).die();
        for (Object o : contacts.getSeaCreatures()) ((Runner) ((Body) o).getUserData()).die(true);
        // Bullets are merged into the box list, so both kinds are removed and destroyed together.
        contacts.getBoxes().addAll(contacts.getBullets());
        for (Object o : contacts.getBoxes()) {
            // The remove result guards destroyBody, so a body reported twice is destroyed only
            // once.
            if (actors.remove(((Body) o).getUserData())) world.destroyBody((Body) o);
        }
        contacts.getEnemies().clear();
        contacts.getFlies().clear();
        contacts.getSeaCreatures().clear();
        contacts.getBoxes().clear();
        contacts.getBullets().clear();
        // Crystal and powerup contacts are cleared without being read here.
        contacts.getCrystals().clear();
        contacts.getPowerups().clear();
        if (contacts.hasFlyStomp()) {
            // Bouncing off a fly counts as the first jump, so one double jump is still available.
            body.setLinearVelocity(body.getLinearVelocity().x, 6);
            jumpState = 1;
            contacts.clearFlyStomp();
        }
        Body thrown = contacts.getEnemyThrowBody();
        if (thrown != null && actors.remove(thrown.getUserData())) world.destroyBody(thrown);
        contacts.clearEnemyThrow();
        contacts.clearEnemyBody();
        if (contacts.isOnSwing() && contacts.getSwingBody().getUserData() instanceof Swinger swinger) swinger.swing();
        // A spring fires only while the player is falling or level, not while rising.
        if (contacts.isOnSpring() && body.getLinearVelocity().y <= 0) {
            ((AnimatedActor) contacts.getSpringBody().getUserData()).playAction();
            body.setLinearVelocity(body.getLinearVelocity().x, 11);
            jumpState = 1;
        }

        // Going backwards makes remove(n) safe. Actors added during the loop go on the end and are
        // not visited until the next frame.
        for (int n = actors.size() - 1; n >= 0; n--) {
            if (updateActor(actors.get(n), delta, position)) actors.remove(n);
        }

        // A blast (input taken away outside the boss sequence) costs a life after a moment.
        lockTimer = acceptsInput || isBirdLevel ? 0 : lockTimer + 1;
        if (lockTimer > 90) {
            respawnPlayer();
            player.setVisible(true);
            acceptsInput = true;
        }
        // Falling below y = -1 m costs a hit, unless a blast is already being handled.
        if (position.y < -1 && !deathHandled && lockTimer == 0) respawnPlayer();
        heartCount = getLives();
        if (!deathHandled && (contacts.isPlayerKilled() || heartCount <= 0)) {
            deathHandled = true;
            player.die();
        }
        if (deathHandled) {
            body.setLinearVelocity(0, body.getLinearVelocity().y);
            if (player.isReadyToRespawn()) screenManager.replaceOverlayScreen(94571675);
        } else if (position.x >= endX) {
            screenManager.setLevelCoinTotal(coinTotal);
            Settings settings = Settings.INSTANCE;
            settings.load();
            settings.lastPlayed = stageIndex;
            settings.save();
            screenManager.replaceOverlayScreen(957179);
        }
        // The camera closes 10% of the gap each frame. The 400 and 240 floors keep the view's left
        // and bottom edges at or above 0. For a player at x = 10 m, the target is 1200.
        camX += (Math.max(400, position.x * 100 + 200) - camX) * 0.1f;
        camY += (Math.max(240, position.y * 100 - 40) - camY) * 0.1f;
        controller.refresh();
    }

    /**
     * Updates one actor; true when it is done and leaves the level (its body is destroyed here).
     */
    private boolean updateActor(Object o, float delta, Vector2 position) {
        if (o instanceof Creature e) { e.update(delta); return gone(e.isDeathFinished(), e.getBody()); }
        if (o instanceof Enemy e) { e.update(delta); return gone(e.isOffscreen(), e.getBody()); }
        if (o instanceof Enemy2 e) {
            // Activates once its x in pixels is left of the view's right edge.
            if (e.getBody().getPosition().x * 100 < viewRect.x + viewRect.width) e.activate();
            if (e.getHealth() <= 0) e.die();
            e.update(delta);
            return gone(e.isDead(), e.getBody());
        }
        if (o instanceof Runner e) { e.update(delta); return gone(e.isDeathDone(), e.getBody()); }
        if (o instanceof Bomb2 e) { e.update(delta); return gone(e.isExploded(), e.getBody()); }
        if (o instanceof Hazard e) return gone(e.update(), e.getBody());
        // Removed when expired, when fallen below -1 m, or when more than 10 m from the player
        // sideways. getX is in pixels, hence the /100.
        if (o instanceof Projectile e) return gone(e.isExpired() || e.getBody().getPosition().y < -1 || Math.abs(e.getX() / 100 - position.x) > 10, e.getBody());
        if (o instanceof Pickup e) { e.update(delta); return e.isCollected(); }
        if (o instanceof Pickup2 e) { e.update(delta); return e.isCollected(); }
        if (o instanceof Particle e) { e.update(); return e.isFinished(); }
        if (o instanceof Boss e) e.update(delta);
        if (o instanceof Flyer e) e.update(delta);
        if (o instanceof Plane e) e.update(delta);
        if (o instanceof Bomb e) e.update(delta);
        if (o instanceof Swinger e) e.update(delta);
        if (o instanceof MovingPlatform e) e.update(delta);
        if (o instanceof AnimatedActor e) e.update(delta);
        if (o instanceof Checkpoint e) e.update(delta);
        if (o instanceof DirectionHint e) e.update(delta);
        if (o instanceof com.lanbevio.game.effect.Pickup e) e.update();
        // The holders from the level file act when the player comes near.
        if (o instanceof SpawnPoint e && e.getPosition().x - position.x < 8) {
            actors.add(enemy(e.getPosition().x, e.getPosition().y, 2));
            return true;
        }
        // While any part of it is in view, it emits one particle every 8th frame, at a random x
        // across its width and a quarter of its height up.
        if (o instanceof SpawnPoint2 e && e.isActive() && frame % 8 == 0 && e.getPosition().x < viewRect.x + viewRect.width && e.getPosition().x + e.getWidth() > viewRect.x) {
            actors.add(new Particle(new Vector2(e.getPosition().x + com.badlogic.gdx.math.MathUtils.random(0, e.getWidth()), e.getPosition().y + e.getHeight() / 4f)));
        }
        // The marker stays in actors; the spawned flag makes sure its bomb appears only once.
        if (o instanceof Marker e && !e.isSpawned() && e.position.x - position.x < 5) {
            e.setSpawned(true);
            Body body = body(BodyType.DynamicBody, e.position.x, e.position.y, 0.15f, 0.15f, "bomb", false);
            add(new Bomb2(e.position, body, false, player), body);
        }
        if (o instanceof InteractionTrigger e && e.isActive() && position.x >= e.getPosition().x) {
            // Throws if the trigger's index is not below the number of hints.
            hints.get(e.getIndex()).initialize();
            Body body = body(BodyType.StaticBody, e.getPosition().x, e.getPosition().y, 0.3f, 0.3f, "powerup", true);
            add(new Hazard(body, false, this), body);
            return true;
        }
        if (o instanceof MovingPlatformSpawn e && !e.isSelected() && e.getPosition().x - position.x < 6) {
            e.setSelected(true);
            Body body = body(BodyType.StaticBody, e.getPosition().x, e.getPosition().y, 0.78f, 0.21f, "movingbar", false);
            add(new MovingPlatform(0, 0, null, body, false, 0, false, false, 1, true, false), body);
        }
        return false;
    }

    /**
     * Only destroys the body; the caller removes the actor from the list.
     */
    private boolean gone(boolean done, Body body) {
        if (done) world.destroyBody(body);
        return done;
    }

    public void spawnEnemyThrow(Vector2 position, boolean flip) {
        // Starts 0.5 m up and moves at 4 m/s sideways and 5 m/s up.
        Body body = body(BodyType.DynamicBody, position.x, position.y + 0.5f, 0.15f, 0.15f, "enemythrow", true);
        body.setLinearVelocity(flip ? 4 : -4, 5);
        add(new Projectile(GameAssets.INSTANCE.throwRegion, body), body);
    }

    public void fireBullet() {
        Vector2 position = player.getBody().getPosition();
        boolean left = player.isFacingLeft();
        // Starts 0.8 m in front of the player and flies level at 8 m/s with no gravity.
        Body body = body(BodyType.DynamicBody, position.x + (left ? -0.8f : 0.8f), position.y, 0.15f, 0.15f, "bullet", true);
        body.setGravityScale(0);
        body.setLinearVelocity(left ? -8 : 8, 0);
        add(new Projectile(GameAssets.INSTANCE.bulletRegion, body), body);
    }

    public void spawnImpact(Vector2 position) {
        actors.add(new Pickup2(position.x, position.y));
    }

    /**
     * Hurts the player (Player.takeHit) and puts it back at the respawn point.
     */
    void respawnPlayer() {
        player.takeHit();
        player.getBody().setPosition(respawnPoint.x, respawnPoint.y);
        player.getBody().setLinearVelocity(0, 0);
        // Cleared after the move so foot contacts from the old spot do not count at the new one.
        contacts.resetFootContacts();
        lockTimer = 0;
    }

    void resetCamera() {
        Vector2 position = player.getBody().getPosition();
        camX = Math.max(400, position.x * 100 + 200);
        camY = Math.max(240, position.y * 100 - 40);
        controller.refresh();
    }

    public Controller getController() {
        return controller;
    }

    public Player getPlayer() {
        return player;
    }

    public int getLives() {
        return (int) player.getLives();
    }

    @Override
    public void dispose() {
        com.badlogic.gdx.Gdx.input.setInputProcessor(new InputHandler());
        world.dispose();
    }

    /**
     * Input and view helper: whether input is held off, the jump and double jump, the view and
     * player rectangles, and whether the player is in the air.
     */
    public final class Controller {

        /**
         * Busy while either timer is above zero; a timer at 0 or -1 does not block.
         */
        boolean isBusy() {
            return freezeTimer > 0 || inputLockTimer > 0;
        }

        void jump() {
            if (jumpState < 2 && !deathHandled) {
                // Only the first jump plays the single-jump action. Both jumps set the same 8.5
                // m/s upward speed.
                if (jumpState++ == 0) player.jump();
                else player.doubleJump();
                player.getBody().setLinearVelocity(player.getBody().getLinearVelocity().x, 8.5f);
            }
        }

        public void refresh() {
            Vector2 position = player.getBody().getPosition();
            // playerRect is 60x120 px and centred on the body.
            playerRect.set(position.x * 100 - 30, position.y * 100 - 60, 60, 120);
            // camX and camY are the view's centre, so the rectangle starts 400 and 240 px below
            // them.
            viewRect.set(camX - 400, camY - 240, 800, 480);
        }

        public boolean isInAir() {
            return !contacts.hasFootContact();
        }
    }
}
