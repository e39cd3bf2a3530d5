/*
 * Turns Box2D contacts between tagged fixtures into state that the level screen reads after each
 * world step. beginContact and endContact compare the user-data strings of both fixtures, and
 * every pairing is checked both ways round because Box2D gives no fixed order for fixtures A and
 * B. Integer counters for foot, face, back and block contacts go up on begin and down on end,
 * flags track springs, swings and the moving bar, and arrays collect bodies for the level to
 * handle. Some contacts act at once: they hit or hide the Player stored as body user data, damage
 * or start creatures, or activate checkpoints, and may raise the kill flag read through
 * isPlayerKilled.
 */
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
public final class GameContactListener implements com.badlogic.gdx.physics.box2d.ContactListener {

    /**
     * Foot contacts now counted as ground. beginContact adds one for any tag except swing and
     * mine, then subtracts it again for stomps on enemy, fly, sea creature and a jkenemy lying
     * below. Example: the foot lands on an enemy, giving +1 then −1, which is a net 0, and
     * endContact skips enemy, so the count stays at 0.
     */
    private int footContacts;
    /**
     * Face-fixture contacts with any tag outside box, enemy, fly, jkenemy, checkpoints,
     * seacreatures and swing. Moving bars and blocks are counted here as well.
     */
    private int faceContacts;
    /**
     * Last enemy or jkenemy body that touched the player's face or back outside bird levels. A
     * later hit replaces it, and it stays set until clearEnemyBody.
     */
    private Body enemyBody;
    /**
     * Crystal bodies, recorded whatever the other fixture is. Array.add does not check for
     * duplicates, so a body with several begun contacts appears several times.
     */
    private com.badlogic.gdx.utils.Array crystals =
        new com.badlogic.gdx.utils.Array();
    /**
     * Bodies for the level to treat as defeated: stomped enemies and jkenemies, enemies and
     * jkenemies whose health fell to zero or below after a bullet, and, on bird levels, enemies,
     * jkenemies and eaters that touch the player.
     */
    private com.badlogic.gdx.utils.Array enemies =
        new com.badlogic.gdx.utils.Array();
    private com.badlogic.gdx.utils.Array mines =
        new com.badlogic.gdx.utils.Array();
    /**
     * The body of every bullet fixture on each contact it begins, whatever it struck, walls
     * included.
     */
    private com.badlogic.gdx.utils.Array bullets =

        new com.badlogic.gdx.utils.Array();
    /**
     * Box bodies struck by a bullet.
     */
    private com.badlogic.gdx.utils.Array boxes =
        new com.badlogic.gdx.utils.Array();
    /**
     * Powerup bodies from any contact, recorded the same way as crystals.
     */
    private com.badlogic.gdx.utils.Array powerups =
        new com.badlogic.gdx.utils.Array();
    private com.badlogic.gdx.utils.Array checkpoints =
        new com.badlogic.gdx.utils.Array();
    private com.badlogic.gdx.utils.Array blocks =
        new com.badlogic.gdx.utils.Array();
    private com.badlogic.gdx.utils.Array eaters =
        new com.badlogic.gdx.utils.Array();
    /**
     * Fly bodies that were stomped or shot, or that touched the player's face or back on a bird
     * level.
     */
    private com.badlogic.gdx.utils.Array flies =
        new com.badlogic.gdx.utils.Array();
    /**
     * Sea-creature bodies that were stomped or shot. Touches by the face or back hurt the player
     * instead and are not recorded here.
     */
    private com.badlogic.gdx.utils.Array seaCreatures =
        new com.badlogic.gdx.utils.Array();
    /**
     * Back-fixture contacts, counted under the same exclusion list as faceContacts.
     */
    private int backContacts;

    /**
     * Screen whose jumpState is set to 0 on each counted foot contact, so it must not be null once
     * contacts begin.
     */
    LevelScreen level;
    /**
     * Public switch that makes isPlayerKilled return true whatever the contacts were.
     */
    public boolean forceKill=false;
    /**
     * Keeps the level reference, which beginContact writes to on foot contacts.
     */
    public GameContactListener (LevelScreen level) {
            this.level=level;
    }

    /**
     * Sets the count to zero at once. Contacts that began before the reset still subtract when
     * they end, so the value can drop below zero; hasFootContact reports ground only while it is
     * above zero.
     */
    public void resetFootContacts () {
        footContacts = 0;
    }
    

    /**
     * Set together with killPlayer only when a fly touching the face or back leaves the player at
     * zero lives or fewer outside bird levels. It tells a reader that the kill came from a fly.
     */
    public boolean flyKill;

