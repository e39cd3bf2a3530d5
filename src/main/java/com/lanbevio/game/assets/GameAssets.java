/*
 * Loads the game's textures, skeletons, sounds and music through one shared libGDX AssetManager
 * and keeps what it finds in public fields that screens read directly. bindAssetManager must run
 * first, because every other method reads the manager it stores, and initGuiHelpers only once the
 * GUI atlas and the music have finished loading. Screens follow a queue, poll, extract, unload
 * rhythm for the map and story atlases. The menu, actors, level atlas and level sounds are instead
 * loaded on demand by the private get, which blocks until the manager has finished. Reloading
 * builds fresh skeleton objects and overwrites the fields.
 */
package com.lanbevio.game.assets;

import com.esotericsoftware.spine.SkeletonData;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Every asset the screens and entities use. The GUI atlas, the click and the menu music are queued
 * at start and stay loaded; menu, map and story atlases come and go with their screens; the
 * actors atlas (skeleton art) is loaded by the first map or level and kept.
 */
public final class GameAssets {
    /**
     * The one shared instance; the private constructor keeps every screen reading the same fields.
     */
    public static final GameAssets INSTANCE = new GameAssets();
    /**
     * Asset paths in the manager's file namespace; the same string must be used to load, get and
     * unload an asset.
     */
    private static final String GUI = "images/gui.atlas", MENU = "images/menu.atlas", MAP = "images/map.atlas",
            STORY = "images/story.atlas", ACTORS = "images/actors.atlas", MUSIC = "sounds/menu.ogg";

    /**
     * Level assets read through the class; the map screen also reads two fonts through the
     * textures object.
     */
    public static final class Textures {
        /**
         * Static, so level code reads these through the class without holding the GameAssets
         * instance; loadLevelAssets overwrites them on each call.
         */
        public static SkeletonData spring1Skeleton, spring2Skeleton, spring3Skeleton, spring4Skeleton, breakableSkeleton,
                baraniSkeleton;
        public static Sound jumperSound, platformBreaksSound;
        public static TextureRegion woodenLogRegion, woodenLogDnRegion;
        /**
         * Both are set to the same huge font object by initGuiHelpers.
         */
        public BitmapFont fadeFont, loadingFont;
    }

    public final Textures textures = new Textures();
    public Fonts fonts;
    public Sounds sounds;
    public UiTextures uiTextures;
    public com.badlogic.gdx.audio.Music menuMusic;
    public Sound jumpSound, coinSound, enemyDieSound, flyingBirdSound, heartSound, hurtSound, gameOverSound, bombSound,
            swingSound, winSound;
    public TextureRegion startScreenRegion, stopRegion, playOffRegion, playOnRegion, musicOffRegion, musicOnRegion,
            soundOffRegion, soundOnRegion, moreOffRegion, moreOnRegion, storyOffRegion, storyOnRegion, fbOffRegion,
            fbOnRegion;
    public TextureRegion bunnyRegion, turtleAdventureRegion, monkeyRegion, pandaRegion, chickenRegion, cavemanRegion,
            zombieRegion, monkeyRun2Region, za2Region, crocodileRegion;
    public TextureRegion map1Region, map2Region, backOffRegion, backOnRegion, offLevelRegion, onLevelRegion, lockOffLevelRegion,
            levelOneStarRegion, levelTwoStarRegion, levelThreeStarRegion;
    public TextureRegion coinRegion, bubbleRegion;
    public TextureRegion[] skyRegions;
    public TextureRegion groundRegion, blockRegion, boxRegion, crystalRegion, decoRegion, flagRegion, heartRegion, bulletRegion,
            throwRegion;
    public SkeletonData chickenSkeleton, cheffStorySkeleton, chickenStorySkeleton, farmerStorySkeleton;
    public SkeletonData enemy1Skeleton, enemy2Skeleton, enemy3Skeleton, enemy4Skeleton, enemy5Skeleton, enemy6Skeleton,
            enemy7Skeleton, enemy8Skeleton, enemy9Skeleton, enemy10Skeleton, enemy11Skeleton, enemy12Skeleton,
            enemy13Skeleton, enemy14Skeleton, enemy15Skeleton, enemy16Skeleton, enemy17Skeleton, enemy18Skeleton,
            enemy19Skeleton, enemy20Skeleton, enemy21Skeleton, enemy22Skeleton, enemy30Skeleton, enemy31Skeleton,
            bomberSkeleton, bombSkeleton, blueBirdSkeleton, coinSkeleton, powerupSkeleton;
    public SkeletonData idlebird1Skeleton, idlebird2Skeleton, idlebird3Skeleton, idlebird4Skeleton, idlebird5Skeleton,
            idlebird6Skeleton, tree1Skeleton, tree2Skeleton, tree3Skeleton, tree4Skeleton, tree5Skeleton,
            tree6Skeleton, tree7Skeleton, tree8Skeleton, tree9Skeleton;
    public SkeletonData swingerSkeleton, bombOverSkeleton, blastSkeleton, enemy23Skeleton, enemy24Skeleton, enemy25Skeleton,
            enemy26Skeleton, enemy27Skeleton, enemy28Skeleton, mineSkeleton, spikeSkeleton, bossSkeleton,
            checkpointSkeleton, spareSkeleton14, hintSkeleton;
    /**
     * Null until bindAssetManager; every method but the constructor and skeleton dereferences it.
     */
    private AssetManager manager;

