/*
 * Checks that progress survives a restart, that a cut-short progress file keeps the fields it
 * still holds and defaults the rest, which levels count as unlocked, that every level loads, and
 * how times are formatted. Some tests drive the game through GameDriver, tapping points and
 * advancing frames, and then read App's static fields. Others set those fields and call
 * ManagerProgress, ManagerLevels or Util directly.
 */
package com.jalreto.game.Aztec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalreto.game.engine.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** Progress kept across starts, and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class ProgressTest {

    @Test
    public void levelsHintsAndCreditsSurviveARestart() {
        GameDriver g = GameDriver.start();
        // Level 0 is solved through play, and level 1 is solved with the Solve button below. The
        // two cases are meant to leave different saved states.
        g.openLevel(0, 0);
        g.solve();
        g.frames(25);
        g.tap(258, 378); // Next
        g.tap(245, 20); // Solve
        g.answer(true);
        // The value is read straight after Solve is used, so the restart must bring back this
        // exact value and not just any value.
        long helpDate = App.helpDate;
        g.frames(60);
        g.tap(258, 378);
        // The count is taken before the restart, so the comparison uses the figure at the moment
        // of leaving.
        int games = App.creditsGames;
        g.restart();
        assertEquals(0, App.maxPack);
        // Both solved levels move the current level on, so it stands at 2 in pack 0.
        assertEquals(2, App.maxLevel);
        // Only the level finished with the Solve button is expected to keep a stored solution; the
        // level solved through play has none.
        assertTrue(ManagerProgress.hasSolution(0, 1));
        assertFalse(ManagerProgress.hasSolution(0, 0));
        assertEquals(helpDate, App.helpDate);
        assertEquals(games, App.creditsGames);
        // Only a lower bound is checked, because the exact move count depends on how
        // GameDriver.solve plays the level.
        assertTrue(App.creditsMoves >= 1);
    }

    @Test
    public void aDamagedFileKeepsWhatItHoldsAndDefaultsTheRest() throws Exception {
        // init runs first, so the save writes these two values over a freshly loaded state.
        ManagerProgress.init();
        App.maxPack = 3;
        App.maxLevel = 7;
        ManagerProgress.save();
        File file = new File(Game.getApplication().getFilesDir(), "aztec/progress.bin");
        byte[] whole = java.nio.file.Files.readAllBytes(file.toPath());
        FileOutputStream out = new FileOutputStream(file);
        out.write(whole, 0, 10); // the stream and block headers and maxPack only
        out.close();
        ManagerProgress.init();
        assertEquals(3, App.maxPack);
        // The value 7 was saved, but it lies past the cut, so it comes back as its default of 0.
        // helpDate likewise comes back as -1.
        assertEquals(0, App.maxLevel);
        assertEquals(-1, App.helpDate);
    }

    @Test
    public void levelsOpenUpToTheCurrentOne() {
        App.maxPack = 2;
        App.maxLevel = 3;
        // Every level of an earlier pack counts as open, whatever maxLevel says.
        assertTrue(ManagerProgress.isUnlocked(1, 24));
        // Within the current pack, levels are open up to maxLevel inclusive: level 3 is open and
        // level 4 is not. A later pack stays shut even at level 0.
        assertTrue(ManagerProgress.isUnlocked(2, 3));
        assertFalse(ManagerProgress.isUnlocked(2, 4));
        assertFalse(ManagerProgress.isUnlocked(3, 0));
    }

    @Test
    public void everyLevelLoadsUnsolvedAndOutOfRangeGivesNull() {
        for (int p = 0; p < ManagerLevels.PACKS; p++) {
            for (int l = 0; l < ManagerLevels.PACKSIZE; l++) {
                ClassLevel level = ManagerLevels.getLevel(p, l);
                assertFalse(level.shuffles.isEmpty());
                for (int[] column : level.puzzle) {
                    for (int c : column) {
                        // Each cell of each puzzle column must be a valid index into
                        // StagePlay.colors.
                        assertTrue(c >= 0 && c < StagePlay.colors.length);
                    }
                }
            }
        }
        // A level index one past the ones the loop reads gives null, and so does pack 64.
        assertNull(ManagerLevels.getLevel(0, 25));
        assertNull(ManagerLevels.getLevel(64, 0));
    }

    @Test
    public void timesReadAsMinutesAndSeconds() {
        // 125000 ms is 125 s, which reads as 2 min 5 s, so "2:05" with the seconds padded to two
        // digits. 999 ms is under one second and reads as "0:00".
        assertEquals("2:05", Util.timeToString(125000));
        assertEquals("0:00", Util.timeToString(999));
        // The value is 125 min 59 s, that is 2 h 5 min 59 s. getHours gives 2, and getMinutes
        // gives 5, the minutes within the hour, with the seconds dropped.
        assertEquals(2, Util.getHours((2 * 60 + 5) * 60000L + 59000));
        assertEquals(5, Util.getMinutes((2 * 60 + 5) * 60000L + 59000));
    }
}
