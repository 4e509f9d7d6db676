/*
 * Drives the real game through GameDriver under Robolectric and checks the main menu: the splash
 * leading to it with its About dialog, the logo after its fade-in, the quit screen that Back
 * opens, the options menu and the share buttons. Each test starts a fresh game, taps at buffer
 * coordinates, then reads the stage number, the newest started intent and whether the activity is
 * finishing.
 */
package com.jalreto.game.Aztec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;

import com.jalreto.game.engine.Game;
import com.jalreto.mmusia.activities.MMUSIAMoreGamesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main menu, its buttons, the quit screen and the options menu. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void splashOpensTheMenuWhoseLogoFadesIn() {
        GameDriver g = GameDriver.start();
        assertEquals(App.STAGE_MENU, g.stage());
        assertTrue(g.dialogText().length() > 0); // the About text, once per version
        g.answer(true);
        g.frames(25);
        // Twenty-five frames of 25 ms each are enough for the fade to end, so App.factor must be
        // exactly 1 (delta 0).
        assertEquals(1f, App.factor, 0f);
        Bitmap screen = g.screen();
        Bitmap logo = Game.getBitmap(143);
        // The logo's left edge sits 135 buffer pixels left of mBufferCW, so 10 pixels into it is
        // mBufferCW - 125; multiplying by screen width over buffer width maps that to real pixels
        // when the view is larger than the buffer.
        int x = (Game.mBufferCW - 135 + 10) * screen.getWidth() / Game.mBufferWidth;
        int y = 10 * screen.getHeight() / Game.mBufferHeight;
        // Equal pixels only hold if the logo is drawn unscaled in the buffer and fully opaque,
        // which is what a finished fade gives.
        assertEquals(logo.getPixel(10, 10), screen.getPixel(x, y));
    }

    @Test
    public void backOnTheMenuAsksBeforeQuitting() {
        GameDriver g = GameDriver.start();
        g.back();
        g.frames(45);
        assertEquals(App.STAGE_QUIT, g.stage());
        g.tap(160, 258); // No
        g.frames(25);
        assertEquals(App.STAGE_MENU, g.stage());
        g.back();
        g.frames(45);
        // Opening the other activity must leave the game running, which the next assertion checks
        // before Yes finishes it.
        g.tap(160, 378); // More games
        assertEquals(MMUSIAMoreGamesActivity.class.getName(), g.opened().getComponent().getClassName());
        assertFalse(g.activity.isFinishing());
        g.tap(160, 178); // Yes
        assertTrue(g.activity.isFinishing());
    }

    @Test
    public void optionsMenu() {
        GameDriver g = GameDriver.start();
        // Dismisses the About dialog first so the later dialogText check can only see the dialog
        // that menu item 2 opens.
        g.answer(true);
        g.menu(1);
        assertEquals(MMUSIAMoreGamesActivity.class.getName(), g.opened().getComponent().getClassName());
        g.menu(3);
        assertEquals(Intent.ACTION_VIEW, g.opened().getAction());
        g.menu(2);
        assertTrue(g.dialogText().length() > 0);
        g.answer(true);
        // Setting a stage other than the menu directly shows Quit's two steps: the first goes back
        // to the menu, the second finishes the activity.
        Game.setStage(App.STAGE_SETTINGS);
        g.menu(0); // Quit goes to the menu first
        assertEquals(App.STAGE_MENU, g.stage());
        assertFalse(g.activity.isFinishing());
        g.menu(0);
        assertTrue(g.activity.isFinishing());
    }

    @Test
    public void shareFacebookAndMoreGames() {
        GameDriver g = GameDriver.start();
        g.frames(25);
        g.tap(118, 428); // Share
        // opened() takes the next started intent off the queue, so each tap's intent is read once
        // and in order.
        Intent chooser = g.opened();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Aztec", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Aztec"));
        assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT).contains("Aztec"));
        g.tap(198, 428); // Facebook
        Intent page = g.opened();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().startsWith("https://www.facebook.com/"));
        g.tap(160, 348); // More games
        assertEquals(MMUSIAMoreGamesActivity.class.getName(), g.opened().getComponent().getClassName());
    }
}