    /**
     * Box2D calls this during the world step as two fixtures start touching. Every tagged
     * fixture's body must carry the object that its branch casts to, such as Player for face,
     * back, player and foot, Creature for enemy, mine and eater, Enemy2 for boss, Checkpoint and
     * Plane. Otherwise the cast throws. Branches are independent ifs, so one contact can trigger
     * several of them, for example a counter plus a hit.
     */
    @Override
    public void beginContact (Contact contact) {
        Fixture fA = contact.getFixtureA();
        Fixture fB = contact.getFixtureB();

        // The early returns guarantee that both user-data values are non-null for all the equals
        // calls below.
        if (fA == null || fB == null) return;
        if (fA.getUserData() == null)
            return;
        if (fB.getUserData() == null)
            return;

        // --- footContacts ---
        if (fA.getUserData() != null && fA.getUserData().equals("foot") && !fB.getUserData().equals("swing")
            && !fB.getUserData().equals("mine")) {
            // Ground is counted for any tag except swing and mine, so enemies, flies, bosses and
            // bars are counted here first. The stomp branches further down subtract it back for
            // the creatures they handle.
            footContacts++;
            level.jumpState = 0;
        }
        if (fB.getUserData() != null && fB.getUserData().equals("foot")&& !fA.getUserData().equals("swing")
            && !fA.getUserData().equals("mine")) {
            footContacts++;
            level.jumpState = 0;
        }

        // --- bullets ---
        if (fA.getUserData() != null && fA.getUserData().equals("bullet")) {
            // The bullet body is recorded before its target is checked. A bullet that hits an
            // enemy or a box therefore shows up both here and in that other array.
            bullets.add(fA.getBody());
        }
        if (fB.getUserData() != null && fB.getUserData().equals("bullet")) {
            bullets.add(fB.getBody());
        }

        // --- faceContacts ---
        if (fA.getUserData() != null && fA.getUserData().equals("face")) {
            if (!fB.getUserData().equals("box") && !fB.getUserData().equals("enemy") && !fB.getUserData().equals("fly") && !fB.getUserData().equals("jkenemy") && !fB.getUserData().equals("checkpoints") && !fB.getUserData().equals("seacreatures") && !fB.getUserData().equals("swing")) {
                // Tags in the exclusion list are things the player meets rather than walls, so
                // touching them leaves faceContacts unchanged.
                faceContacts++;
            }
            if (fB.getUserData().equals("movingbar")) {
                // This is one flag, not a count, shared by face and back. The end of either
                // contact clears it, even while the other still touches the bar.
                touchingMovingBar = true;
            }
        }
        if (fB.getUserData() != null && fB.getUserData().equals("face")) {
            if (!fA.getUserData().equals("box") && !fA.getUserData().equals("enemy") && !fA.getUserData().equals("fly") && !fA.getUserData().equals("jkenemy") && !fA.getUserData().equals("checkpoints") && !fA.getUserData().equals("seacreatures") && !fA.getUserData().equals("swing")) {
                faceContacts++;
            }
            if (fA.getUserData().equals("movingbar")) {
                touchingMovingBar = true;
            }
        }

        // --- sea creatures vs face/back ---
        if (fA.getUserData().equals("face")  && fB.getUserData().equals("seacreatures")) {
            // The hit is skipped while the player is invulnerable, but the lives check runs either
            // way. A player already at zero lives or fewer is flagged for death on any such touch.
            Player p = (Player) (fA.getBody().getUserData());
            if (!p.isInvulnerable()) p.takeHit();
            if (p.getLives() <= 0) {
                this.killPlayer = true;
            }
        }
        if (fB.getUserData().equals("face") && fA.getUserData().equals("seacreatures")) {
            Player p = (Player) (fB.getBody().getUserData());
            if (!p.isInvulnerable()) p.takeHit();
            if (p.getLives() <= 0) {
                this.killPlayer = true;
            }
        }
        if (fB.getUserData().equals("back")  && fA.getUserData().equals("seacreatures")) {
            Player p = (Player) (fB.getBody().getUserData());
            if (!p.isInvulnerable()) p.takeHit();
            if (p.getLives() <= 0) {
                this.killPlayer = true;
            }
        }
        if (fA.getUserData().equals("back") && fB.getUserData().equals("seacreatures")) {
            Player p = (Player) (fA.getBody().getUserData());
            if (!p.isInvulnerable()) p.takeHit();
            if (p.getLives() <= 0) {
                this.killPlayer = true;
            }
        }

        // --- boss vs face/back/foot ---
        if (fA.getUserData().equals("face") && fB.getUserData().equals("boss")) {
            // Face or back against the boss hurts the player under the invulnerability rule and
            // then makes the boss attack, so the boss attacks even when the hit was skipped.
            Player p = (Player) (fA.getBody().getUserData());
            if (!p.isInvulnerable()) p.takeHit();
            if (p.getLives() <= 0) killPlayer = true;
            Enemy2 e = (Enemy2) fB.getBody().getUserData();
            e.attackPlayer();
        }
        if (fB.getUserData().equals("face") && fA.getUserData().equals("boss")) {
            Player p = (Player) (fB.getBody().getUserData());
            if (!p.isInvulnerable()) p.takeHit();
            if (p.getLives() <= 0) killPlayer = true;
            Enemy2 e = (Enemy2) fA.getBody().getUserData();
            e.attackPlayer();
        }
        if (fA.getUserData().equals("back") && fB.getUserData().equals("boss")) {
            Player p = (Player) (fA.getBody().getUserData());
            if (!p.isInvulnerable()) p.takeHit();
            if (p.getLives() <= 0) killPlayer = true;
            Enemy2 e = (Enemy2) fB.getBody().getUserData();
            e.attackPlayer();
        }
        if (fB.getUserData().equals("back") && fA.getUserData().equals("boss")) {
            Player p = (Player) (fB.getBody().getUserData());
            if (!p.isInvulnerable()) p.takeHit();
            if (p.getLives() <= 0) killPlayer = true;
            Enemy2 e = (Enemy2) fA.getBody().getUserData();
            e.attackPlayer();
        }

        // A foot landing on the boss damages it. It is not subtracted from footContacts, so the
        // boss also counts as ground until the contact ends.
        if (fB.getUserData().equals("foot") && fA.getUserData().equals("boss")) {
            Enemy2 e = (Enemy2) fA.getBody().getUserData();
            e.takeDamage();
        }
        if (fA.getUserData().equals("foot") && fB.getUserData().equals("boss")) {
            Enemy2 e = (Enemy2) fB.getBody().getUserData();
            e.takeDamage();
        }
        // Projectiles are ignored on bird levels. Otherwise the player respawns at once, whatever
        // its blinking state, and the projectile body is kept for the level to remove.
        if (fB.getUserData().equals("enemythrow") && fA.getUserData().equals("player")  && !LevelScreen.isBirdLevel) {
            Player p = (Player) (fA.getBody().getUserData());
            p.takeHit();

            if (p.getLives() <= 0) {
                this.killPlayer = true;
            }
            // Only one projectile body is held. A second hit in the same step replaces the first
            // until clearEnemyThrow.
            enemyThrowBody = fB.getBody();
        }
        if (fA.getUserData().equals("enemythrow") && fB.getUserData().equals("player")  && !LevelScreen.isBirdLevel) {
            Player p = (Player) (fB.getBody().getUserData());
            enemyThrowBody = fA.getBody();
            p.takeHit();

            if (p.getLives() <= 0) {
                this.killPlayer = true;
            }
        }
        //extra
        if (fB.getUserData().equals("player") && fA.getUserData().equals("extra")) {
            // startFlying runs on each new contact between the player fixture and an extra
            // fixture, including repeated touches of the same plane.
            Plane plane = (Plane) (fA.getBody().getUserData());
            plane.startFlying();
        }
        if (fA.getUserData().equals("player") && fB.getUserData().equals("extra")) {
            Plane plane = (Plane) (fB.getBody().getUserData());
            plane.startFlying();
        }
        if (fB.getUserData().equals("foot") && fA.getUserData().equals("seacreatures")) {
            // This cancels the +1 added by the foot block above. endContact leaves seacreatures
            // out, so the stomp nets zero.
            footContacts--;
            seaCreatures.add(fA.getBody());
        }
        if (fA.getUserData().equals("foot") && fB.getUserData().equals("seacreatures")) {
            footContacts--;
            seaCreatures.add(fB.getBody());
        }
        if (fB.getUserData().equals("bullet") && fA.getUserData().equals("seacreatures")) {
            // A shot sea creature is recorded here, and the bullet also lands in the bullets
            // array.
            seaCreatures.add(fA.getBody());
        }
        if (fA.getUserData().equals("bullet") && fB.getUserData().equals("seacreatures")) {
            seaCreatures.add(fB.getBody());
        }
        //moving bar
        if (fA.getUserData().equals("foot") && fB.getUserData().equals("movingbar")) {
            // The foot is also counted as ground, since movingbar is not excluded. This flag only
            // marks which kind of ground it is.
            footOnMovingBar = true;
        }
        if (fB.getUserData().equals("foot") && fA.getUserData().equals("movingbar")) {
            footOnMovingBar = true;
        }
        //fly
        if (fA.getUserData().equals("foot") && fB.getUserData().equals("fly")) {
            // Flies are stomped without any height test, unlike jkenemies. flyStomped stays raised
            // until clearFlyStomp.
            flies.add(fB.getBody());
            footContacts--;
            flyStomped = true;
        }
        if (fB.getUserData().equals("foot") && fA.getUserData().equals("fly")) {
            flies.add(fA.getBody());
            footContacts--;
            flyStomped = true;
        }
        if (fA.getUserData().equals("bullet") && fB.getUserData().equals("fly")) {
            flies.add(fB.getBody());
        }
        if (fB.getUserData().equals("bullet") && fA.getUserData().equals("fly")) {
            flies.add(fA.getBody());
        }
        // --- backContacts ---
        if (fA.getUserData() != null && fA.getUserData().equals("back")) {
            // The moving-bar check below runs even for excluded tags. Because movingbar is not in
            // the list, a back touching a bar both counts and sets the flag.
            if (!fB.getUserData().equals("box") && !fB.getUserData().equals("enemy") && !fB.getUserData().equals("fly") && !fB.getUserData().equals("jkenemy") && !fB.getUserData().equals("checkpoints") && !fB.getUserData().equals("seacreatures") && !fB.getUserData().equals("swing")) {
                backContacts ++;
            }
            if (fB.getUserData().equals("movingbar")) {
                touchingMovingBar = true;
            }
        }
        if (fB.getUserData() != null && fB.getUserData().equals("back")) {
            if (!fA.getUserData().equals("box") && !fA.getUserData().equals("enemy") && !fA.getUserData().equals("fly") && !fA.getUserData().equals("jkenemy") && !fA.getUserData().equals("checkpoints") && !fA.getUserData().equals("seacreatures") && !fA.getUserData().equals("swing")) {
                backContacts ++;
            }
            if (fA.getUserData().equals("movingbar")) {
                touchingMovingBar = true;
            }
        }

        // --- crystals / powerups ---
        if (fA.getUserData() != null && fA.getUserData().equals("crystal")) {
            // Crystals and powerups are added whatever touched them, so the other fixture need not
            // be the player.
            crystals.add(fA.getBody());
        }
        if (fB.getUserData() != null && fB.getUserData().equals("crystal")) {
            crystals.add(fB.getBody());
        }
        if (fA.getUserData() != null && fA.getUserData().equals("powerup")) {
            powerups.add(fA.getBody());
        }
        if (fB.getUserData() != null && fB.getUserData().equals("powerup")) {
            powerups.add(fB.getBody());
        }

        // --- mine ---
        if (fB.getUserData().equals("player") && fA.getUserData().equals("mine")) {
            // A mine hurts the player without the invulnerability check used for creatures. Its
            // creature then starts attacking, and a foot on a mine was never counted as ground.
            Player p = (Player) (fB.getBody().getUserData());
            p.takeHit();
            Creature creature = (Creature) (fA.getBody().getUserData());
            creature.startAttack();
        }
        if (fA.getUserData().equals("player") && fB.getUserData().equals("mine")) {
            Player p = (Player) (fA.getBody().getUserData());
            p.takeHit();

            Creature creature = (Creature) (fB.getBody().getUserData());
            creature.startAttack();
        }

        // --- eater ---
        if (fB.getUserData().equals("player") && fA.getUserData().equals("eater")) {
            // Outside bird levels, an eater touching the player fixture hides the player, plays
            // its eat action and sets killPlayer regardless of lives. On bird levels the eater is
            // only queued in enemies.
            if (!LevelScreen.isBirdLevel) {
                Player p = (Player) (fB.getBody().getUserData());
                p.setVisible(false);
                Creature creature = (Creature) (fA.getBody().getUserData());
                creature.eat();
                killPlayer = true;
            } else {
                enemies.add(fA.getBody());
            }
        }
        if (fA.getUserData().equals("player") && fB.getUserData().equals("eater")) {
            if (!LevelScreen.isBirdLevel) {
                Creature creature = (Creature) (fB.getBody().getUserData());
                creature.eat();
                Player p = (Player) (fA.getBody().getUserData());
                p.setVisible(false);
                killPlayer = true;
            } else {
                enemies.add(fB.getBody());
            }
        }

        // --- foot + enemy ---
        if (fA.getUserData().equals("foot") && fB.getUserData().equals("enemy")) {
            // The enemy is queued and the foot count is taken back. endContact also skips enemy,
            // so the count does not drop twice.
            enemies.add(fB.getBody());
            footContacts--;
        }
        if (fB.getUserData().equals("foot") && fA.getUserData().equals("enemy")) {
            enemies.add(fA.getBody());
            footContacts--;
        }
        // a jkenemy is only stomped when the foot is clearly above it
        if (fA.getUserData().equals("foot") && fB.getUserData().equals("jkenemy")
            && fA.getBody().getPosition().y -0.45 > (fB.getBody()).getPosition().y) {
            // Body positions are origins in world units. Example: with the foot's body at y 2.0
            // and the jkenemy at 1.5, 2.0 − 0.45 = 1.55 > 1.5, so it is a stomp; with the jkenemy
            // at 1.6 it is not, and the foot stays counted. The body goes into stompedJkEnemies so
            // that endContact skips its decrement once. flyStomped is raised here too.
            enemies.add(fB.getBody());
            stompedJkEnemies.add(fB.getBody());
            flyStomped = true;
            footContacts--;
        }
        if (fB.getUserData().equals("foot") && fA.getUserData().equals("jkenemy")
            && fB.getBody().getPosition().y -0.45 > (fA.getBody()).getPosition().y) {
            enemies.add(fA.getBody());
            stompedJkEnemies.add(fA.getBody());
            flyStomped = true;
            footContacts--;
        }
        if (fA.getUserData().equals("face") && fB.getUserData().equals("checkpoints")) {
            // Each new face or back touch calls activate again, including touches of a checkpoint
            // that is already active.
            Checkpoint c = (Checkpoint) (fB.getBody().getUserData());
            c.activate();
        }
        if (fB.getUserData().equals("face") && fA.getUserData().equals("checkpoints")) {
            Checkpoint c = (Checkpoint) (fA.getBody().getUserData());
            c.activate();
        }
        if (fA.getUserData().equals("back") && fB.getUserData().equals("checkpoints")) {
            Checkpoint c = (Checkpoint) (fB.getBody().getUserData());
            c.activate();
        }

        if (fB.getUserData().equals("back") && fA.getUserData().equals("checkpoints")) {
            Checkpoint c = (Checkpoint) (fA.getBody().getUserData());
            c.activate();
        }

        // --- bullet + enemy ---
        if (fA.getUserData().equals("bullet") && fB.getUserData().equals("enemy")) {
            // Health is read right after takeDamage. An enemy still alive is left for the level,
            // and two bullets that finish it off in one step can queue it twice.
            Creature c = (Creature) fB.getBody().getUserData();
            c.takeDamage();
            if (c.getHealth() <= 0) {
                enemies.add(fB.getBody());
            }
        }
        if (fB.getUserData().equals("bullet") && fA.getUserData().equals("enemy")) {
            Creature c = (Creature) fA.getBody().getUserData();
            c.takeDamage();
            if (c.getHealth() <= 0) {
                enemies.add(fA.getBody());
            }
        }
        if (fA.getUserData().equals("bullet") && fB.getUserData().equals("jkenemy")) {
            Creature c = (Creature) fB.getBody().getUserData();
            c.takeDamage();
            if (c.getHealth() <= 0) {
                enemies.add(fB.getBody());
            }
        }
        if (fB.getUserData().equals("bullet") && fA.getUserData().equals("jkenemy")) {
            Creature c = (Creature) fA.getBody().getUserData();
            c.takeDamage();
            if (c.getHealth() <= 0) {
                enemies.add(fA.getBody());
            }
        }
        if (fA.getUserData().equals("bullet") && fB.getUserData().equals("box")) {
            // Boxes are only queued, not damaged here.
            boxes.add(fB.getBody());
        }
        if (fB.getUserData().equals("bullet") && fA.getUserData().equals("box")) {
            boxes.add(fA.getBody());
        }

        // --- face + jkenemy ---
        if (fA.getUserData().equals("face") && fB.getUserData().equals("jkenemy")) {
            if (!LevelScreen.isBirdLevel) {
                // Outside bird levels a face or back touch hurts the player and records enemyBody.
                // On bird levels the player attacks instead, and the jkenemy is queued as defeated
                // without any height test.
                Player p = (Player) (fA.getBody().getUserData());
                if (!p.isInvulnerable()) p.takeHit();
                if (p.getLives() <= 0) {
                    this.killPlayer = true;
                }
                enemyBody = fB.getBody();
            } else {
                ((Player) (fA.getBody().getUserData())).attack();
                enemies.add(fB.getBody());
            }
        }
        if (fB.getUserData().equals("face") && fA.getUserData().equals("jkenemy")) {
            if (!LevelScreen.isBirdLevel) {
                Player p = (Player) (fB.getBody().getUserData());
                if (!p.isInvulnerable()) p.takeHit();
                if (p.getLives() <= 0) {
                    this.killPlayer = true;
                }
                enemyBody = fA.getBody();
            } else {
                ((Player) (fB.getBody().getUserData())).attack();
                enemies.add(fA.getBody());
            }
        }
        if (fA.getUserData().equals("back") && fB.getUserData().equals("jkenemy")) {
            if (!LevelScreen.isBirdLevel) {
                Player p = (Player) (fA.getBody().getUserData());
                if (!p.isInvulnerable()) p.takeHit();
                if (p.getLives() <= 0) {
                    this.killPlayer = true;
                }
                enemyBody = fB.getBody();
            } else {
                ((Player) (fA.getBody().getUserData())).attack();
                enemies.add(fB.getBody());
            }
        }
        if (fB.getUserData().equals("back") && fA.getUserData().equals("jkenemy")) {
            if (!LevelScreen.isBirdLevel) {
                Player p = (Player) (fB.getBody().getUserData());
                if (!p.isInvulnerable()) p.takeHit();
                if (p.getLives() <= 0) {
                    this.killPlayer = true;
                }
                enemyBody = fA.getBody();
            } else {
                ((Player) (fB.getBody().getUserData())).attack();
                enemies.add(fA.getBody());
            }
        }

        // --- face + enemy ---
        if (fA.getUserData().equals("face") && fB.getUserData().equals("enemy")) {
            if (!LevelScreen.isBirdLevel) {
                // Same rules as the jkenemy branches, applied to plain enemies. On bird levels a
                // face touch counts as the player's attack.
                Player p = (Player) (fA.getBody().getUserData());
                if (!p.isInvulnerable()) p.takeHit();
                if (p.getLives() <= 0) {
                    this.killPlayer = true;
                }
                enemyBody = fB.getBody();
            } else {
                ((Player) (fA.getBody().getUserData())).attack();
                enemies.add(fB.getBody());
            }
        }
        if (fB.getUserData().equals("face") && fA.getUserData().equals("enemy")) {
            if (!LevelScreen.isBirdLevel) {
                Player p = (Player) (fB.getBody().getUserData());
                if (!p.isInvulnerable()) p.takeHit();
                if (p.getLives() <= 0) {
                    this.killPlayer = true;
                }
                enemyBody = fA.getBody();
            } else {
                ((Player) (fB.getBody().getUserData())).attack();
                enemies.add(fA.getBody());
            }
        }
        if (fA.getUserData().equals("back") && fB.getUserData().equals("enemy")) {
            if (!LevelScreen.isBirdLevel) {
                Player p = (Player) (fA.getBody().getUserData());
                if (!p.isInvulnerable()) p.takeHit();
                if (p.getLives() <= 0) {
                    this.killPlayer = true;
                }
                enemyBody = fB.getBody();
            } else {
                ((Player) (fA.getBody().getUserData())).attack();
                enemies.add(fB.getBody());
            }
        }
        if (fB.getUserData().equals("back") && fA.getUserData().equals("enemy")) {
            if (!LevelScreen.isBirdLevel) {
                Player p = (Player) (fB.getBody().getUserData());
                if (!p.isInvulnerable()) p.takeHit();
                if (p.getLives() <= 0) {
                    this.killPlayer = true;
                }
                enemyBody = fA.getBody();
            } else {
                ((Player) (fB.getBody().getUserData())).attack();
                enemies.add(fA.getBody());
            }
        }

        // --- face + fly ---
        if (fA.getUserData().equals("face") && fB.getUserData().equals("fly")) {
            if (!LevelScreen.isBirdLevel) {
                // flyKill is raised only together with killPlayer, and only here and in the three
                // matching branches.
                Player p = (Player) (fA.getBody().getUserData());
                if (!p.isInvulnerable()) p.takeHit();
                if (p.getLives() <= 0) {
                    this.killPlayer = true;
                    this.flyKill = true;
                }
            } else {
                flies.add(fB.getBody());
            }
        }
        if (fB.getUserData().equals("face") && fA.getUserData().equals("fly")) {
            if (!LevelScreen.isBirdLevel) {
                Player p = (Player) (fB.getBody().getUserData());
                if (!p.isInvulnerable()) p.takeHit();
                if (p.getLives() <= 0) {
                    this.killPlayer = true;
                    this.flyKill = true;
                }
            } else {
                flies.add(fA.getBody());
            }
        }
        if (fA.getUserData().equals("back") && fB.getUserData().equals("fly")) {
            if (!LevelScreen.isBirdLevel) {
                Player p = (Player) (fA.getBody().getUserData());
                if (!p.isInvulnerable()) p.takeHit();
                if (p.getLives() <= 0) {
                    this.killPlayer = true;
                    this.flyKill = true;
                }
            } else {
                flies.add(fB.getBody());
            }
        }
        if (fB.getUserData().equals("back") && fA.getUserData().equals("fly")) {
            if (!LevelScreen.isBirdLevel) {
                Player p = (Player) (fB.getBody().getUserData());
                if (!p.isInvulnerable()) p.takeHit();
                if (p.getLives() <= 0) {
                    this.killPlayer = true;
                    this.flyKill = true;
                }
            } else {
                flies.add(fA.getBody());
            }
        }

        // --- block contacts ---
        if (fA.getUserData().equals("face") && fB.getUserData().equals("block")) {
            // Blocks are not in the exclusion list, so a face touching a block also adds to
            // faceContacts.
            faceBlockContacts++;
        }
        if (fB.getUserData().equals("face") && fA.getUserData().equals("block")) {
            faceBlockContacts++;
        }
        // topback fixtures are counted only against blocks. Other tags leave every counter
        // unchanged for them.
        if (fA.getUserData().equals("topback") && fB.getUserData().equals("block")) {
            topBackBlockContacts++;
        }
        if (fB.getUserData().equals("topback") && fA.getUserData().equals("block")) {
            topBackBlockContacts++;
        }

        // --- spring / swing ---
        if (fA.getUserData().equals("player") && fB.getUserData().equals("spring")) {
            // springBody keeps the last spring touched. endContact clears onSpring but not the
            // body.
            onSpring = true;
            springBody = fB.getBody();
        }
        if (fB.getUserData().equals("player") && fA.getUserData().equals("spring")) {
            onSpring = true;
            springBody = fA.getBody();
        }
        if (fA.getUserData().equals("player") && fB.getUserData().equals("swing")) {
            // As with the spring, swingBody outlives the contact; only onSwing is cleared when it
            // ends.
            onSwing = true;
            swingBody  = fB.getBody();
        }
        if (fB.getUserData().equals("player") && fA.getUserData().equals("swing")) {
            onSwing = true;
            swingBody  = fA.getBody();
        }
    }

