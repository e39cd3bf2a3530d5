package com.lanbevio.game.physics;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.lanbevio.game.entity.Checkpoint;
import com.lanbevio.game.entity.Creature;
import com.lanbevio.game.entity.Enemy2;
import com.lanbevio.game.entity.Player;
import com.lanbevio.game.entity.Plane;
import com.lanbevio.game.level.LevelScreen;

/**
 * Box2D contact listener for {@link LevelScreen}.
 *
 * <p>Fixtures are told apart by their user-data string ("foot", "face",
 * "back", "player", "enemy", "bullet", ...).  Contacts are recorded as
 * counters, flags and lists of touched bodies for the level to act on.
 */
public final class GameContactListener implements com.badlogic.gdx.physics.box2d.f {

    /**
     * Net count of open foot contacts that count as ground. It is raised for each foot contact,
     * except those with swings and some mines, and lowered when a contact is stomped or ends.
     */
    private int footContacts;
    /**
     * Open face contacts, leaving out bodies that have their own handling: boxes, enemies, flies,
     * jkenemies, checkpoints, sea creatures and swings.
     */
    private int faceContacts;
    /**
     * Last enemy body that touched the player's face or back outside bird levels. It stays set
     * until clearEnemyBody().
     */
    private Body enemyBody;
    /**
     * Bodies collected here are only appended to, never removed, by this listener. The level reads
     * them through the getters and owns their clearing.
     */
    private com.badlogic.gdx.utils.a_2 crystals =
        new com.badlogic.gdx.utils.a_2();
    private com.badlogic.gdx.utils.a_2 enemies =
        new com.badlogic.gdx.utils.a_2();
    private com.badlogic.gdx.utils.a_2 mines =
        new com.badlogic.gdx.utils.a_2();
    private com.badlogic.gdx.utils.a_2 bullets =

        new com.badlogic.gdx.utils.a_2();
    private com.badlogic.gdx.utils.a_2 boxes =
        new com.badlogic.gdx.utils.a_2();
    private com.badlogic.gdx.utils.a_2 powerups =
        new com.badlogic.gdx.utils.a_2();
    private com.badlogic.gdx.utils.a_2 checkpoints =
        new com.badlogic.gdx.utils.a_2();
    private com.badlogic.gdx.utils.a_2 blocks =
        new com.badlogic.gdx.utils.a_2();
    private com.badlogic.gdx.utils.a_2 eaters =
        new com.badlogic.gdx.utils.a_2();
    private com.badlogic.gdx.utils.a_2 flies =
        new com.badlogic.gdx.utils.a_2();
    private com.badlogic.gdx.utils.a_2 seaCreatures =
        new com.badlogic.gdx.utils.a_2();
    /**
     * Back-side counterpart of faceContacts, with the same exclusions when the contact starts.
     */
    private int backContacts;

    LevelScreen game;
    /**
     * When set, isPlayerKilled() reports true whatever the contacts were.
     */
    public boolean forced=false;
    public GameContactListener (LevelScreen game) {
            this.game=game;
    }

    /**
     * The level resets this counter itself, for example after a respawn, because the matching
     * end-contact decrements may never arrive.
     */
    public void resetFootContacts () {
        footContacts = 0;
    }
    

    /**
     * Set together with killPlayer only when a fly touched the player outside bird levels and no
     * lives were left.
     */
    public boolean flyKill;

