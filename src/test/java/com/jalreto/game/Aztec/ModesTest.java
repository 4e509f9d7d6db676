/*
 * Checks the mode screen reached from Play: Arcade and Time attack refuse with a toast while
 * App.maxLevel is below 5, Arcade scores per shuffle and picks its next level by difficulty, and
 * Time attack's clock counts down, gains bonus time per solved level and ends at zero. Levels are
 * solved through GameDriver.solve, which undoes each shuffle with one slide, so scores and bonuses
 * scale with the shuffle count.
 */
package com.jalreto.game.Aztec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Arcade and Time attack, locked below level 5. */
@RunWith(RobolectricTestRunner.class)
public class ModesTest {

    /** Starts the game at a level of Challenge and opens the mode screen. */
    static GameDriver modes(int maxLevel) {
        GameDriver g = GameDriver.start();
        // Set after the game starts but before Play is tapped, so the mode screen sees it.
        App.maxLevel = maxLevel;
        g.frames(25);
        g.tap(160, 258);
        g.frames(45);
        return g;
    }

    @Test
    public void arcadeAndTimeAttackAreLockedBelowLevelFive() {
        // A maxLevel of 4 is just under the lock; the other tests use 5, the first value that
        // opens both modes.
        GameDriver g = modes(4);
        g.tap(160, 228);
        assertEquals(g.activity.getString(R.string.res_locked_arcade), g.toast());
        g.tap(160, 358);
        assertEquals(g.activity.getString(R.string.res_locked_timeattack), g.toast());
        assertEquals(App.STAGE_MODE, g.stage());
    }

    @Test
    public void arcadeScoresTenAShuffleAndGoesOnAtTheChosenDifficulty() {
        GameDriver g = modes(5);
        g.tap(160, 228); // Arcade
        g.frames(45);
        assertEquals(App.STAGE_DIFFICULTY, g.stage());
        g.tap(160, 198); // Easy
        assertEquals(App.STAGE_PLAY, g.stage());
        assertEquals(EnumGameMode.ARCADE, StagePlay.gameMode);
        // Easy stays among the first 100 overall levels (pack times 25 plus level), that is packs
        // 0 to 3.
        assertTrue(StagePlay.p * 25 + StagePlay.l < 100);
        int shuffles = ManagerLevels.getLevel(StagePlay.p, StagePlay.l).shuffles.size();
        g.solve();
        assertEquals(10 * shuffles, App.scoreArcade);
        g.frames(25);
        g.tap(275, 390); // Hard
        assertEquals(EnumDifficulty.HARD, StagePlay.difficulty);
        int level = StagePlay.p * 25 + StagePlay.l;
        // Hard lands in overall levels 1000 to 1499, packs 40 to 59.
        assertTrue(level >= 1000 && level < 1500);
        // The Arcade score must survive a restart, so it is saved, not only kept in memory.
        g.restart();
        assertEquals(10 * shuffles, App.scoreArcade);
    }

    @Test
    public void timeAttackCountsDownAddsTenSecondsAShuffleAndEndsAtZero() {
        GameDriver g = modes(5);
        g.tap(160, 358); // Time attack
        assertEquals(App.STAGE_PLAY, g.stage());
        g.frames(Duration.ofSeconds(20));
        // After 20 seconds about 160000 ms remain, so the clock starts at 180000 ms, the value
        // Retry restores below.
        assertEquals(160000, StagePlay.timeCurrent, 100);
        int shuffles = ManagerLevels.getLevel(StagePlay.p, StagePlay.l).shuffles.size();
        g.solve();
        long left = StagePlay.timeCurrent;
        assertEquals(10000 * shuffles, StagePlay.timeBonus);
        g.frames(Duration.ofSeconds(10)); // the clock stops on the win panel
        g.tap(160, 328); // Next
        assertEquals(1, StagePlay.levelTimeAttack);
        g.frames(1);
        // The new level starts with the time left plus the bonus, for example 150000 + 10000 * 3 =
        // 180000 for a three-shuffle level.
        assertEquals(left + 10000 * shuffles, StagePlay.timeCurrent, 200);
        // Waiting exactly the remaining time must bring the clock to zero and end the run,
        // recording one level reached.
        g.frames(Duration.ofMillis(left + 10000 * shuffles));
        assertEquals(0, StagePlay.timeCurrent);
        assertEquals(1, App.maxLevelTimeAttack);
        g.frames(25);
        g.tap(160, 328); // Retry
        g.frames(1);
        assertEquals(0, StagePlay.levelTimeAttack);
        assertEquals(180000, StagePlay.timeCurrent, 100);
    }

    @Test
    public void timeAttackFarPastLevelEightyStillPicksAnExistingLevel() {
        GameDriver g = modes(5);
        g.tap(160, 358); // Time attack
        g.solve();
        g.frames(25);
        // Forces a counter far past the last level; the next level picked must still be in one of
        // the 64 packs, indices 0 to 63.
        StagePlay.levelTimeAttack = 10000;
        g.tap(160, 328); // Next
        assertEquals(App.STAGE_PLAY, g.stage());
        assertTrue(StagePlay.p < 64);
    }
}