    /**
     * Raised by lethal hits, eaters and zero-lives checks. Nothing in this class sets it back to
     * false.
     */
    private boolean killPlayer;

    /**
     * Lets the level drop the recorded enemy after handling it, so the same hit is not acted on
     * again.
     */
    public void clearEnemyBody () {
        enemyBody = null;
    }

    /**
     * Package-visible flag read directly by classes in this package. Only a foot–movingbar contact
     * sets or clears it.
     */
    boolean footOnMovingBar;
    boolean touchingMovingBar;

    /**
     * Box2D calls this when two fixtures stop touching, and also when a touching body is
     * destroyed. Removing a queued body can therefore still run these decrements.
     */
    @Override
    public void endContact (Contact contact) {
        Fixture fA = contact.getFixtureA();
        Fixture fB = contact.getFixtureB();
        if (fA == null || fB == null || fA.getUserData() == null || fB.getUserData() == null) return;

        // These flags are cleared outright, not counted. With two bars under the foot, leaving one
        // clears the flag.
        if (fA.getUserData().equals("foot") && fB.getUserData().equals("movingbar")) {
            footOnMovingBar = false;
        }
        if (fB.getUserData().equals("foot") && fA.getUserData().equals("movingbar")) {
            footOnMovingBar = false;
        }

        if (fA.getUserData().equals("face") && fB.getUserData().equals("movingbar")) {
            touchingMovingBar = false;
        }
        if (fB.getUserData().equals("face") && fA.getUserData().equals("movingbar")) {
            touchingMovingBar = false;
        }
        if (fA.getUserData().equals("back") && fB.getUserData().equals("movingbar")) {
            touchingMovingBar = false;
        }
        if (fB.getUserData().equals("back")&& fA.getUserData().equals("movingbar")) {
            touchingMovingBar = false;
        }

        // Block end-contact counters
        if (fA.getUserData().equals("face") && fB.getUserData().equals("block")) {
            // Block counters mirror the increments in beginContact exactly, so each block touch
            // nets zero.
            faceBlockContacts--;
        }
        if (fB.getUserData().equals("face") && fA.getUserData().equals("block")) {
            faceBlockContacts--;
        }
        if (fA.getUserData().equals("topback") && fB.getUserData().equals("block")) {
            topBackBlockContacts--;
        }
        if (fB.getUserData().equals("topback") && fA.getUserData().equals("block")) {
            topBackBlockContacts--;
        }

        // This undoes the foot increment in the start handler, with its swing and mine exclusion;
        // stomps on enemies, flies, sea creatures and jkenemies were undone there already.
        if (fA.getUserData() != null && fA.getUserData().equals("foot") && !fB.getUserData().equals("swing") && !fB.getUserData().equals("mine") && !fB.getUserData().equals("enemy") && !fB.getUserData().equals("fly") && !fB.getUserData().equals("seacreatures") && !stompedJkEnemies.remove(fB.getBody())) {
            // For a jkenemy, the remove call both checks and consumes the stomp record. If the
            // body had been recorded, the decrement is skipped because beginContact already took
            // it back; any other body is not in the array, so the count drops. The foot on a boss
            // is subtracted here as well.
            footContacts--;
        }
        if (fB.getUserData() != null && fB.getUserData().equals("foot") && !fA.getUserData().equals("swing") && !fA.getUserData().equals("mine") && !fA.getUserData().equals("enemy") && !fA.getUserData().equals("fly") && !fA.getUserData().equals("seacreatures") && !stompedJkEnemies.remove(fA.getBody())) {
            footContacts--;
        }
        // The exclusion lists here mirror the start handler, so each counted contact is subtracted
        // once.
        if (fA.getUserData() != null && fA.getUserData().equals("back")) {
            if (!fB.getUserData().equals("box") && !fB.getUserData().equals("enemy") && !fB.getUserData().equals("fly") && !fB.getUserData().equals("jkenemy") && !fB.getUserData().equals("checkpoints") && !fB.getUserData().equals("seacreatures") && !fB.getUserData().equals("swing")) {
                backContacts--;
            }
        }
        if (fB.getUserData() != null && fB.getUserData().equals("back")) {
            if (!fA.getUserData().equals("box") && !fA.getUserData().equals("enemy") && !fA.getUserData().equals("fly") && !fA.getUserData().equals("jkenemy") && !fA.getUserData().equals("checkpoints") && !fA.getUserData().equals("seacreatures") && !fA.getUserData().equals("swing")) {
                backContacts--;
            }
        }
        if (fA.getUserData() != null && fA.getUserData().equals("face")) {
            if (!fB.getUserData().equals("box") && !fB.getUserData().equals("enemy") && !fB.getUserData().equals("fly") && !fB.getUserData().equals("jkenemy") && !fB.getUserData().equals("checkpoints") && !fB.getUserData().equals("seacreatures") && !fB.getUserData().equals("swing")) {
                // A face on a moving bar or block is subtracted here, matching the count in
                // beginContact.
                faceContacts--;
            }
        }
        if (fB.getUserData() != null && fB.getUserData().equals("face")) {
            if (!fA.getUserData().equals("box") && !fA.getUserData().equals("enemy") && !fA.getUserData().equals("fly") && !fA.getUserData().equals("jkenemy") && !fA.getUserData().equals("checkpoints") && !fA.getUserData().equals("seacreatures") && !fA.getUserData().equals("swing")) {
                faceContacts--;
            }
        }
        // Spring / swing end-contact flags
        if (fA.getUserData().equals("player") && fB.getUserData().equals("spring")) {
            // Only the flags are cleared here; springBody and swingBody keep their last values.
            onSpring = false;
        }
        if (fB.getUserData().equals("player") && fA.getUserData().equals("spring")) {
            onSpring = false;
        }
        if (fA.getUserData().equals("player") && fB.getUserData().equals("swing")) {
            onSwing = false;
        }
        if (fB.getUserData().equals("player") && fA.getUserData().equals("swing")) {
            onSwing = false;
        }
    }