    /**
     * Runs once for each new contact. Every rule below is written twice, once for each fixture
     * order, because either fixture of the pair may carry a given tag.
     */
    @Override
    public void a (Contact contact) {
        Fixture fA = contact.b();
        Fixture fB = contact.c();

        // Untagged fixtures leave here, so the string compares below never run on a null tag.
        if (fA == null || fB == null) return;
        if (fA.e() == null)
            return;
        if (fB.e() == null)
            return;

        // --- footContacts ---
        if (fA.e() != null && fA.e().equals("foot") && !fB.e().equals("swing")
            && !fB.e().equals("mine")) {
            footContacts++;
            // Any counted ground contact resets the level's jump state, so landing allows a new
            // jump.
            game.jumpState = 0;
        }
        if (fB.e() != null && fB.e().equals("foot")&& !fA.e().equals("swing")
            && !fA.e().equals("mine")) {
            footContacts++;
            game.jumpState = 0;
        }

        // --- bullets ---
        if (fA.e() != null && fA.e().equals("bullet")) {
            bullets.a(fA.d());
        }
        if (fB.e() != null && fB.e().equals("bullet")) {
            bullets.a(fB.d());
        }

        // --- faceContacts ---
        if (fA.e() != null && fA.e().equals("face")) {
            // These tags are excluded because each has its own handler further down. Counting them
            // would make enemies or pickups look like a wall.
            if (!fB.e().equals("box") && !fB.e().equals("enemy") && !fB.e().equals("fly") && !fB.e().equals("jkenemy") && !fB.e().equals("checkpoints") && !fB.e().equals("seacreatures") && !fB.e().equals("swing")) {
                faceContacts++;
            }
            // A moving bar counts both as a face contact and through this flag.
            if (fB.e().equals("movingbar")) {
                touchingMovingBar = true;
            }
        }
        if (fB.e() != null && fB.e().equals("face")) {
            if (!fA.e().equals("box") && !fA.e().equals("enemy") && !fA.e().equals("fly") && !fA.e().equals("jkenemy") && !fA.e().equals("checkpoints") && !fA.e().equals("seacreatures") && !fA.e().equals("swing")) {
                faceContacts++;
            }
            if (fA.e().equals("movingbar")) {
                touchingMovingBar = true;
            }
        }

        // --- sea creatures vs face/back ---
        if (fA.e().equals("face")  && fB.e().equals("seacreatures")) {
            // The face and back fixtures are expected to carry a Player; the casts rely on it.
            // Respawn happens only when the player is already dead. killPlayer is set once lives
            // reach zero.
            Player p = (Player) (fA.d().o());
            if (!p.isAlive()) p.respawn();
            if (p.getLives() <= 0) {
                this.killPlayer = true;
            }
        }
        if (fB.e().equals("face") && fA.e().equals("seacreatures")) {
            Player p = (Player) (fB.d().o());
            if (!p.isAlive()) p.respawn();
            if (p.getLives() <= 0) {
                this.killPlayer = true;
            }
        }
        if (fB.e().equals("back")  && fA.e().equals("seacreatures")) {
            Player p = (Player) (fB.d().o());
            if (!p.isAlive()) p.respawn();
            if (p.getLives() <= 0) {
                this.killPlayer = true;
            }
        }
        if (fA.e().equals("back") && fB.e().equals("seacreatures")) {
            Player p = (Player) (fA.d().o());
            if (!p.isAlive()) p.respawn();
            if (p.getLives() <= 0) {
                this.killPlayer = true;
            }
        }

        // --- boss vs face/back/foot ---
        if (fA.e().equals("face") && fB.e().equals("boss")) {
            Player p = (Player) (fA.d().o());
            if (!p.isAlive()) p.respawn();
            if (p.getLives() <= 0) killPlayer = true;
            Enemy2 e = (Enemy2) fB.d().o();
            e.think();
        }
        if (fB.e().equals("face") && fA.e().equals("boss")) {
            Player p = (Player) (fB.d().o());
            if (!p.isAlive()) p.respawn();
            if (p.getLives() <= 0) killPlayer = true;
            Enemy2 e = (Enemy2) fA.d().o();
            e.think();
        }
        if (fA.e().equals("back") && fB.e().equals("boss")) {
            Player p = (Player) (fA.d().o());
            if (!p.isAlive()) p.respawn();
            if (p.getLives() <= 0) killPlayer = true;
            Enemy2 e = (Enemy2) fB.d().o();
            e.think();
        }
        if (fB.e().equals("back") && fA.e().equals("boss")) {
            Player p = (Player) (fB.d().o());
            if (!p.isAlive()) p.respawn();
            if (p.getLives() <= 0) killPlayer = true;
            Enemy2 e = (Enemy2) fA.d().o();
            e.think();
        }

        // Landing on a boss with the foot damages it, instead of hurting the player.
        if (fB.e().equals("foot") && fA.e().equals("boss")) {
            Enemy2 e = (Enemy2) fA.d().o();
            e.takeDamage();
        }
        if (fA.e().equals("foot") && fB.e().equals("boss")) {
            Enemy2 e = (Enemy2) fB.d().o();
            e.takeDamage();
        }
        // Projectiles are ignored on bird levels. Otherwise the player respawns at once, whatever
        // its alive state, and the projectile body is kept for the level to remove.
        if (fB.e().equals("enemythrow") && fA.e().equals("player")  && !LevelScreen.isBirdLevel) {
            Player p = (Player) (fA.d().o());
            p.respawn();

            if (p.getLives() <= 0) {
                this.killPlayer = true;
            }
            enemyThrowBody = fB.d();
        }
        if (fA.e().equals("enemythrow") && fB.e().equals("player")  && !LevelScreen.isBirdLevel) {
            Player p = (Player) (fB.d().o());
            enemyThrowBody = fA.d();
            p.respawn();

            if (p.getLives() <= 0) {
                this.killPlayer = true;
            }
        }
        //extra
        if (fB.e().equals("player") && fA.e().equals("extra")) {
            Plane d = (Plane) (fA.d().o());
            d.startFlying();
        }
        if (fA.e().equals("player") && fB.e().equals("extra")) {
            Plane d = (Plane) (fB.d().o());
            d.startFlying();
        }
        // A foot on a sea creature was already counted as ground above. The decrement cancels
        // that, so the creature is not treated as ground.
        if (fB.e().equals("foot") && fA.e().equals("seacreatures")) {
            footContacts--;
            seaCreatures.a(fA.d());
        }
        if (fA.e().equals("foot") && fB.e().equals("seacreatures")) {
            footContacts--;
            seaCreatures.a(fB.d());
        }
        if (fB.e().equals("bullet") && fA.e().equals("seacreatures")) {
            seaCreatures.a(fA.d());
        }
        if (fA.e().equals("bullet") && fB.e().equals("seacreatures")) {
            seaCreatures.a(fB.d());
        }
        //moving bar
        if (fA.e().equals("foot") && fB.e().equals("movingbar")) {
            // Set for foot contact only. Face or back contact sets touchingMovingBar instead.
            footOnMovingBar = true;
        }
        if (fB.e().equals("foot") && fA.e().equals("movingbar")) {
            footOnMovingBar = true;
        }
        //fly
        if (fA.e().equals("foot") && fB.e().equals("fly")) {
            // Stomping a fly gives back the foot count added above and raises flyStomped until
            // clearFlyStomp().
            flies.a(fB.d());
            footContacts--;
            flyStomped = true;
        }
        if (fB.e().equals("foot") && fA.e().equals("fly")) {
            flies.a(fA.d());
            footContacts--;
            flyStomped = true;
        }
        if (fA.e().equals("bullet") && fB.e().equals("fly")) {
            flies.a(fB.d());
        }
        if (fB.e().equals("bullet") && fA.e().equals("fly")) {
            flies.a(fA.d());
        }
        // --- backContacts ---
        if (fA.e() != null && fA.e().equals("back")) {
            if (!fB.e().equals("box") && !fB.e().equals("enemy") && !fB.e().equals("fly") && !fB.e().equals("jkenemy") && !fB.e().equals("checkpoints") && !fB.e().equals("seacreatures") && !fB.e().equals("swing")) {
                backContacts ++;
            }
            if (fB.e().equals("movingbar")) {
                touchingMovingBar = true;
            }
        }
        if (fB.e() != null && fB.e().equals("back")) {
            if (!fA.e().equals("box") && !fA.e().equals("enemy") && !fA.e().equals("fly") && !fA.e().equals("jkenemy") && !fA.e().equals("checkpoints") && !fA.e().equals("seacreatures") && !fA.e().equals("swing")) {
                backContacts ++;
            }
            if (fA.e().equals("movingbar")) {
                touchingMovingBar = true;
            }
        }

        // --- crystals / powerups ---
        if (fA.e() != null && fA.e().equals("crystal")) {
            crystals.a(fA.d());
        }
        if (fB.e() != null && fB.e().equals("crystal")) {
            crystals.a(fB.d());
        }
        if (fA.e() != null && fA.e().equals("powerup")) {
            powerups.a(fA.d());
        }
        if (fB.e() != null && fB.e().equals("powerup")) {
            powerups.a(fB.d());
        }

        // --- mine ---
        if (fB.e().equals("player") && fA.e().equals("mine")) {
            Player p = (Player) (fB.d().o());
            p.respawn();
            Creature m = (Creature) (fA.d().o());
            m.startAttack();
        }
        if (fA.e().equals("player") && fB.e().equals("mine")) {
            Player p = (Player) (fA.d().o());
            p.respawn();

            Creature m = (Creature) (fB.d().o());
            m.startAttack();
        }

        // --- eater ---
        if (fB.e().equals("player") && fA.e().equals("eater")) {
            if (!LevelScreen.isBirdLevel) {
                Player p = (Player) (fB.d().o());
                p.setVisible(false);
                Creature m = (Creature) (fA.d().o());
                m.eat();
                killPlayer = true;
            } else {
                enemies.a(fA.d());
            }
        }
        if (fA.e().equals("player") && fB.e().equals("eater")) {
            if (!LevelScreen.isBirdLevel) {
                Creature m = (Creature) (fB.d().o());
                m.eat();
                Player p = (Player) (fA.d().o());
                p.setVisible(false);
                killPlayer = true;
            } else {
                enemies.a(fB.d());
            }
        }

        // --- foot + enemy ---
        if (fA.e().equals("foot") && fB.e().equals("enemy")) {
            enemies.a(fB.d());
            footContacts--;
        }
        if (fB.e().equals("foot") && fA.e().equals("enemy")) {
            enemies.a(fA.d());
            footContacts--;
        }
        // a jkenemy is only stomped when the foot is clearly above it
        if (fA.e().equals("foot") && fB.e().equals("jkenemy")
            && fA.d().b().e -0.45 > (fB.d()).b().e) {
            enemies.a(fB.d());
            stompedJkEnemies.a(fB.d());
            flyStomped = true;
            footContacts--;
        }
        if (fB.e().equals("foot") && fA.e().equals("jkenemy")
            && fB.d().b().e -0.45 > (fA.d()).b().e) {
            enemies.a(fA.d());
            stompedJkEnemies.a(fA.d());
            flyStomped = true;
            footContacts--;
        }
        // Face or back contact activates a checkpoint. Checkpoints are kept out of the face and
        // back counters.
        if (fA.e().equals("face") && fB.e().equals("checkpoints")) {
            Checkpoint c = (Checkpoint) (fB.d().o());
            c.activate();
        }
        if (fB.e().equals("face") && fA.e().equals("checkpoints")) {
            Checkpoint c = (Checkpoint) (fA.d().o());
            c.activate();
        }
        if (fA.e().equals("back") && fB.e().equals("checkpoints")) {
            Checkpoint c = (Checkpoint) (fB.d().o());
            c.activate();
        }

        if (fB.e().equals("back") && fA.e().equals("checkpoints")) {
            Checkpoint c = (Checkpoint) (fA.d().o());
            c.activate();
        }

        // --- bullet + enemy ---
        if (fA.e().equals("bullet") && fB.e().equals("enemy")) {
            Creature c = (Creature) fB.d().o();
            c.takeDamage();
            if (c.getHealth() <= 0) {
                enemies.a(fB.d());
            }
        }
        if (fB.e().equals("bullet") && fA.e().equals("enemy")) {
            Creature c = (Creature) fA.d().o();
            c.takeDamage();
            if (c.getHealth() <= 0) {
                enemies.a(fA.d());
            }
        }
        if (fA.e().equals("bullet") && fB.e().equals("jkenemy")) {
            Creature c = (Creature) fB.d().o();
            c.takeDamage();
            if (c.getHealth() <= 0) {
                enemies.a(fB.d());
            }
        }
        if (fB.e().equals("bullet") && fA.e().equals("jkenemy")) {
            Creature c = (Creature) fA.d().o();
            c.takeDamage();
            if (c.getHealth() <= 0) {
                enemies.a(fA.d());
            }
        }
        if (fA.e().equals("bullet") && fB.e().equals("box")) {
            boxes.a(fB.d());
        }
        if (fB.e().equals("bullet") && fA.e().equals("box")) {
            boxes.a(fA.d());
        }

        // --- face + jkenemy ---
        if (fA.e().equals("face") && fB.e().equals("jkenemy")) {
            if (!LevelScreen.isBirdLevel) {
                Player p = (Player) (fA.d().o());
                if (!p.isAlive()) p.respawn();
                if (p.getLives() <= 0) {
                    this.killPlayer = true;
                }
                enemyBody = fB.d();
            } else {
                ((Player) (fA.d().o())).attack();
                enemies.a(fB.d());
            }
        }
        if (fB.e().equals("face") && fA.e().equals("jkenemy")) {
            if (!LevelScreen.isBirdLevel) {
                Player p = (Player) (fB.d().o());
                if (!p.isAlive()) p.respawn();
                if (p.getLives() <= 0) {
                    this.killPlayer = true;
                }
                enemyBody = fA.d();
            } else {
                ((Player) (fB.d().o())).attack();
                enemies.a(fA.d());
            }
        }
        if (fA.e().equals("back") && fB.e().equals("jkenemy")) {
            if (!LevelScreen.isBirdLevel) {
                Player p = (Player) (fA.d().o());
                if (!p.isAlive()) p.respawn();
                if (p.getLives() <= 0) {
                    this.killPlayer = true;
                }
                enemyBody = fB.d();
            } else {
                ((Player) (fA.d().o())).attack();
                enemies.a(fB.d());
            }
        }
        if (fB.e().equals("back") && fA.e().equals("jkenemy")) {
            if (!LevelScreen.isBirdLevel) {
                Player p = (Player) (fB.d().o());
                if (!p.isAlive()) p.respawn();
                if (p.getLives() <= 0) {
                    this.killPlayer = true;
                }
                enemyBody = fA.d();
            } else {
                ((Player) (fB.d().o())).attack();
                enemies.a(fA.d());
            }
        }

        // --- face + enemy ---
        if (fA.e().equals("face") && fB.e().equals("enemy")) {
            if (!LevelScreen.isBirdLevel) {
                Player p = (Player) (fA.d().o());
                if (!p.isAlive()) p.respawn();
                if (p.getLives() <= 0) {
                    this.killPlayer = true;
                }
                enemyBody = fB.d();
            } else {
                ((Player) (fA.d().o())).attack();
                enemies.a(fB.d());
            }
        }
        if (fB.e().equals("face") && fA.e().equals("enemy")) {
            if (!LevelScreen.isBirdLevel) {
                Player p = (Player) (fB.d().o());
                if (!p.isAlive()) p.respawn();
                if (p.getLives() <= 0) {
                    this.killPlayer = true;
                }
                enemyBody = fA.d();
            } else {
                ((Player) (fB.d().o())).attack();
                enemies.a(fA.d());
            }
        }
        if (fA.e().equals("back") && fB.e().equals("enemy")) {
            if (!LevelScreen.isBirdLevel) {
                Player p = (Player) (fA.d().o());
                if (!p.isAlive()) p.respawn();
                if (p.getLives() <= 0) {
                    this.killPlayer = true;
                }
                enemyBody = fB.d();
            } else {
                ((Player) (fA.d().o())).attack();
                enemies.a(fB.d());
            }
        }
        if (fB.e().equals("back") && fA.e().equals("enemy")) {
            if (!LevelScreen.isBirdLevel) {
                Player p = (Player) (fB.d().o());
                if (!p.isAlive()) p.respawn();
                if (p.getLives() <= 0) {
                    this.killPlayer = true;
                }
                enemyBody = fA.d();
            } else {
                ((Player) (fB.d().o())).attack();
                enemies.a(fA.d());
            }
        }

        // --- face + fly ---
        if (fA.e().equals("face") && fB.e().equals("fly")) {
            if (!LevelScreen.isBirdLevel) {
                Player p = (Player) (fA.d().o());
                if (!p.isAlive()) p.respawn();
                if (p.getLives() <= 0) {
                    this.killPlayer = true;
                    this.flyKill = true;
                }
            } else {
                flies.a(fB.d());
            }
        }
        if (fB.e().equals("face") && fA.e().equals("fly")) {
            if (!LevelScreen.isBirdLevel) {
                Player p = (Player) (fB.d().o());
                if (!p.isAlive()) p.respawn();
                if (p.getLives() <= 0) {
                    this.killPlayer = true;
                    this.flyKill = true;
                }
            } else {
                flies.a(fA.d());
            }
        }
        if (fA.e().equals("back") && fB.e().equals("fly")) {
            if (!LevelScreen.isBirdLevel) {
                Player p = (Player) (fA.d().o());
                if (!p.isAlive()) p.respawn();
                if (p.getLives() <= 0) {
                    this.killPlayer = true;
                    this.flyKill = true;
                }
            } else {
                flies.a(fB.d());
            }
        }
        if (fB.e().equals("back") && fA.e().equals("fly")) {
            if (!LevelScreen.isBirdLevel) {
                Player p = (Player) (fB.d().o());
                if (!p.isAlive()) p.respawn();
                if (p.getLives() <= 0) {
                    this.killPlayer = true;
                    this.flyKill = true;
                }
            } else {
                flies.a(fA.d());
            }
        }

        // --- block contacts ---
        if (fA.e().equals("face") && fB.e().equals("block")) {
            faceBlockContacts++;
        }
        if (fB.e().equals("face") && fA.e().equals("block")) {
            faceBlockContacts++;
        }
        if (fA.e().equals("topback") && fB.e().equals("block")) {
            topBackBlockContacts++;
        }
        if (fB.e().equals("topback") && fA.e().equals("block")) {
            topBackBlockContacts++;
        }

        // --- spring / swing ---
        if (fA.e().equals("player") && fB.e().equals("spring")) {
            onSpring = true;
            springBody = fB.d();
        }
        if (fB.e().equals("player") && fA.e().equals("spring")) {
            onSpring = true;
            springBody = fA.d();
        }
        if (fA.e().equals("player") && fB.e().equals("swing")) {
            onSwing = true;
            swingBody  = fB.d();
        }
        if (fB.e().equals("player") && fA.e().equals("swing")) {
            onSwing = true;
            swingBody  = fA.d();
        }
    }