    private GameAssets() {
    }

    /**
     * Queues what the first screens need; the splash waits until the manager has loaded it.
     */
    public void bindAssetManager(AssetManager assetManager) {
        manager = assetManager;
        // The splash can only proceed once these four are loaded, since initGuiHelpers reads the
        // GUI atlas and the music with manager.get, and AssetManager.get fails for an asset that
        // is not loaded.
        manager.load(GUI, TextureAtlas.class);
        manager.load(MENU, TextureAtlas.class);
        manager.load("sounds/click.ogg", Sound.class);
        manager.load(MUSIC, com.badlogic.gdx.audio.Music.class);
    }

    public AssetManager getAssetManager() {
        return manager;
    }

    public void initGuiHelpers() {
        fonts = new Fonts(this);
        sounds = new Sounds(this, manager);
        // The coin region handed out to screens is taken from the GUI atlas, not from the level
        // atlas.
        uiTextures = new UiTextures(this, manager.get(GUI, TextureAtlas.class));
        coinRegion = uiTextures.coin;
        menuMusic = manager.get(MUSIC, com.badlogic.gdx.audio.Music.class);
        // Fade and loading text share one font object, so changing its scale or colour for one
        // changes it for the other.
        textures.fadeFont = textures.loadingFont = fonts.hugeFont;
    }

    /**
     * Synchronous, and safe to call again while the menu atlas is loaded.
     */
    public void loadMainScreen() {
        // Uses the private get, so after unloadMainScreen this call loads the menu atlas again
        // synchronously before the lookups.
        TextureAtlas menu = get(MENU, TextureAtlas.class);
        // findRegion returns null for a name missing from the atlas, so a renamed atlas region
        // shows up as a null field here rather than as an error.
        startScreenRegion = menu.findRegion("startscreen");
        stopRegion = menu.findRegion("stop");
        playOffRegion = menu.findRegion("playoff");
        playOnRegion = menu.findRegion("playon");
        musicOffRegion = menu.findRegion("musicoff");
        musicOnRegion = menu.findRegion("musicon");
        soundOffRegion = menu.findRegion("soundoff");
        soundOnRegion = menu.findRegion("soundon");
        moreOffRegion = menu.findRegion("moreoff");
        moreOnRegion = menu.findRegion("moreon");
        storyOffRegion = menu.findRegion("storyoff");
        storyOnRegion = menu.findRegion("storyon");
        fbOffRegion = menu.findRegion("fboff");
        fbOnRegion = menu.findRegion("fbon");
        bunnyRegion = menu.findRegion("bunny");
        turtleAdventureRegion = menu.findRegion("turtleadventure");
        monkeyRegion = menu.findRegion("monkey");
        pandaRegion = menu.findRegion("panda");
        chickenRegion = menu.findRegion("chicken");
        cavemanRegion = menu.findRegion("caveman");
        zombieRegion = menu.findRegion("zombie");
        monkeyRun2Region = menu.findRegion("monkeyrun2");
        za2Region = menu.findRegion("za2");
        crocodileRegion = menu.findRegion("crocodile");
    }