    /**
     * Raised by fly stomps and by jkenemy stomps alike.
     */
    boolean flyStomped;
    /** Jkenemies whose foot contact was taken back as a stomp, so that the contact's end is left out. */
    private com.badlogic.gdx.utils.Array stompedJkEnemies = new com.badlogic.gdx.utils.Array();

    /**
     * The level calls this after reacting to hasFlyStomp, or the flag stays raised.
     */
    public void clearFlyStomp () {
        flyStomped = false;
    }

    /**
     * Projectile body from the last enemythrow hit on the player fixture, or null after
     * clearEnemyThrow.
     */
    private Body enemyThrowBody;

    public void clearEnemyThrow () {
        enemyThrowBody = null;
    }

    public boolean hasFlyStomp () {
        return flyStomped;
    }

    /**
     * Zero or a negative count both read as airborne.
     */
    public boolean hasFootContact () {
        return footContacts > 0;
    }

    /**
     * Raw count: standing across two ground fixtures gives 2, and values below zero are possible
     * after resetFootContacts.
     */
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

    /**
     * Returns the field itself, so anything the caller removes from it is gone here too. This
     * class only ever adds to it.
     */
    public com.badlogic.gdx.utils.Array getEnemies () {
        return enemies;
    }

    /**
     * Last spring body touched by the player fixture. It is null until the first spring contact.
     */
    private Body springBody;
    public Body getSpringBody () {
        return springBody;
    }