    /**
     * Latched once lives run out or the player is eaten. This listener never clears it.
     */
    private boolean killPlayer;

    public void clearEnemyBody () {
        enemyBody = null;
    }

    /**
     * Foot on a moving bar. It is cleared only when a foot stops touching a bar, so with two bars
     * it goes false once either contact ends.
     */
    boolean footOnMovingBar;
    boolean touchingMovingBar;

    /**
     * Runs when a contact ends. Only counters and flags are undone here. Queued bodies and
     * remembered bodies stay as they are.
     */
    @Override
    public void b (Contact contact) {
        Fixture fA = contact.b();
        Fixture fB = contact.c();
        if (fA == null || fB == null || fA.e() == null || fB.e() == null) return;

        if (fA.e().equals("foot") && fB.e().equals("movingbar")) {
            footOnMovingBar = false;
        }
        if (fB.e().equals("foot") && fA.e().equals("movingbar")) {
            footOnMovingBar = false;
        }

        if (fA.e().equals("face") && fB.e().equals("movingbar")) {
            touchingMovingBar = false;
        }
        if (fB.e().equals("face") && fA.e().equals("movingbar")) {
            touchingMovingBar = false;
        }
        if (fA.e().equals("back") && fB.e().equals("movingbar")) {
            touchingMovingBar = false;
        }
        if (fB.e().equals("back")&& fA.e().equals("movingbar")) {
            touchingMovingBar = false;
        }

        // Block end-contact counters
        if (fA.e().equals("face") && fB.e().equals("block")) {
            faceBlockContacts--;
        }
        if (fB.e().equals("face") && fA.e().equals("block")) {
            faceBlockContacts--;
        }
        if (fA.e().equals("topback") && fB.e().equals("block")) {
            topBackBlockContacts--;
        }
        if (fB.e().equals("topback") && fA.e().equals("block")) {
            topBackBlockContacts--;
        }

        // This undoes the foot increment in the start handler, with its swing and mine exclusion;
        // stomps on enemies, flies, sea creatures and jkenemies were undone there already.
        if (fA.e() != null && fA.e().equals("foot") && !fB.e().equals("swing") && !fB.e().equals("mine") && !fB.e().equals("enemy") && !fB.e().equals("fly") && !fB.e().equals("seacreatures") && !stompedJkEnemies.remove(fB.d())) {
            footContacts--;
        }
        if (fB.e() != null && fB.e().equals("foot") && !fA.e().equals("swing") && !fA.e().equals("mine") && !fA.e().equals("enemy") && !fA.e().equals("fly") && !fA.e().equals("seacreatures") && !stompedJkEnemies.remove(fA.d())) {
            footContacts--;
        }
        // The exclusion lists here mirror the start handler, so each counted contact is subtracted
        // once.
        if (fA.e() != null && fA.e().equals("back")) {
            if (!fB.e().equals("box") && !fB.e().equals("enemy") && !fB.e().equals("fly") && !fB.e().equals("jkenemy") && !fB.e().equals("checkpoints") && !fB.e().equals("seacreatures") && !fB.e().equals("swing")) {
                backContacts--;
            }
        }
        if (fB.e() != null && fB.e().equals("back")) {
            if (!fA.e().equals("box") && !fA.e().equals("enemy") && !fA.e().equals("fly") && !fA.e().equals("jkenemy") && !fA.e().equals("checkpoints") && !fA.e().equals("seacreatures") && !fA.e().equals("swing")) {
                backContacts--;
            }
        }
        if (fA.e() != null && fA.e().equals("face")) {
            if (!fB.e().equals("box") && !fB.e().equals("enemy") && !fB.e().equals("fly") && !fB.e().equals("jkenemy") && !fB.e().equals("checkpoints") && !fB.e().equals("seacreatures") && !fB.e().equals("swing")) {
                faceContacts--;
            }
        }
        if (fB.e() != null && fB.e().equals("face")) {
            if (!fA.e().equals("box") && !fA.e().equals("enemy") && !fA.e().equals("fly") && !fA.e().equals("jkenemy") && !fA.e().equals("checkpoints") && !fA.e().equals("seacreatures") && !fA.e().equals("swing")) {
                faceContacts--;
            }
        }
        // Spring / swing end-contact flags
        if (fA.e().equals("player") && fB.e().equals("spring")) {
            onSpring = false;
        }
        if (fB.e().equals("player") && fA.e().equals("spring")) {
            onSpring = false;
        }
        if (fA.e().equals("player") && fB.e().equals("swing")) {
            onSwing = false;
        }
        if (fB.e().equals("player") && fA.e().equals("swing")) {
            onSwing = false;
        }
    }

