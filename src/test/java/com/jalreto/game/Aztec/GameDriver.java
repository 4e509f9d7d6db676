package com.jalreto.game.Aztec;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jalreto.game.engine.StageManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Does a phone's part for the tests and the start: launches the splash as the launcher would,
 * follows it into the game, runs frames and plays touches, Back, menu items and dialog answers.
 * Touch coordinates are in the game's buffer pixels.
 */
public final class GameDriver {
    public ActivityController<ActivityGame> controller;
    public ActivityGame activity;

    /** Launches the splash, waits it out and opens the game it starts. */
    public static GameDriver start() {
        // a new process: the static panels of an earlier game are gone
        StagePuzzle.layoutCredits = null;
        StagePuzzle.layoutEndGame = null;
        GameDriver d = new GameDriver();
        d.launch();
        return d;
    }

    public void launch() {
        Robolectric.buildActivity(ActivityMain.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        controller = Robolectric.buildActivity(ActivityGame.class, opened()).setup();
        activity = controller.get();
        frames(2);
    }

    /** Ends the game as a quit would and starts it again from the launcher. */
    public void restart() {
        controller.pause().stop().destroy();
        launch();
    }

    public void frames(int n) {
        for (int i = 0; i < n; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
    }

    /** Lets time pass, running the frames that fall in it. */
    public void frames(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    public int stage() {
        return StageManager.getStage();
    }

    private View view() {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private void touch(int action, int x, int y) {
        View v = view();
        float vx = (x + 0.5f) * v.getWidth() / com.jalreto.game.engine.Game.mBufferWidth;
        float vy = (y + 0.5f) * v.getHeight() / com.jalreto.game.engine.Game.mBufferHeight;
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, vx, vy, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    public void tap(int x, int y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frames(1);
        touch(MotionEvent.ACTION_UP, x, y);
        frames(2);
    }

    /** Presses at (x1, y1), moves in steps to (x2, y2) and releases there. */
    public void drag(int x1, int y1, int x2, int y2) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        frames(1);
        for (int i = 1; i <= 8; i++) {
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 8, y1 + (y2 - y1) * i / 8);
            frames(1);
        }
        touch(MotionEvent.ACTION_UP, x2, y2);
        frames(2);
    }

    /** From the menu, through Play and Challenge, to the level select. */
    public void toLevelSelect() {
        frames(25);
        tap(160, 258); // Play
        frames(45);
        tap(160, 98); // Challenge
        frames(3);
    }

    /** The same in landscape, at the places the buffer's scale puts the buttons. */
    public void toLevelSelectInLandscape() {
        frames(25);
        tap(LayoutUtils.s(240), LayoutUtils.s(138)); // Play
        frames(45);
        tap(LayoutUtils.s(240), LayoutUtils.s(68)); // Challenge
        frames(3);
    }

    /** From the menu, opens a Challenge level, first making it the player's current one. */
    public void openLevel(int pack, int level) {
        App.maxPack = pack;
        App.maxLevel = level;
        toLevelSelect();
        tap(level % 5 * 64 + 32, 80 + level / 5 * 65);
        frames(2);
    }

    /** Slides a row or a column by a number of cells, the short way round, as a player would. */
    public void slide(boolean row, int index, int cells) {
        int d = ((cells % 6) + 6) % 6;
        if (d > 3) {
            d -= 6;
        }
        int cell = LayoutUtils.s(40);
        int along = StagePlay.MARGIN_LEFT + cell / 2 + 2 * cell;
        if (row) {
            int y = StagePlay.margin_top + cell / 2 + index * cell;
            drag(along, y, along + d * cell, y);
        } else {
            int x = StagePlay.MARGIN_LEFT + cell / 2 + index * cell;
            int y = StagePlay.margin_top + cell / 2 + 2 * cell;
            drag(x, y, x, y + d * cell);
        }
    }

    /** Solves the level being played by undoing its shuffles, the last one first. */
    public void solve() {
        ClassLevel level = ManagerLevels.getLevel(StagePlay.p, StagePlay.l);
        for (int i = level.shuffles.size() - 1; i >= 0; i--) {
            ClassShuffle s = level.shuffles.get(i);
            slide(s.isRow, s.index, -s.delta);
        }
    }

    public void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        frames(1);
    }

    public void menu(int itemId) {
        shadowOf(activity).clickMenuItem(itemId);
        frames(1);
    }

    /** The open dialog, or null. */
    public AlertDialog dialog() {
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    public String dialogText() {
        AlertDialog d = dialog();
        return d == null ? null : String.valueOf(shadowOf(d).getMessage());
    }

    /** Presses Yes (positive) or No (negative) on the open dialog. */
    public void answer(boolean yes) {
        dialog().getButton(yes ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        frames(1);
    }

    /** The newest page or screen the game opened, or null. */
    public Intent opened() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The game's screen as it is drawn (real pixels under the NATIVE graphics mode). */
    public Bitmap screen() {
        View v = view();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    public void save(File png) throws Exception {
        png.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(png);
        screen().compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
