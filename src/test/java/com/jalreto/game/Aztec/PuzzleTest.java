/*
 * Checks the puzzle screen opened from the level select. It checks that one piece is shown for
 * each finished pack, that finding every piece rolls the credits and then the end-game panel, and
 * how that panel's Rate, Share and Wallpaper buttons behave, including in landscape with HD.
 * openPuzzle and endGame set App's static progress fields before GameDriver taps and advances
 * frames. awaitToast polls frames until a toast shows. The wallpaper test needs a WallpaperServer
 * proxy and an /sdcard folder, and removes both afterwards.
 */
package com.jalreto.game.Aztec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jalreto.game.engine.Game;
import com.jalreto.wallpapers.WallpaperServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.io.FileInputStream;
import java.util.Collections;

/** The puzzle screen, the credits and the end-game panel. */
@RunWith(RobolectricTestRunner.class)
public class PuzzleTest {

    /** Opens the puzzle from the level select, with packs finished and all but two pieces seen. */
    static void openPuzzle(GameDriver g, int packs) {
        App.maxPack = packs;
        // Two pieces are left to reveal, and the count never goes below 0. With 3 packs,
        // discovered starts at 1, and aPieceForEachFinishedPack expects it to reach 3.
        App.discovered = Math.max(0, packs - 2);
        g.toLevelSelect();
        // On the puzzle screen, the same point acts as Back: aPieceForEachFinishedPack taps it
        // there to return to STAGE_PACK.
        g.tap(70, 420); // inventory
    }

    /** Finishes the puzzle and waits for the end-game panel. */
    static GameDriver endGame() {
        GameDriver g = GameDriver.start();
        App.creditsGames = 12;
        App.creditsMoves = 345;
        // 125 minutes in milliseconds. The credits are expected to show this as 2 hours and 5
        // minutes.
        App.creditsTime = (2 * 60 + 5) * 60000L;
        openPuzzle(g, 64);
        g.frames(40);
        assertTrue(App.finished);
        assertTrue(StagePuzzle.layoutCredits.enabled);
        // The expected text fills {0} to {3} with 12 games, 2 hours, 5 minutes and 345 moves, in
        // that order.
        assertEquals(g.activity.getString(R.string.res_credits_3).replace("{0}", "12").replace("{1}", "2")
                .replace("{2}", "5").replace("{3}", "345"), StagePuzzle.layoutCredits.lblCredits3.getText());
        // The panel is only expected after these 480 further frames, 520 frames in all after the
        // puzzle opens.
        g.frames(480);
        assertTrue(StagePuzzle.layoutEndGame.enabled);
        return g;
    }

    @Test
    public void aPieceForEachFinishedPack() {
        GameDriver g = GameDriver.start();
        openPuzzle(g, 3);
        assertEquals(App.STAGE_PUZZLE, g.stage());
        g.frames(30);
        assertEquals(3, App.discovered);
        assertFalse(App.finished);
        g.tap(70, 420); // Back
        assertEquals(App.STAGE_PACK, g.stage());
    }

    @Test
    public void allPiecesRollTheCreditsThenTheEndGamePanelRatesAndShares() {
        GameDriver g = endGame();
        g.frames(25);
        g.tap(160, 285); // Rate
        assertEquals("market://details?id=com.jalreto.game.Aztec", g.opened().getDataString());
        g.tap(160, 390); // Share
        assertEquals("Share Aztec", g.opened().getStringExtra(android.content.Intent.EXTRA_TITLE));
        g.restart();
        assertTrue(App.finished);
        // The finished flag and all 64 pieces must come back after the restart.
        assertEquals(64, App.discovered);
    }

    @Test
    public void inLandscapeWithHdTheEndGameButtonsKeepTheirScaledPlaces() {
        GameDriver g = GameDriver.start();
        Game.setPrefBoolean("landscape", true);
        App.setHDGraphics(true);
        // The restart comes after both settings, because landscape and HD only take effect at the
        // next start.
        g.restart();
        App.maxPack = 64;
        App.discovered = 62;
        g.toLevelSelectInLandscape();
        g.tap(600, 173); // inventory
        // The same 520 frames as endGame (40 + 480) take the game from the opened puzzle to an
        // enabled end-game panel.
        g.frames(520);
        assertTrue(StagePuzzle.layoutEndGame.enabled);
        g.tap(360, 340); // Rate, between Wallpaper and Share
        assertEquals("market://details?id=com.jalreto.game.Aztec", g.opened().getDataString());
    }

    static String awaitToast(GameDriver g) throws InterruptedException {
        // Polls up to 200 times, sleeping 25 ms and advancing one frame each time, so it waits
        // about 5 s at most. It returns null if no toast has appeared by then.
        for (int i = 0; i < 200 && g.toast() == null; i++) {
            Thread.sleep(25);
            g.frames(1);
        }
        return g.toast();
    }

    @Test
    public void wallpaperIsSavedFromTheServerAndNeedsTheCard() throws Exception {
        GameDriver g = endGame();
        g.frames(25);
        File card = new File("/sdcard");
        // madeCard records whether the folder was created here, so the finally block removes
        // /sdcard only in that case.
        boolean madeCard = card.mkdir();
        File saved = new File("/sdcard/Aztec/wallpaper.jpg");
        // The server is stopped in the finally block whether or not the assertions pass.
        WallpaperServer server = WallpaperServer.startAsProxy();
        try {
            g.tap(160, 180); // Wallpaper
            assertEquals(g.activity.getString(R.string.wallpaper_ok).replace("{0}", saved.getPath()), awaitToast(g));
            FileInputStream in = new FileInputStream(saved);
            Bitmap b = BitmapFactory.decodeStream(in);
            in.close();
            assertEquals(640, b.getWidth());
            assertEquals(960, b.getHeight());
            // The media scanner must have received exactly one path, the saved file.
            assertEquals(Collections.singleton(saved.getPath()), ShadowMediaScannerConnection.getSavedPaths());
        } finally {
            server.stop();
            saved.delete();
            saved.getParentFile().delete();
            if (madeCard) {
                card.delete();
            }
        }
        // This part only runs when /sdcard is gone after clean-up. If the folder existed before
        // the test, the no-card case goes unchecked.
        if (!card.exists()) {
            // Without the reset, awaitToast would return the earlier success toast at once.
            org.robolectric.shadows.ShadowToast.reset();
            g.tap(160, 180);
            assertEquals(g.activity.getString(R.string.wallpaper_nok), awaitToast(g));
        }
    }
}
