package com.lanbevio.game.assets;

import com.a.a.ac;
import com.badlogic.gdx.a.f;
import com.badlogic.gdx.b.a_2;
import com.badlogic.gdx.b.c;
import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.g2d.ab;
import com.badlogic.gdx.graphics.g2d.b;
import com.badlogic.gdx.graphics.g2d.u;

/**
 * Every asset the screens and entities use. The GUI atlas, the click and the menu music are queued
 * at start and stay loaded; menu, map and story atlases come and go with their screens; the
 * actors atlas (skeleton art) is loaded by the first map or level and kept.
 */
public final class GameAssets {
    public static final GameAssets INSTANCE = new GameAssets();
    private static final String GUI = "images/gui.atlas", MENU = "images/menu.atlas", MAP = "images/map.atlas",
            STORY = "images/story.atlas", ACTORS = "images/actors.atlas", MUSIC = "sounds/menu.ogg";

    /**
     * Level assets read through the class; the map screen also reads two fonts through the
     * textures object.
     */
    public static final class Textures {
        public static ac spring1Skeleton, spring2Skeleton, spring3Skeleton, spring4Skeleton, breakableSkeleton,
                baraniSkeleton;
        public static c jumperSound, platformBreaksSound;
        public static ab woodenLogRegion, woodenLogDnRegion;
        public b fadeRegion, loadingRegion;
    }

    public final Textures textures = new Textures();
    public Fonts fonts;
    public Sounds sounds;
    public UiTextures guiScreen;
    public a_2 menuMusic;
    public c jumpSound, coinSound, enemyDieSound, flyingBirdSound, heartSound, hurtSound, gameOverSound, bombSound,
            swingSound, winSound;
    public ab startScreenRegion, stopRegion, playOffRegion, playOnRegion, musicOffRegion, musicOnRegion,
            soundOffRegion, soundOnRegion, moreOffRegion, moreOnRegion, storyOffRegion, storyOnRegion, fbOffRegion,
            fbOnRegion;
    public ab bunnyRegion, turtleAdventureRegion, monkeyRegion, pandaRegion, chickenRegion, cavemanRegion,
            zombieRegion, monkeyRun2Region, za2Region, crocodileRegion;
    public ab map1Region, map2Region, backOffRegion, backOnRegion, offLevelRegion, onLevelRegion, lockOffLevelRegion,
            levelOneStarRegion, levelTwoStarRegion, levelThreeStarRegion;
    public ab coinRegion, bubbleRegion;
    public ab[] skyRegions;
    public ab groundRegion, blockRegion, boxRegion, crystalRegion, decoRegion, flagRegion, heartRegion, bulletRegion,
            throwRegion;
    public ac chickenSkeleton, cheffStorySkeleton, chickenStorySkeleton, farmerStorySkeleton;
    public ac enemy1Skeleton, enemy2Skeleton, enemy3Skeleton, enemy4Skeleton, enemy5Skeleton, enemy6Skeleton,
            enemy7Skeleton, enemy8Skeleton, enemy9Skeleton, enemy10Skeleton, enemy11Skeleton, enemy12Skeleton,
            enemy13Skeleton, enemy14Skeleton, enemy15Skeleton, enemy16Skeleton, enemy17Skeleton, enemy18Skeleton,
            enemy19Skeleton, enemy20Skeleton, enemy21Skeleton, enemy22Skeleton, enemy30Skeleton, enemy31Skeleton,
            bomberSkeleton, bombSkeleton, blueBirdSkeleton, coinSkeleton, powerupSkeleton;
    public ac idlebird1Skeleton, idlebird2Skeleton, idlebird3Skeleton, idlebird4Skeleton, idlebird5Skeleton,
            idlebird6Skeleton, tree1Skeleton, tree2Skeleton, tree3Skeleton, tree4Skeleton, tree5Skeleton,
            tree6Skeleton, tree7Skeleton, tree8Skeleton, tree9Skeleton;
    public ac spareSkeleton, spareSkeleton2, spareSkeleton3, spareSkeleton4, spareSkeleton5, spareSkeleton6,
            spareSkeleton7, spareSkeleton8, spareSkeleton9, spareSkeleton10, spareSkeleton11, spareSkeleton12,
            spareSkeleton13, spareSkeleton14, spareSkeleton15;
    private f manager;

    private GameAssets() {
    }

    /**
     * Queues what the first screens need; the splash waits until the manager has loaded it.
     */
    public void bindAssetManager(f assetManager) {
        manager = assetManager;
        manager.load(GUI, u.class);
        manager.load(MENU, u.class);
        manager.load("sounds/click.ogg", c.class);
        manager.load(MUSIC, a_2.class);
    }

    public f getAssetManager() {
        return manager;
    }

    public void initGuiHelpers() {
        fonts = new Fonts(this);
        sounds = new Sounds(this, manager);
        guiScreen = new UiTextures(this, manager.a(GUI, u.class));
        coinRegion = guiScreen.coin;
        menuMusic = manager.a(MUSIC, a_2.class);
        textures.fadeRegion = textures.loadingRegion = fonts.hugeFont;
    }