    /**
     * Raised by stomping a fly or a jkenemy. The level reads it through hasFlyStomp() and resets
     * it with clearFlyStomp().
     */
    boolean flyStomped;
    /** Jkenemies whose foot contact was taken back as a stomp, so that the contact's end is left out. */
    private com.badlogic.gdx.utils.a_2 stompedJkEnemies = new com.badlogic.gdx.utils.a_2();

    public void clearFlyStomp () {
        flyStomped = false;
    }

    private Body enemyThrowBody;

    public void clearEnemyThrow () {
        enemyThrowBody = null;
    }

    public boolean hasFlyStomp () {
        return flyStomped;
    }

    /**
     * Positive means standing on something. Zero or a negative value both read as airborne.
     */
    public boolean hasFootContact () {
        return footContacts > 0;
    }

    public int getFootContacts () {
        return footContacts;
    }

    public boolean hasFaceContact () {
        return faceContacts > 0;
    }

    public boolean hasBackContact () {
        return backContacts > 0;
    }

    public Body getEnemyBody () {
        return enemyBody;
    }

    public com.badlogic.gdx.utils.a_2 getEnemies () {
        return enemies;
    }

    private Body springBody;
    public Body getSpringBody () {
        return springBody;
    }

    public com.badlogic.gdx.utils.a_2 getBullets () {
        return bullets;
    }

