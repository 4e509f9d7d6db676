/*
 * Checks the settings screen. The sound toggle must be remembered across a restart, the version
 * must be drawn, and About must open a dialog. The HD and landscape toggles must ask for a restart
 * and apply only at the next start. settings() dismisses the first-start About dialog, then taps
 * through to STAGE_SETTINGS; both tests begin from there.
 */
package com.jalreto.game.Aztec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.jalreto.game.engine.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings screen: sound, HD and landscape toggles, version, About. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    static GameDriver settings() {
        GameDriver g = GameDriver.start();
        g.answer(true); // the About text of the first start
        g.frames(25);
        // Taps are given in 320 by 480 portrait coordinates. The next 45 frames let the screen
        // change before the stage is checked.
        g.tap(278, 428);
        g.frames(45);
        assertEquals(App.STAGE_SETTINGS, g.stage());
        return g;
    }

    @Test
    public void soundIsRememberedAndTheVersionAndAboutShow() {
        GameDriver g = settings();
        // Turns sound off; the preference must still be false after the restart below.
        g.tap(265, 105);
        assertFalse(Game.getSoundEnable());
        Bitmap screen = g.screen();
        boolean version = false;
        for (int x = 195; x < 295; x++) {
            for (int y = 330; y < 378; y++) {
                // The 100 by 48 box is given in 320 by 480 coordinates and scaled to the bitmap's
                // real size. For example, on a 640 by 960 screen x 195 reads pixel 390.
                int c = screen.getPixel(x * screen.getWidth() / 320, y * screen.getHeight() / 480);
                // The version counts as drawn if any pixel in the box has red above 220, green
                // between 131 and 169, and blue below 80.
                version |= Color.red(c) > 220 && Color.green(c) > 130 && Color.green(c) < 170 && Color.blue(c) < 80;
            }
        }
        assertTrue(version);
        g.tap(160, 440); // About
        assertTrue(g.dialogText().length() > 0);
        g.restart();
        assertFalse(Game.getSoundEnable());
    }

    @Test
    public void hdAndLandscapeAskToRestartAndApplyAtTheNextStart() {
        GameDriver g = settings();
        g.tap(265, 165); // HD
        assertEquals(g.activity.getString(R.string.res_mustrestart), g.dialogText());
        // Answering no must leave HD off and the activity running.
        g.answer(false);
        assertFalse(App.getHDGraphics());
        assertFalse(g.activity.isFinishing());
        g.tap(265, 225); // landscape
        // Answering yes to the landscape prompt must close the activity, so the change applies at
        // the next start.
        g.answer(true);
        assertTrue(g.activity.isFinishing());
        g.restart();
        // After the restart the orientation is 1 (landscape) and the buffer is swapped to 480 by
        // 320.
        assertEquals(1, Game.getOrientation());
        assertEquals(480, Game.mBufferWidth);
        assertEquals(320, Game.mBufferHeight);
        g.frames(25);
        g.tap(348, 288); // settings, where landscape puts it
        g.frames(45);
        // A point 25 pixels in both directions from (280, 140), in landscape coordinates.
        g.tap(280 + 25, 140 + 25); // HD
        g.answer(true);
        g.restart();
        // With HD on, the 480-wide buffer is scaled by 1.5, giving 720.
        assertEquals(720, Game.mBufferWidth);
        assertEquals(1.5f, App.multiplier, 0f);
    }
}
