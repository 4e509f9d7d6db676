/*
 * Plays Challenge levels through GameDriver: moves and their count, the win panel's Next and
 * Retry, the end-of-pack panel and the last pack, reset, the hourly solve, the first level's
 * tutorial and the pause screen. openLevel makes the chosen level the player's current one, solve
 * undoes the generated shuffles, and playing asserts which level is on screen.
 */
package com.jalreto.game.Aztec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;

import com.jalreto.game.engine.Game;
import com.jalreto.mmusia.activities.MMUSIAMoreGamesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Playing a Challenge level: moves, the win and end-of-pack panels, reset, solve, tutorial, pause. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    /**
     * Asserts the play stage and the 0-based pack and level being played.
     */
    static void playing(GameDriver g, int pack, int level) {
        assertEquals(App.STAGE_PLAY, g.stage());
        assertEquals(pack, StagePlay.p);
        assertEquals(level, StagePlay.l);
    }

    @Test
    public void solvingALevelWinsAndNextUnlocksTheNextOneForGood() {
        GameDriver g = GameDriver.start();
        g.openLevel(0, 0);
        g.slide(false, 0, 1); // a column: not the answer
        assertEquals(1, StagePlay.moves);
        // No win panel is shown yet, so tapping where Next would be must leave the same level
        // open.
        g.tap(258, 378);
        playing(g, 0, 0);
        g.slide(false, 0, -1);
        g.drag(60, 430, 60, 170); // column 0 six and a half cells up: back where it was
        // The generator shuffles this level's row 2 by +1; five more cells right gives 6, a full
        // turn, so the target comes back.
        g.drag(60, 310, 260, 310); // row 2 five cells right, round the edge
        g.frames(25);
        g.tap(258, 378); // Next
        playing(g, 0, 1);
        assertEquals(1, App.maxLevel);
        g.solve();
        g.frames(25);
        g.tap(48, 378); // Retry
        playing(g, 0, 1);
        assertEquals(0, StagePlay.moves);
        // maxLevel stays 1 after a restart, so unlocking is saved.
        g.restart();
        assertEquals(1, App.maxLevel);
    }

    @Test
    public void theLastLevelOfAPackEndsThePack() {
        GameDriver g = GameDriver.start();
        g.openLevel(0, 24);
        g.solve();
        g.frames(25);
        g.tap(258, 378); // Next on the win panel: the pack is done
        g.frames(25);
        assertEquals(1, App.maxPack);
        // Finishing pack 0 moves progress to the first level of pack 1.
        assertEquals(0, App.maxLevel);
        g.tap(160, 298); // Rate
        Intent rate = g.opened();
        assertEquals("market://details?id=com.jalreto.game.Aztec", rate.getDataString());
        g.tap(258, 378); // Next on the end-of-pack panel
        playing(g, 1, 0);
    }

    @Test
    public void packSixtyThreeLeadsToPackSixtyFourAndOnlyThatEndsTheGame() {
        GameDriver g = GameDriver.start();
        g.openLevel(62, 24);
        g.solve();
        g.frames(25);
        g.tap(258, 378); // Next on the win panel
        g.frames(25);
        g.tap(258, 378); // Next on the end-of-pack panel
        playing(g, 63, 0);
        g.restart();
        g.openLevel(63, 24);
        g.solve();
        g.frames(25);
        g.tap(258, 378);
        g.frames(25);
        g.tap(258, 378);
        // After the last pack, index 63, the game goes to the puzzle stage and maxPack becomes 64,
        // one past the last index.
        assertEquals(App.STAGE_PUZZLE, g.stage());
        assertEquals(64, App.maxPack);
    }

    @Test
    public void resetRestoresTheStartAndIsOfferedAfterTooManyMoves() {
        GameDriver g = GameDriver.start();
        g.openLevel(0, 0);
        g.slide(true, 2, 1);
        g.tap(300, 20); // Reset
        assertEquals(0, StagePlay.moves);
        g.solve();
        g.frames(25);
        g.tap(258, 378);
        playing(g, 0, 1);
        int shuffles = ManagerLevels.getLevel(0, 1).shuffles.size();
        // Runs shuffles * 10 + 1 taps, one more than ten times the shuffle count; this level has
        // one shuffle, so 11 taps bring the reset offer.
        for (int i = 0; i <= shuffles * 10; i++) {
            g.tap(60, 230); // a tap on a gear counts as a move
        }
        assertEquals(g.activity.getString(R.string.res_want_reset).replace("{0}", String.valueOf(shuffles)),
                g.dialogText());
        g.answer(true);
        assertEquals(0, StagePlay.moves);
        for (int i = 0; i <= shuffles * 10; i++) {
            g.tap(60, 230);
        }
        // After a No the offer stays away, even with one more move.
        g.answer(false);
        g.tap(60, 230);
        assertNull(g.dialog());
    }

    @Test
    public void solveShowsTheAnswerOnceAnHourAndFreelyOnASolvedLevel() {
        GameDriver g = GameDriver.start();
        g.openLevel(0, 3);
        g.tap(245, 20); // Solve
        String warning = g.dialogText();
        assertTrue(warning.startsWith(g.activity.getString(R.string.ask_a_hint_warning).substring(0, 10)));
        // The message must have its count filled in and its plural form settled.
        assertFalse(warning.contains("(s)") || warning.contains("{0}"));
        g.answer(true);
        assertTrue(ManagerProgress.hasSolution(0, 3));
        g.frames(60);
        g.tap(258, 378); // Next on the win panel
        playing(g, 0, 4);
        g.tap(245, 20);
        assertEquals(g.activity.getString(R.string.ask_a_hint_24h).replace("{0}", "1"), g.dialogText());
        g.answer(true);
        // Moves the last help time back by one hour and one millisecond, so an hour has passed and
        // the warning comes back.
        App.helpDate -= 3600001; // an hour later
        g.tap(245, 20);
        assertTrue(g.dialogText().startsWith(warning.substring(0, 10)));
        g.answer(false);
        g.back(); // pause
        g.frames(25);
        g.tap(160, 290); // Exit level
        g.frames(25);
        g.tap(160, 98);
        g.frames(3);
        // Fourth tile of the first row, level index 3, now solved with the help, so Solve opens no
        // dialog.
        g.tap(224, 80); // level 4 again
        playing(g, 0, 3);
        g.tap(245, 20);
        assertNull(g.dialog());
        g.frames(60);
        g.tap(258, 378);
        playing(g, 0, 4);
    }

    @Test
    public void tutorialTextThenMovingFingerOnTheFirstLevel() {
        GameDriver g = GameDriver.start();
        g.openLevel(0, 0);
        // This point lies under the shade over the tutorial text; once the text is skipped its
        // colour must change.
        int shaded = pixel(g, 300, 120);
        g.tap(160, 100); // skips the text
        assertNotEquals(shaded, pixel(g, 300, 120));
        assertEquals(Game.getBitmap(35).getPixel(20, 30), pixel(g, 60, 330)); // the finger
        g.tap(160, 100); // ends the tutorial
        assertNotEquals(Game.getBitmap(35).getPixel(20, 30), pixel(g, 60, 330));
    }

    /**
     * Maps buffer coordinates to real screen pixels by scaling with the view's size over the
     * buffer's.
     */
    static int pixel(GameDriver g, int x, int y) {
        Bitmap screen = g.screen();
        return screen.getPixel(x * screen.getWidth() / Game.mBufferWidth, y * screen.getHeight() / Game.mBufferHeight);
    }

    @Test
    public void pauseStopsTheClock() {
        GameDriver g = GameDriver.start();
        g.openLevel(0, 2);
        g.back();
        g.frames(25);
        g.tap(160, 390); // More games
        assertEquals(MMUSIAMoreGamesActivity.class.getName(), g.opened().getComponent().getClassName());
        g.frames(Duration.ofSeconds(5));
        g.tap(160, 180); // Continue
        g.frames(2);
        // Five seconds passed on the pause screen, yet under a second is counted, so the clock did
        // not run while paused.
        assertTrue(StagePlay.timeCurrent < 1000);
        g.back();
        g.frames(25);
        g.back(); // Back also continues
        g.frames(2);
        g.slide(true, 0, 1);
        assertEquals(1, StagePlay.moves);
        g.back();
        g.frames(25);
        g.tap(160, 290); // Exit level
        // Leaving the level from the pause screen returns to the mode screen.
        assertEquals(App.STAGE_MODE, g.stage());
    }
}