    /**
     * Synchronous, and safe to call again while the menu atlas is loaded.
     */
    public void loadMainScreen() {
        u menu = get(MENU, u.class);
        startScreenRegion = menu.a("startscreen");
        stopRegion = menu.a("stop");
        playOffRegion = menu.a("playoff");
        playOnRegion = menu.a("playon");
        musicOffRegion = menu.a("musicoff");
        musicOnRegion = menu.a("musicon");
        soundOffRegion = menu.a("soundoff");
        soundOnRegion = menu.a("soundon");
        moreOffRegion = menu.a("moreoff");
        moreOnRegion = menu.a("moreon");
        storyOffRegion = menu.a("storyoff");
        storyOnRegion = menu.a("storyon");
        fbOffRegion = menu.a("fboff");
        fbOnRegion = menu.a("fbon");
        bunnyRegion = menu.a("bunny");
        turtleAdventureRegion = menu.a("turtleadventure");
        monkeyRegion = menu.a("monkey");
        pandaRegion = menu.a("panda");
        chickenRegion = menu.a("chicken");
        cavemanRegion = menu.a("caveman");
        zombieRegion = menu.a("zombie");
        monkeyRun2Region = menu.a("monkeyrun2");
        za2Region = menu.a("za2");
        crocodileRegion = menu.a("crocodile");
    }

    public void unloadMainScreen() {
        unload(MENU);
    }

    /**
     * Only queues; the map screen polls the manager and then calls loadMapRegions.
     */
    public void loadMapAssets() {
        queue(MAP);
        queue(ACTORS);
    }

    public void loadMapRegions() {
        u map = manager.a(MAP, u.class);
        map1Region = map.a("map1");
        map2Region = map.a("map2");
        backOffRegion = map.a("backoff");
        backOnRegion = map.a("backon");
        offLevelRegion = map.a("offlevel");
        onLevelRegion = map.a("onlevel");
        lockOffLevelRegion = map.a("lockofflevel");
        levelOneStarRegion = map.a("onestar");
        levelTwoStarRegion = map.a("twostar");
        levelThreeStarRegion = map.a("threestar");
        chickenSkeleton = skeleton("chicken", manager.a(ACTORS, u.class));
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
        u story = manager.a(STORY, u.class);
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
        u actors = get(ACTORS, u.class);
        chickenSkeleton = skeleton("chicken", actors);
        enemy1Skeleton = enemy2Skeleton = enemy3Skeleton = enemy4Skeleton = enemy5Skeleton = enemy6Skeleton =
                enemy7Skeleton = enemy8Skeleton = enemy9Skeleton = enemy10Skeleton = enemy11Skeleton =
                enemy12Skeleton = enemy13Skeleton = enemy14Skeleton = enemy15Skeleton = enemy16Skeleton =
                enemy17Skeleton = enemy18Skeleton = enemy19Skeleton = enemy20Skeleton = enemy21Skeleton =
                enemy22Skeleton = spareSkeleton4 = spareSkeleton5 = spareSkeleton6 = spareSkeleton7 =
                spareSkeleton8 = spareSkeleton9 = spareSkeleton11 = skeleton("walker", actors);
        bomberSkeleton = skeleton("bomber", actors);
        spareSkeleton10 = skeleton("mine", actors);
        enemy30Skeleton = enemy31Skeleton = skeleton("runner", actors);
        spareSkeleton14 = skeleton("enemy2", actors);
        spareSkeleton12 = skeleton("boss", actors);
        spareSkeleton13 = skeleton("checkpoint", actors);
        spareSkeleton15 = skeleton("hint", actors);
        spareSkeleton = skeleton("swinger", actors);
        spareSkeleton2 = skeleton("bombover", actors);
        spareSkeleton3 = skeleton("blast", actors);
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
        Textures.woodenLogRegion = actors.a("log");
        Textures.woodenLogDnRegion = actors.a("logdown");
        bubbleRegion = actors.a("bubble");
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
        u level = get("images/level.atlas", u.class);
        skyRegions = new ab[] {level.a("sky1"), level.a("sky2"), level.a("sky3"), level.a("sky4")};
        groundRegion = level.a("ground");
        blockRegion = level.a("block");
        boxRegion = level.a("box");
        crystalRegion = level.a("crystal");
        decoRegion = level.a("deco");
        flagRegion = level.a("flag");
        heartRegion = level.a("heart");
        bulletRegion = level.a("bullet");
        throwRegion = level.a("throw");
    }

    private void queue(String atlas) {
        if (!manager.isLoaded(atlas)) manager.load(atlas, u.class);
    }

    private void unload(String path) {
        if (manager.isLoaded(path)) manager.unload(path);
    }

    private <T> T get(String path, Class<T> type) {
        if (!manager.isLoaded(path)) {
            manager.load(path, type);
            manager.finishLoading();
        }
        return manager.a(path, type);
    }

    private c sound(String name) {
        return get("sounds/" + name + ".ogg", c.class);
    }

    private static ac skeleton(String name, u atlas) {
        return new ac(g.e.b("skeletons/" + name + ".json"), atlas);
    }
}
