/*
 * Checks the way from the menu through the mode screen to the level select and back, the locking
 * and paging of level tiles, and tile picking in landscape. Portrait tiles are 64 pixels wide and
 * 65 high from y 80, so (96, 80) is the second tile of the first row.
 */
package com.jalreto.game.Aztec;

import static org.junit.Assert.assertEquals;

import com.jalreto.game.engine.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** From the menu to the mode screen and the level select. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Test
    public void playOpensTheModesBackReturnsAndInventoryOpensThePuzzle() {
        GameDriver g = GameDriver.start();
        g.toLevelSelect();
        assertEquals(App.STAGE_PACK, g.stage());
        g.back();
        assertEquals(App.STAGE_MODE, g.stage());
        g.back();
        g.frames(25);
        assertEquals(App.STAGE_MENU, g.stage());
        g.toLevelSelect();
        g.tap(70, 420); // inventory
        assertEquals(App.STAGE_PUZZLE, g.stage());
    }

    @Test
    public void levelSelectOpensOnTheCurrentPackAndPlaysOnlyOpenLevels() {
        GameDriver g = GameDriver.start();
        // With maxPack 1 and maxLevel 0, the level select opens on the second pack, where only its
        // first level is open.
        App.maxPack = 1;
        g.toLevelSelect();
        g.tap(96, 80); // level 2 of pack 2
        assertEquals(App.STAGE_PACK, g.stage());
        assertEquals(g.activity.getString(R.string.res_level_locked), g.toast());
        // A 200-pixel swipe to the left moves one page on; that pack is past maxPack, so even its
        // first tile gives a second toast.
        g.drag(250, 200, 50, 200); // swipe to pack 3
        g.frames(10);
        g.tap(30, 80);
        assertEquals(2, ShadowToast.shownToastCount());
        g.tap(48, 46); // previous arrow, twice
        g.tap(48, 46);
        // Lets the strip slide onto the first pack before tapping, as it moves a third of the way
        // each frame.
        g.frames(10);
        g.tap(96, 80); // level 2 of pack 1
        assertEquals(App.STAGE_PLAY, g.stage());
        assertEquals(0, StagePlay.p);
        assertEquals(1, StagePlay.l);
    }

    @Test
    public void inLandscapeATapPicksTheTileUnderTheFinger() {
        GameDriver g = GameDriver.start();
        Game.setPrefBoolean("landscape", true);
        // The orientation is read at start, so the preference only takes effect after a restart.
        g.restart();
        App.maxLevel = 1;
        g.toLevelSelectInLandscape();
        g.tap(90 + 63 + 26, 62 + 25); // level 2
        assertEquals(App.STAGE_PLAY, g.stage());
        assertEquals(1, StagePlay.l);
        g.restart();
        // With maxLevel 24 all 25 levels of the pack are open, so the far tile can be played.
        App.maxLevel = 24;
        g.toLevelSelectInLandscape();
        g.tap(430, 280); // right of level 25, the last column's
        assertEquals(App.STAGE_PLAY, g.stage());
        assertEquals(24, StagePlay.l);
    }
}