    public void unloadMainScreen() {
        // The regions set by loadMainScreen still point into this atlas's textures, so
        // loadMainScreen has to run again before they are drawn after this.
        unload(MENU);
    }

    /**
     * Only queues; the map screen polls the manager and then calls loadMapRegions.
     */
    public void loadMapAssets() {
        // The actors atlas is queued together with the map because loadMapRegions builds the
        // chicken skeleton from it.
        queue(MAP);
        queue(ACTORS);
    }

    public void loadMapRegions() {
        // Uses manager.get directly, with no synchronous fallback, so both queued atlases must
        // have finished loading before this is called.
        TextureAtlas map = manager.get(MAP, TextureAtlas.class);
        map1Region = map.findRegion("map1");
        map2Region = map.findRegion("map2");
        backOffRegion = map.findRegion("backoff");
        backOnRegion = map.findRegion("backon");
        offLevelRegion = map.findRegion("offlevel");
        onLevelRegion = map.findRegion("onlevel");
        lockOffLevelRegion = map.findRegion("lockofflevel");
        levelOneStarRegion = map.findRegion("onestar");
        levelTwoStarRegion = map.findRegion("twostar");
        levelThreeStarRegion = map.findRegion("threestar");
        // The map's chicken comes from the actors atlas; loadLevelAssets later replaces this field
        // with another skeleton built from the same file.
        chickenSkeleton = skeleton("chicken", manager.get(ACTORS, TextureAtlas.class));
    }

    /**
     * The actors atlas stays loaded: the level that follows the map draws with it too.
     */
    public void unloadMapAssets() {
        unload(MAP);
    }

    public void queueStoryAtlases() {
        queue(STORY);
    }

    public void loadStoryAssets() {
        // As with the map, the story atlas must be fully loaded first; these three skeletons are
        // rebuilt on every call.
        TextureAtlas story = manager.get(STORY, TextureAtlas.class);
        cheffStorySkeleton = skeleton("cheff", story);
        chickenStorySkeleton = skeleton("chickenstory", story);
        farmerStorySkeleton = skeleton("farmer", story);
    }

    public void unloadStoryAssets() {
        unload(STORY);
    }