    /**
     * Same live array that beginContact fills; each bullet contact adds one entry.
     */
    public com.badlogic.gdx.utils.Array getBullets () {
        return bullets;
    }

    public com.badlogic.gdx.utils.Array getBoxes () {
        return boxes;
    }

    public com.badlogic.gdx.utils.Array getFlies () {
        return flies;
    }

    public com.badlogic.gdx.utils.Array getSeaCreatures () {
        return seaCreatures;
    }

    public com.badlogic.gdx.utils.Array getCrystals () {
        return crystals;
    }

    public com.badlogic.gdx.utils.Array getPowerups () {
        return powerups;
    }

    public Body getEnemyThrowBody () {
        return enemyThrowBody;
    }

    /**
     * True after a face or back touch of a moving bar, until the end of any such contact.
     */
    public boolean isTouchingMovingBar () {
        return touchingMovingBar;
    }

    /**
     * Set by contacts between the player fixture and spring or swing fixtures, and cleared when
     * such a contact ends.
     */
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

    /**
     * Public counters changed on each begin and end of a face or topback contact with a block.
     * Code outside can also write them.
     */
    public int faceBlockContacts;
    public int topBackBlockContacts;
    /**
     * True when either counter is above zero, so a negative value in one does not hide a positive
     * value in the other.
     */
    public boolean hasBlockContact () {
        return faceBlockContacts > 0 || topBackBlockContacts > 0;
    }

    private Body anchorBody;
    public Body getAnchorBody () {
        return anchorBody;
    }

    /**
     * Either a contact-driven kill or the forceKill flag.
     */
    public boolean isPlayerKilled () {
        return killPlayer || forceKill ;
    }
}