    public com.badlogic.gdx.utils.a_2 getBoxes () {
        return boxes;
    }

    public com.badlogic.gdx.utils.a_2 getFlies () {
        return flies;
    }

    public com.badlogic.gdx.utils.a_2 getSeaCreatures () {
        return seaCreatures;
    }

    public com.badlogic.gdx.utils.a_2 getCrystals () {
        return crystals;
    }

    public com.badlogic.gdx.utils.a_2 getPowerups () {
        return powerups;
    }

    public Body getEnemyThrowBody () {
        return enemyThrowBody;
    }

    public boolean isTouchingMovingBar () {
        return touchingMovingBar;
    }

    private boolean onSpring, onSwing;
    // Swing body the player last touched.
    private Body swingBody;
    public boolean isOnSpring () {
        return onSpring;
    }
    public boolean isOnSwing () {
        return onSwing;
    }
    public Body getSwingBody() {
        return swingBody;
    }

    public int faceBlockContacts;
    public int topBackBlockContacts;
    /**
     * Touching a block with either the face or the top-back fixture counts.
     */
    public boolean hasBlockContact () {
        return faceBlockContacts > 0 || topBackBlockContacts > 0;
    }

    /**
     * Nothing in this listener assigns this field, so the getter returns null unless it is set
     * elsewhere.
     */
    private Body anchorBody;
    public Body getAnchorBody () {
        return anchorBody;
    }

    /**
     * Either a contact-driven kill or the forced flag.
     */
    public boolean isPlayerKilled () {
        return killPlayer || forced ;
    }
}