    /**
     * Loads, synchronously, the skeletons, sounds and regions the level's entities use. Kinds that
     * play the same animations share one skeleton data.
     */
    public void loadLevelAssets() {
        // Loads the actors atlas synchronously if no map screen queued it, for example when a
        // level is started without passing through the map.
        TextureAtlas actors = get(ACTORS, TextureAtlas.class);
        chickenSkeleton = skeleton("chicken", actors);
        // One skeleton built from the walker file is assigned to twenty-nine fields (enemy1 to
        // enemy28 and spike), so they are all the same object.
        enemy1Skeleton = enemy2Skeleton = enemy3Skeleton = enemy4Skeleton = enemy5Skeleton = enemy6Skeleton =
                enemy7Skeleton = enemy8Skeleton = enemy9Skeleton = enemy10Skeleton = enemy11Skeleton =
                enemy12Skeleton = enemy13Skeleton = enemy14Skeleton = enemy15Skeleton = enemy16Skeleton =
                enemy17Skeleton = enemy18Skeleton = enemy19Skeleton = enemy20Skeleton = enemy21Skeleton =
                enemy22Skeleton = enemy23Skeleton = enemy24Skeleton = enemy25Skeleton = enemy26Skeleton =
                enemy27Skeleton = enemy28Skeleton = spikeSkeleton = skeleton("walker", actors);
        bomberSkeleton = skeleton("bomber", actors);
        mineSkeleton = skeleton("mine", actors);
        // The two runner kinds share one object in the same way, as do the six birds, nine trees
        // and four springs below.
        enemy30Skeleton = enemy31Skeleton = skeleton("runner", actors);
        // This field is the one built from the enemy2 file, not enemy2Skeleton, which holds the
        // walker skeleton.
        spareSkeleton14 = skeleton("enemy2", actors);
        bossSkeleton = skeleton("boss", actors);
        checkpointSkeleton = skeleton("checkpoint", actors);
        hintSkeleton = skeleton("hint", actors);
        swingerSkeleton = skeleton("swinger", actors);
        bombOverSkeleton = skeleton("bombover", actors);
        blastSkeleton = skeleton("blast", actors);
        bombSkeleton = skeleton("bomb", actors);
        blueBirdSkeleton = skeleton("bluebird", actors);
        idlebird1Skeleton = idlebird2Skeleton = idlebird3Skeleton = idlebird4Skeleton = idlebird5Skeleton =
                idlebird6Skeleton = skeleton("bird", actors);
        tree1Skeleton = tree2Skeleton = tree3Skeleton = tree4Skeleton = tree5Skeleton = tree6Skeleton =
                tree7Skeleton = tree8Skeleton = tree9Skeleton = skeleton("tree", actors);
        powerupSkeleton = skeleton("powerup", actors);
        coinSkeleton = skeleton("coin", actors);
        Textures.spring1Skeleton = Textures.spring2Skeleton = Textures.spring3Skeleton = Textures.spring4Skeleton =
                skeleton("spring", actors);
        Textures.breakableSkeleton = skeleton("breakable", actors);
        Textures.baraniSkeleton = skeleton("barani", actors);
        Textures.woodenLogRegion = actors.findRegion("log");
        Textures.woodenLogDnRegion = actors.findRegion("logdown");
        bubbleRegion = actors.findRegion("bubble");
        // Each sound goes through get, so a sound not yet loaded is loaded synchronously here; for
        // example the name jump resolves to sounds/jump.ogg.
        jumpSound = sound("jump");
        coinSound = sound("coin");
        enemyDieSound = sound("enemydie");
        flyingBirdSound = sound("flyingbird");
        heartSound = sound("heart");
        hurtSound = sound("hurt");
        gameOverSound = sound("gameover");
        bombSound = sound("bomb");
        swingSound = sound("swing");
        winSound = sound("win");
        Textures.jumperSound = sound("jumper");
        Textures.platformBreaksSound = sound("platformbreaks");
        // Level assets
        TextureAtlas level = get("images/level.atlas", TextureAtlas.class);
        // Four sky layers in a fresh array each call, indexed 0 to 3 in the order sky1 to sky4.
        skyRegions = new TextureRegion[] {level.findRegion("sky1"), level.findRegion("sky2"), level.findRegion("sky3"), level.findRegion("sky4")};
        groundRegion = level.findRegion("ground");
        blockRegion = level.findRegion("block");
        boxRegion = level.findRegion("box");
        crystalRegion = level.findRegion("crystal");
        decoRegion = level.findRegion("deco");
        flagRegion = level.findRegion("flag");
        heartRegion = level.findRegion("heart");
        bulletRegion = level.findRegion("bullet");
        throwRegion = level.findRegion("throw");
    }

    private void queue(String atlas) {
        // Checking isLoaded first keeps an atlas that is already resident from being requested
        // again.
        if (!manager.isLoaded(atlas)) manager.load(atlas, TextureAtlas.class);
    }

    private void unload(String path) {
        // Unloading something not loaded is skipped, so the unload methods can be called even if
        // their screen never loaded its atlas.
        if (manager.isLoaded(path)) manager.unload(path);
    }

    private <T> T get(String path, Class<T> type) {
        // When the asset is missing, finishLoading blocks until the manager's whole queue is done,
        // including anything queued earlier such as the map atlases.
        if (!manager.isLoaded(path)) {
            manager.load(path, type);
            manager.finishLoading();
        }
        return manager.get(path, type);
    }

    private Sound sound(String name) {
        return get("sounds/" + name + ".ogg", Sound.class);
    }

    private static SkeletonData skeleton(String name, TextureAtlas atlas) {
        // Each call reads skeletons/<name>.json against the given atlas and returns a new object,
        // so repeated load calls never reuse the previous skeletons.
        return new SkeletonData(Gdx.files.internal("skeletons/" + name + ".json"), atlas);
    }
}
