/*
 * Runs the play screen of a 6x6 sliding gear puzzle in three modes: challenge packs, arcade
 * difficulties and a time-attack countdown. onEnter picks a level and builds the board, onAction
 * runs each frame for overlays, timers, dragging, win checks and the solve replay, and onRender
 * draws the board, the target preview and each mode's header. loadLevel lays the gears out in
 * their solved colors and then applies the level's row and column shifts through decalx and
 * decaly, which record each shift in solution; the scrambled colors are copied into initialLevel
 * for resets. The solve replay plays solution back from its last entry with each delta reversed.
 * The timing fields, moves, p, l and the mode enums are public static, so their values outlive
 * each onEnter call.
 */
package com.jalreto.game.Aztec;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.SystemClock;

import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameStage;
import com.jalreto.game.engine.MathUtils;
import com.jalreto.game.engine.TouchScreen;
import com.jalreto.game.engine.thirdparty.GoogleAnalytics;
import com.jalreto.mmusia.activities.MMUSIAMoreGamesActivity;

import java.util.ArrayList;
import java.util.Date;

public final class StagePlay extends GameStage {

    /**
     * Drag distance in raw touch coordinates, with no LayoutUtils.s call, that the larger of |dx|
     * and |dy| must pass before a drag locks to an axis.
     */
    private static final int MAX_DIST = 15;
    /**
     * onEnter picks one of these at random for each level. clean frees all five.
     */
    private int[] backgrounds = new int[] { K.GFX_PLAY_BG1, K.GFX_PLAY_BG2, K.GFX_PLAY_BG3,
            K.GFX_PLAY_BG4, K.GFX_PLAY_BG5 };
    /**
     * Within this class these ids are only freed, in clean.
     */
    public static final int[] colors = new int[] { K.GFX_PLAY_01_YELLOW, K.GFX_PLAY_02_BLUE,
            K.GFX_PLAY_03_RED, K.GFX_PLAY_04_GREEN, K.GFX_PLAY_05_PINK, K.GFX_PLAY_06_PURPLE,
            K.GFX_PLAY_07_WHITE, K.GFX_PLAY_08_BLACK };
    /**
     * Indexed by a color value from currentLevel to draw the small target preview, so every color
     * in a level must be a valid index here (0 to 7).
     */
    private static final int[] puzzle = new int[] { K.GFX_PLAY_01_YELLOW_PUZZLE,
            K.GFX_PLAY_02_BLUE_PUZZLE, K.GFX_PLAY_03_RED_PUZZLE, K.GFX_PLAY_04_GREEN_PUZZLE,
            K.GFX_PLAY_05_PINK_PUZZLE, K.GFX_PLAY_06_PURPLE_PUZZLE, K.GFX_PLAY_07_WHITE_PUZZLE,
            K.GFX_PLAY_08_BLACK_PUZZLE };
    /**
     * Set by onEnter from the orientation. Gear y positions, column wrapping and snapping all
     * subtract this value again, so it must match the value the gears were laid out with.
     */
    public static int margin_top = 0;
    /**
     * Left offset of the board. Like margin_top, it is added to every gear x and taken off again
     * before wrapping and snapping.
     */
    public static int MARGIN_LEFT = LayoutUtils.s(40);

    /**
     * Always 36 gears after loadLevel. resetLevel and the render loop walk it by index 0 to 35.
     */
    public ArrayList<ObjectGear> gears;
    /**
     * Level index inside pack p, passed to ManagerLevels.getLevel. nextChallenge wraps it to 0 at
     * PACKSIZE and carries into p.
     */
    public static int l;
    public static int p;
    public Bitmap background;
    public Bitmap frame;
    private int backgroundId;
    public int level;
    private boolean pause;
    private boolean dontWantReset;
    private boolean win;
    /**
     * Counts finger releases on a picked gear. The next onEnter adds it to App.creditsMoves before
     * zeroing it.
     */
    public static int moves;
    private boolean isPortrait;
    private Button btnReset;
    private Button btnSolve;
    /**
     * Scrambled starting colors, indexed [row][col], written at the end of loadLevel and read by
     * resetLevel.
     */
    public static int[][] initialLevel;
    /**
     * Target colors, indexed [col][row], because loadLevel gives gear (col i, row j) the color
     * puzzle[i][j].
     */
    private int[][] currentLevel;
    public static EnumGameMode gameMode;
    public static EnumDifficulty difficulty;
    /**
     * Every shift loadLevel applied, in order. Its size sets the arcade score, the time bonus and
     * the reset prompt threshold.
     */
    private ArrayList<ClassMove> solution;
    private boolean help;
    /**
     * Fraction of the current time-attack level's time used, from 0 upward. onRender sweeps the
     * timer arc by this fraction times 360 degrees.
     */
    private float progressTimeAttack;
    /**
     * Frame counter for the tutorial on pack 0, levels 0 and 1: below 150 the hint shows, from 150
     * to 160 it fades, and from 170 to 600 the hand moves. Touches jump it to 200 or 700.
     */
    private int timerTuto; // Correspond au mouvement d'un doigt, pour le
    // didacticiel.
    public static int levelTimeAttack;

    /**
     * When true, the next time-attack onEnter restarts the clock, and any onEnter zeroes timePause
     * and timeCurrent.
     */
    public static boolean firstLaunch;
    /**
     * Clock reading taken when the pause overlay or a time-attack win screen opens. Resuming adds
     * now minus this value to timeStart.
     */
    public static long timePause;
    /**
     * In time attack, the milliseconds left. In the other modes, the milliseconds elapsed on the
     * level.
     */
    public static long timeCurrent;
    /**
     * In time attack, the deadline (start plus TIME_START) on the SystemClock.elapsedRealtime
     * scale. In the other modes, the instant the level began. Pauses push it later.
     */
    public static long timeStart;
    public static long timeTotal;
    /**
     * Sum of all time-attack bonuses earned this run. It is added to the deadline each frame
     * rather than folded into timeStart.
     */
    public static long timeBonus;
    /**
     * Time-attack time left at the end of the previous level, so timePrevious minus timeCurrent is
     * the time spent on this level.
     */
    public static long timePrevious;

    private LayoutWinChallenge layoutWinChallenge;
    private LayoutWinArcade layoutWinArcade;
    private LayoutWinTimeAttack layoutWinTimeAttack;
    private LayoutGameOver layoutGameOver;

    private LayoutPause layoutPause;
    private LayoutEndPack layoutEndPack;

    /**
     * Scratch grid that checkWin fills, indexed [col][row].
     */
    public ObjectGear[][] table;
    public ObjectGear selected;
    public int dragAxis;
    /**
     * Touch-down point of the current gesture. Drag offsets are always measured from here, not
     * from the previous frame.
     */
    public int lx;
    public int ly;
    public int ofsx;
    public int ofsy;
    /**
     * Index in solution of the shift being undone by the solve replay. It counts down to 0, and
     * onEnter sets it to -1.
     */
    private int helpStep;
    /**
     * Pixel offset of the replay step animated so far. It is zeroed at each new step.
     */
    private int helpFactor;
    /**
     * Milliseconds left when the current time-attack level began, used as the denominator of
     * progressTimeAttack.
     */
    private int start;
    /**
     * 180000 ms on the elapsedRealtime scale, which is three minutes for a fresh time-attack run.
     */
    private final int TIME_START = 180000;
    /**
     * Milliseconds added per recorded shift when a time-attack level is won. For example, 3 shifts
     * give 30000.
     */
    private final int TIME_BONUS = 10000;
    /**
     * While false, onAction and onRender return at once. It is cleared while the board is rebuilt
     * and set when the board is complete.
     */
    private boolean ready;

	@Override
    public void onLeave() {
        clean();
        if (gameMode == EnumGameMode.CHALLENGE) {
            if (layoutWinChallenge != null) {
                if (layoutWinChallenge.enabled)
                    nextChallenge(false);
            }
        }
    }

    @Override
    public void onInitialize() {
        // Allocates the board structures once. loadLevel and resetLevel reuse them for every
        // level.
        gears = new ArrayList<ObjectGear>();
        initialLevel = new int[6][6];
        table = new ObjectGear[6][6];
        // Makes the first time-attack entry run the full clock reset in onEnter.
        firstLaunch = true;
    }

    /**
     * Builds the 36 gears for (p, l): it places each gear in its solved color, applies the level's
     * shifts, and then records the resulting colors as the reset state.
     */
    private void loadLevel() {
        ClassLevel level = ManagerLevels.getLevel(p, l);
        // currentLevel holds the same array as level.puzzle, not a copy.
        currentLevel = level.puzzle;
        gears.clear();
        
        // The outer loop is the column and the inner one the row, so gear k in the list starts at
        // column k / 6, row k % 6.
        for (int i = 0; 6 > i; ++i)
            for (int j = 0; 6 > j; ++j)
            {
                ObjectGear b = new ObjectGear();
                b.r = LayoutUtils.s(20);
                // Cell centers are 2r apart, starting r in from the margin. Column 2 sits at r +
                // 4r + MARGIN_LEFT, which is 5r + MARGIN_LEFT.
                b.x = b.r + (b.r * 2 * i) + MARGIN_LEFT;
                b.y = b.r + (b.r * 2 * j) + margin_top;
                b.lx = b.x;
                b.ly = b.y;
                b.col = i;
                b.row = j;
                b.color = level.puzzle[i][j];
                gears.add(b);
            }
      

        // Applies each shift with sav true, so it is also appended to solution. onEnter empties
        // solution first, so only this level's shifts are kept.
        for (int i = 0; i < level.shuffles.size(); i++)
        {
            ClassShuffle shuffle = level.shuffles.get(i);
            if (shuffle.isRow)
            	decalx(shuffle.index, shuffle.delta, true);
            else
            	decaly(shuffle.index, shuffle.delta, true);
        }

        // Copies the scrambled colors out by each gear's final row and column. resetLevel relies
        // on this [row][col] layout.
        for (int i = 0; i < 36; i++)
        {
            ObjectGear b = gears.get(i);
            initialLevel[b.row][b.col] = b.color;
        }
    }

    /**
     * Restores the scrambled start by list index, not by gear identity. Gear k goes to column k %
     * 6, row k / 6, with color initialLevel[row][col]. For example, k 8 goes to column 2, row 1.
     * Zeroing moves also hides the reset button again.
     */
    private void resetLevel() {
        ready = false;
        moves = 0;
        for (int i = 0; i < 36; i++) {
            ObjectGear b = gears.get(i);
            b.color = initialLevel[i / 6][i % 6];
            b.col = i % 6;
            b.row = i / 6;
            b.x = b.r + ((i % 6) * (b.r * 2)) + MARGIN_LEFT;
            b.y = b.r + (i / 6 * (b.r * 2)) + margin_top;
            b.lx = b.x;
            b.ly = b.y;
        }
        ready = true;
    }

    @Override
    public void onEnter() {
    	// Runs the base stage entry before any of this stage's setup.
    	super.onEnter();

        App.hideBanner();
        ready = false;
        dontWantReset = false;

        // An orientation value of 1 is treated as landscape: the board sits higher and the preview
        // and frames use the landscape coordinates in onRender.
        if (Game.getOrientation() == 1) {
            isPortrait = false;
            margin_top = LayoutUtils.s(52);
        } else {
            isPortrait = true;
            margin_top = LayoutUtils.s(210);
        }

        pause = false;
        win = false;
        // The previous play's moves are added to the credit totals before this level zeroes them.
        // This runs on every entry, including retries and Next.
        App.creditsMoves += moves;
        moves = 0;
        App.creditsGames++;

        ManagerProgress.save();

        timerTuto = 0;

        progressTimeAttack = 0f;
        // Math.random() is in [0, 1), so the index is always between 0 and 4.
        backgroundId = backgrounds[ (int)(Math.random() * backgrounds.length) ];
        background = Game.getBitmap(backgroundId);
        frame = Game.getBitmap(K.GFX_PLAY_FRAME_EMPTY);

        layoutPause = new LayoutPause();

        // The reset button sits at the right edge of the top bar, and the solve button is 60 units
        // further left.
        btnReset = new Button(Game.mBufferWidth - LayoutUtils.s(40), -LayoutUtils.s(5), LayoutUtils.s(50), LayoutUtils
                .s(50), false, null, null, Game.getBitmap(K.GFX_PLAY_BTN_RESET_NORMAL), Game.getBitmap(K.GFX_PLAY_BTN_RESET_PRESSED), null);
        btnReset.setNinePatch(false);

        btnSolve = new Button(Game.mBufferWidth - LayoutUtils.s(100), -LayoutUtils.s(5), LayoutUtils.s(50), LayoutUtils
                .s(50), false, null, null, Game.getBitmap(K.GFX_PLAY_BTN_SOLVE_NORMAL), Game.getBitmap(K.GFX_PLAY_BTN_SOLVE_PRESSED), null);
        btnSolve.setNinePatch(false);

        // Replaced before loadLevel fills it. helpStep becomes -1 here and gets its real start
        // value only in solveLevel.
        solution = new ArrayList<ClassMove>();
        helpFactor = 0;
        help = false;
        helpStep = solution.size() - 1;

        // The clock is reset only on a fresh run. Levels reached with Next come back here with
        // firstLaunch false and keep timeStart, timeBonus and timePrevious.
        if (gameMode == EnumGameMode.TIMEATTACK && firstLaunch == true) {
            GoogleAnalytics.track("timeattack/level/0");
            layoutWinTimeAttack = new LayoutWinTimeAttack();
            layoutGameOver = new LayoutGameOver();

            start = TIME_START;

            // The deadline is the current clock plus three minutes. Bonuses are kept apart in
            // timeBonus.
            timeStart = SystemClock.elapsedRealtime() + TIME_START;
            timeBonus = 0;
            timePrevious = TIME_START;
            // The previous run's timeTotal goes into the credit total before it is cleared.
            App.creditsTime += timeTotal;
            timeTotal = 0;
            levelTimeAttack = 0;

        }
        else if (gameMode == EnumGameMode.CHALLENGE) {
            GoogleAnalytics.track("challenge/" + p + "/" + l);
            layoutWinChallenge = new LayoutWinChallenge();
            layoutEndPack = new LayoutEndPack();
            // The previous level's timeCurrent goes into the credit total, and the clock restarts
            // for this level.
            App.creditsTime += timeCurrent;
            timeStart = SystemClock.elapsedRealtime();

        }
        else if (gameMode == EnumGameMode.ARCADE) {
            layoutWinArcade = new LayoutWinArcade();
            // Same credit bookkeeping and clock restart as in challenge mode.
            App.creditsTime += timeCurrent;
            timeStart = SystemClock.elapsedRealtime();
        }

        /* Load the level */

        if (gameMode == EnumGameMode.ARCADE) {

            if (difficulty == EnumDifficulty.EASY) {
                GoogleAnalytics.track("arcade/easy");
                // index is a global level index: p = index / 25 and l = index % 25. For example,
                // index 537 gives p 21 and l 12.
                int index = (int) (Math.random() * 100);
                p = index / ManagerLevels.PACKSIZE;
                l = index - (p * ManagerLevels.PACKSIZE);
                loadLevel(); // 0 - 99
                frame = Game.getBitmap(K.GFX_PLAY_FRAME_EASY);
            }

            else if (difficulty == EnumDifficulty.MEDIUM) {
                GoogleAnalytics.track("arcade/medium");
                // Unlike the easy range, this range starts at 500, so p starts at 500 / PACKSIZE.
                int index = (int) (Math.random() * 500) + 500;
                p = index / ManagerLevels.PACKSIZE;
                l = index - (p * ManagerLevels.PACKSIZE);
                loadLevel(); // 500 - 999
                frame = Game.getBitmap(K.GFX_PLAY_FRAME_MEDIUM);
            } else if (difficulty == EnumDifficulty.HARD) {
                GoogleAnalytics.track("arcade/hard");
                // The hard range starts at 1000 and also draws from 500 indexes.
                int index = (int) (Math.random() * 500) + 1000;
                p = index / ManagerLevels.PACKSIZE;
                l = index - (p * ManagerLevels.PACKSIZE);
                loadLevel(); // 1000 - 1499
                frame = Game.getBitmap(K.GFX_PLAY_FRAME_HARD);
            }

        }
        else if (gameMode == EnumGameMode.TIMEATTACK) {
            // No clock work here: Next has already set start and kept the deadline, so only the
            // level and the frame change.
            frame = Game.getBitmap(K.GFX_PLAY_FRAME_TIME);
            // The pick range grows by 20 per level, up to the 1600 levels there are. Level 0
            // draws from 0 to 19, and level 3 draws from 0 to 79.
            int index = (int) (Math.random() * Math.min((levelTimeAttack + 1) * 20, 1600));
            p = index / ManagerLevels.PACKSIZE;
            l = index - (p * ManagerLevels.PACKSIZE);
            loadLevel();
        }
        else {
            // EnumGameMode.CHALLENGE
            loadLevel();
        }

        // On a fresh launch the pause mark and the shown time start at zero. Afterwards they carry
        // over.
        if (this.firstLaunch) {
            this.timePause = 0;
            this.timeCurrent = 0;
        }
        ready = true;
        this.firstLaunch = false;
    }

    @Override
    public boolean enterOnResume() {
        return false;
    }

    @Override
    public void onAction() {

        // Frames are ignored until onEnter has finished building the board.
        if (!ready)
            return;

        // While paused, only the overlay reacts. The block does not return, so the win and
        // game-over overlays below are still polled before the early return further down.
        if (pause) {
            layoutPause.onAction();
            if (layoutPause.btnContinue.onClick) {
                // Adds the paused span back to timeStart, so neither elapsed nor remaining time
                // changes. For example, a pause from 10000 to 14000 moves timeStart 4000 later.
                timeStart += SystemClock.elapsedRealtime() - timePause;
                pause = false;
                layoutPause.hide();
            }
            else if (layoutPause.btnExitLevel.onClick) {
                GoogleAnalytics.track("pause/exit");
                Game.setStage(App.STAGE_MODE);
            }
            else if (layoutPause.btnMoreGames.onClick) {
                GoogleAnalytics.track("pause/moregames");
                ManagerProgress.save();
                Game.getContext().startActivityForResult(new Intent(Game.getContext(), MMUSIAMoreGamesActivity.class), 99998);
            }
        }

        // The tutorial counter runs every frame on the first two levels of pack 0, even while
        // paused or after a win.
        if (gameMode == EnumGameMode.CHALLENGE && p == 0 && (l == 0 || l == 1)) {
            timerTuto++;
        }

        // The end-of-pack overlay is polled whenever it exists, before its buttons are read below.
        if (layoutEndPack != null) {
            layoutEndPack.onAction();
        }

        // Challenge win: Next either advances one level or, after the pack's last level, opens the
        // end-of-pack overlay.
        if (win && gameMode == EnumGameMode.CHALLENGE) {
            layoutWinChallenge.onAction();
            if (layoutWinChallenge.btnNext.onClick) {
                // l 24 is the last level index this code treats as the end of a pack.
                if (l == 24) {
                    layoutWinChallenge.disappear();
                    // Only packs below 63 advance here. After pack 63, p and l stay on the last
                    // level.
                    if (p < 63) {
                        nextChallenge(false);
                    }
                    layoutEndPack.show();
                }
                else {
                    // While the end-of-pack overlay is open, the win overlay's Next is ignored.
                    if (!layoutEndPack.enabled) {
                        layoutWinChallenge.hide();
                        nextChallenge(true);
                    }
                }
            }
            else if (layoutWinChallenge.btnRetry.onClick) {
                layoutWinChallenge.hide();
                // A retry reloads the same p and l from scratch.
                onEnter();
            }

            if (layoutEndPack.btnNext.onClick) {
                // Below the last pack nextChallenge has already moved p and l, so l is back at 0
                // and onEnter loads the first level of the next pack. After the last pack l is 24.
                if (l == 0) {
                    layoutEndPack.hide();
                    onEnter();
                }
                else {

                    // Finishing the last pack unlocks the value 64 and leaves for the puzzle
                    // stage.
                    App.maxPack = 64;
                    ManagerProgress.save();

                    Game.setStage(App.STAGE_PUZZLE);

                }
            }
            else if (layoutEndPack.btnPuzzle.onClick) {
                Game.setStage(App.STAGE_PUZZLE);
                ManagerProgress.save();
                GoogleAnalytics.track("endpack/puzzle");
            }
            else if (layoutEndPack.btnRate.onClick) {
                Game.showMarketUpdate();
                GoogleAnalytics.track("endpack/rate");
            }

        }
        else if (win && gameMode == EnumGameMode.ARCADE) {
            // After an arcade win, each difficulty button sets the difficulty and loads a fresh
            // random level through onEnter.
            layoutWinArcade.onAction();
            if (layoutWinArcade.btnEasy.onClick) {
                difficulty = EnumDifficulty.EASY;
                onEnter();
            }
            else if (layoutWinArcade.btnMedium.onClick) {
                difficulty = EnumDifficulty.MEDIUM;
                onEnter();
            }
            else if (layoutWinArcade.btnHard.onClick) {
                difficulty = EnumDifficulty.HARD;
                onEnter();
            }
        }
        else if (win && gameMode == EnumGameMode.TIMEATTACK) {
            layoutWinTimeAttack.onAction();
            // Next in time attack moves on one level, which widens the random level range in
            // onEnter.
            if (layoutWinTimeAttack.btnNext.onClick) {

                levelTimeAttack++;
                // The time spent on the win screen, measured from timePause, is added back so it
                // is not charged against the clock.
                timeStart += SystemClock.elapsedRealtime() - timePause;
                // start becomes the time now left, bonus included, so progressTimeAttack restarts
                // at 0. For example, with 80000 ms left, start is 80000 and the arc is empty.
                start = (int) (timeStart - SystemClock.elapsedRealtime() + timeBonus);
                layoutWinTimeAttack.hide();
                // The old background is freed before onEnter picks and loads a new one.
                Game.freeBitmap(backgroundId);
                onEnter();

            }
        }
        else if (gameMode == EnumGameMode.TIMEATTACK) {
            layoutGameOver.onAction();
            if (layoutGameOver.btnRetry.onClick) {
                layoutGameOver.hide();
                this.firstLaunch = true;
                onEnter();
            }
        }

        // Paused or won, no timer, drag or button logic runs.
        if (pause || win)
            return;

        // A touch before the hint has finished (counter 190 or less) skips straight to 200, past
        // the text and its fade.
        if (gameMode == EnumGameMode.CHALLENGE &&
                ((l == 0 && p == 0) ||
                 (l == 1 && p == 0)) &&
                TouchScreen.eventDown &&
                timerTuto <= 190) {
            timerTuto = 200;
        }

        // A touch after 200 jumps to 700, which is past the 600 limit at which onRender stops
        // drawing the hand.
        if (gameMode == EnumGameMode.CHALLENGE &&
                ((l == 0 && p == 0) ||
                 (l == 1 && p == 0)) &&
                TouchScreen.eventDown &&
                timerTuto > 200) {
            timerTuto = 700;
        }

        if (gameMode == EnumGameMode.TIMEATTACK) {
            // Time left is the deadline minus now plus all bonuses.
            timeCurrent = timeStart - SystemClock.elapsedRealtime() + timeBonus;
            // For example, with start 180000 and 135000 left, progress is 0.25, a quarter turn of
            // the timer arc.
            progressTimeAttack = (float) (start - timeCurrent) / start;
            if (timeCurrent <= 0) {
                timeCurrent = 0;
                // The best reached level count is kept in App.maxLevelTimeAttack and saved when
                // beaten.
                if (levelTimeAttack > App.maxLevelTimeAttack) {
                    App.maxLevelTimeAttack = levelTimeAttack;
                    ManagerProgress.save();
                }
                // The total given is TIME_START plus every bonus. Two wins with 3 and 4 shifts
                // give 180000 + 70000 = 250000.
                layoutGameOver.show(TIME_START + timeBonus, levelTimeAttack);
            }
        }
        else
            timeCurrent = SystemClock.elapsedRealtime() - timeStart; // EnumGameMode.ARCADE, EnumGameMode.CHALLENGE

        // When time attack has run out, timeCurrent is 0 here, so dragging and the buttons stop.
        // In the other modes, elapsed time is 0 only in the frame the clock started.
        if (timeCurrent > 0) {
            if (!help) {
                // The touch-down picks the first gear whose hit test passes. If none passes,
                // selected keeps its old value, which is null after any release.
                if (TouchScreen.eventDown) {
                    lx = TouchScreen.x;
                    ly = TouchScreen.y;
                    dragAxis = 0;
                    for (int i = 0; i < gears.size(); i++) {
                        if (gears.get(i).hit(lx, ly)) {
                            selected = gears.get(i);
                            break;
                        }
                    }
                }
                else {

                    if (TouchScreen.eventMoving) {
                        if (selected != null) {
                            // Offsets are measured from the touch-down point, and each frame
                            // recomputes positions from the lx/ly anchors, so no drift builds up.
                            int dx = TouchScreen.x - lx;
                            int dy = TouchScreen.y - ly;
                            // The axis is chosen once per gesture, from whichever of |dx| and |dy|
                            // is larger, once that one passes MAX_DIST. dragAxis 1 means row and
                            // dragAxis 2 means column.
                            if (dragAxis == 0) {
                                if (Math.abs(dx) > Math.abs(dy)) {
                                    if (Math.abs(dx) > MAX_DIST) {
                                        dragAxis = 1;
                                    }
                                } else {
                                    if (Math.abs(dy) > MAX_DIST) {
                                        dragAxis = 2;
                                    }
                                }
                            }
                            else
                            {
                                if (dragAxis == 1)
                                {
                                    for (int i = 0; i < gears.size(); i++)
                                    {
                                        ObjectGear b = gears.get(i);
                                        if (b.row == selected.row)
                                        {
                                            // The row wraps over a width of 6 cells (12r). With r
                                            // 20, a gear at column 5 (220 from the margin) dragged
                                            // +40 lands at 260 mod 240 = 20, the first cell.
                                            b.x = modulo( (b.lx - MARGIN_LEFT) + dx, b.r * 2 * 6) + MARGIN_LEFT;
                                            b.y = b.ly;
                                        }
                                    }
                                }
                                else
                                {
                                    for (int i = 0; i < gears.size(); i++)
                                    {
                                        ObjectGear b = gears.get(i);
                                        if (b.col == selected.col) {
                                            b.x = b.lx;
                                            // Columns wrap the same way vertically, measured from
                                            // margin_top.
                                            b.y = modulo( (b.ly - margin_top) + dy, b.r * 2 * 6) + margin_top;
                                        }
                                    }
                                }

                            }
                        }
                    }
                    else if (TouchScreen.eventUp && selected != null)
                    {
                        // Any release after a gear was picked counts as a move, even one that
                        // never passed MAX_DIST. With dragAxis still 0, the else branch snaps the
                        // picked column, which has not moved.
                        moves++;
                        // The row and column of the picked gear are saved first, because the loop
                        // below rewrites the picked gear's own col and row.
                        int selCol = selected.col;
                        int selRow = selected.row;
                        for (int i = 0; i < gears.size(); i++)
                        {
                            ObjectGear b = gears.get(i);
                            if (dragAxis == 1)
                            {
                                if (b.row == selRow)
                                {
                                    // Snapping takes the margins off, fixes x and y to a cell
                                    // center with MathUtils.Int, derives col and row from that,
                                    // adds the margins back, and stores the result as the new
                                    // anchors.
                                    b.x -= MARGIN_LEFT;
                                    b.y -= margin_top;
                                    b.x = b.r + (MathUtils.Int((float) b.x / (b.r * 2)) * (b.r * 2));
                                    b.y = b.r + (MathUtils.Int((float) b.y / (b.r * 2)) * (b.r * 2));
                                    b.col = MathUtils.Int((float) b.x / (b.r * 2));
                                    b.row = MathUtils.Int((float) b.y / (b.r * 2));
                                    b.x += MARGIN_LEFT;
                                    b.y += margin_top;
                                    b.lx = b.x;
                                    b.ly = b.y;
                                }
                            }
                            else
                            {
                                if (b.col == selCol)
                                {
                                    b.x -= MARGIN_LEFT;
                                    b.y -= margin_top;
                                    b.x = b.r + (MathUtils.Int((float) b.x / (b.r * 2)) * (b.r * 2));
                                    b.y = b.r + (MathUtils.Int((float) b.y / (b.r * 2)) * (b.r * 2));
                                    b.col = MathUtils.Int((float) b.x / (b.r * 2));
                                    b.row = MathUtils.Int((float) b.y / (b.r * 2));
                                    b.x += MARGIN_LEFT;
                                    b.y += margin_top;
                                    b.lx = b.x;
                                    b.ly = b.y;
                                }
                            }
                        }

                        // checkIllegal resets the board if two gears ended in one cell. This also
                        // keeps checkWin's table from having one gear overwrite another.
                        checkIllegal();
                        if (checkWin())
                        {
                            win = true;
                            App.sndWin.play();
                            if (gameMode == EnumGameMode.CHALLENGE) {
                                // The challenge win overlay gets the move count and the elapsed
                                // milliseconds.
                                layoutWinChallenge.show(moves, timeCurrent);
                            } else if (gameMode == EnumGameMode.ARCADE) {
                                // Arcade awards 10 points per recorded shift, so a level with 5
                                // shifts gives 50, whatever the move count.
                                App.scoreArcade += (solution.size() * 10);
                                layoutWinArcade.show(timeCurrent, moves);
                                ManagerProgress.save();
                            } else if (gameMode == EnumGameMode.TIMEATTACK) {
                                // The win screen's start is marked so Next can add its length
                                // back. The overlay shows time spent, bonus and new time left.
                                // With timePrevious 180000, timeCurrent 150000 and 3 shifts, that
                                // is 30000, 30000 and 180000.
                                timePause = SystemClock.elapsedRealtime();
                                timeBonus += (TIME_BONUS * solution.size());
                                layoutWinTimeAttack.show(timePrevious - timeCurrent, TIME_BONUS * solution.size(),
                                        timeCurrent + (TIME_BONUS * solution.size()));
                                // Time left including the new bonus becomes the reference for the
                                // next level's time spent.
                                timePrevious = timeStart - SystemClock.elapsedRealtime() + timeBonus;
                            }
                        }
                        else
                        {
                            // With 4 recorded shifts, the reset prompt comes on the 41st move
                            // without a win and again on every move after, until the player
                            // accepts (moves return to 0) or declines (dontWantReset).
                            if (moves > solution.size() * 10)
                            {
                                if (dontWantReset == false)
                                {
                                    call(0);
                                }
                            }
                        }

                        // Clearing the pick means a later touch that misses every gear cannot drag
                        // this row or column.
                        selected = null;
                    }
                }
            }

            /* Solve animation */
            if (help) {
                // Each frame animates one recorded shift in reverse. Any exception, such as
                // get(-1) when solution is empty, is caught and the frame does nothing.
                try {
                    // The undo distance in pixels is the shift's delta, with its sign reversed,
                    // times the cell pitch. Delta 2 gives minus four times LayoutUtils.s(20).
                    int val = -solution.get(helpStep).delta * LayoutUtils.s(20) * 2;
                    if (Math.abs(helpFactor) < Math.abs(val)) {
                        // The offset moves 10 pixels per frame toward val. An 80-pixel undo takes
                        // 8 frames.
                        helpFactor += (val > 0 ? 10 : -10);
                        for (int i = 0; i < gears.size(); i++) {
                            ObjectGear b = gears.get(i);
                            if (solution.get(helpStep).isRow) {
                                if (b.row == solution.get(helpStep).index) {
                                    b.x = modulo((b.lx - MARGIN_LEFT) + helpFactor, b.r * 2 * 6) + MARGIN_LEFT;
                                }
                            } else {
                                if (b.col == solution.get(helpStep).index) {
                                    b.y = modulo((b.ly - margin_top) + helpFactor, b.r * 2 * 6) + margin_top;
                                }
                            }
                        }
                    } else {
                        // When a step (other than the last) is done, the row or column is set to
                        // its exact final offset, then every gear's col and row are recomputed
                        // from its position and its anchor is reset before moving to the previous
                        // shift.
                        if (helpStep > 0) {
                            helpFactor = val;
                            for (int i = 0; i < gears.size(); i++) {
                                ObjectGear b = gears.get(i);
                                if (solution.get(helpStep).isRow) {
                                    if (b.row == solution.get(helpStep).index) {
                                        b.x = modulo(b.lx - MARGIN_LEFT + helpFactor, b.r * 2 * 6) + MARGIN_LEFT;
                                        b.y = b.ly;
                                    }
                                } else {
                                    if (b.col == solution.get(helpStep).index) {
                                        b.x = b.lx;
                                        b.y = modulo(b.ly - margin_top + helpFactor, b.r * 2 * 6) + margin_top;
                                    }
                                }
                            }
                            for (int i = 0; i < gears.size(); i++) {
                                ObjectGear b = gears.get(i);
                                b.x -= MARGIN_LEFT;
                                b.y -= margin_top;
                                b.col = MathUtils.Int((float) b.x / (b.r * 2));
                                b.row = MathUtils.Int((float) b.y / (b.r * 2));
                                b.x += MARGIN_LEFT;
                                b.y += margin_top;
                                b.lx = b.x;
                                b.ly = b.y;
                            }
                            helpFactor = 0;
                            helpStep--;
                        } else {
                            // At step 0, once it is done, the cells are recomputed without another
                            // offset pass, and the level counts as won.
                            for (int i = 0; i < gears.size(); i++) {
                                final ObjectGear b = gears.get(i);
                                b.x -= MARGIN_LEFT;
                                b.y -= margin_top;
                                b.col = MathUtils.Int((float) b.x / (b.r * 2));
                                b.row = MathUtils.Int((float) b.y / (b.r * 2));
                                b.x += MARGIN_LEFT;
                                b.y += margin_top;
                                b.lx = b.x;
                                b.ly = b.y;
                            }

                            if (helpStep == 0) {
                                win = true;
                                if (gameMode == EnumGameMode.CHALLENGE) {
                                    // A solved challenge shows the win overlay without move or
                                    // time figures.
                                    layoutWinChallenge.show();
                                } else if (gameMode == EnumGameMode.ARCADE) {
                                    // A replayed win gives the same arcade score and time bonus as
                                    // a manual one.
                                    App.scoreArcade += (solution.size() * 10);
                                    layoutWinArcade.show(timeCurrent, moves);
                                    ManagerProgress.save();
                                } else if (gameMode == EnumGameMode.TIMEATTACK) {
                                    timePause = SystemClock.elapsedRealtime();
                                    timeBonus += (TIME_BONUS * (solution.size()));
                                    layoutWinTimeAttack.show(timePrevious - timeCurrent, TIME_BONUS * (solution.size()),
                                            timeCurrent + (TIME_BONUS * (solution.size())));
                                    timePrevious = timeStart - SystemClock.elapsedRealtime() + timeBonus;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            /* Reset */
            if (moves > 0) {
                btnReset.onAction();
            }

            if (btnReset.onClick) {
                GoogleAnalytics.track("play/reset");
                // Reset keeps the same scramble, since initialLevel is not rebuilt.
                resetLevel();
            }

            /* Solve */
            if (gameMode == EnumGameMode.CHALLENGE) {

                btnSolve.onAction();
                if (btnSolve.onClick) {
                    GoogleAnalytics.track("play/solve");
                    call(1);
                }

            }
        }
    }

    @Override
    public void onRender() {
    	
        // Nothing is drawn until onEnter has built the board. Any exception while drawing is
        // caught, and the frame is dropped.
        if (!ready)
            return;

        try {
            Game.drawBitmap(background, 0, 0);
            Game.drawBitmap(Game.getBitmap(K.GFX_PLAY_TOPBAR), 0, 0, Game.mBufferWidth, LayoutUtils.s(32));

            // Reset & solve buttons
            if (moves > 0) {
                btnReset.onRender();
            }
            if (gameMode == EnumGameMode.CHALLENGE) {
                btnSolve.onRender();
            }

            // The empty frame goes first, and the mode frame is drawn over it at a second
            // position.
            Game.drawBitmap(Game.getBitmap(K.GFX_PLAY_FRAME_EMPTY),
                    LayoutUtils.s(isPortrait ? 10 : 325),
                    LayoutUtils.s(isPortrait ? 40 : 35)
            );

            Game.drawBitmap(
                    frame,
                    LayoutUtils.s(isPortrait ? 170 : 325),
                    LayoutUtils.s(isPortrait ? 40 : 180)
            );

            if (gameMode == EnumGameMode.CHALLENGE) {

                // In challenge mode the pack's picture is chosen through App.puzzle_position[p].
                Game.drawBitmap(
                        Game.getBitmap(App.puzzle_items[App.puzzle_position[p]]),
                        LayoutUtils.s(isPortrait ? 187 : 342),
                        LayoutUtils.s(isPortrait ? 55 : 195)
                );

                // The pack's levels form a 5-wide grid of 22-unit cells over the picture. Cells
                // after l are covered with paintLocked, and the current one gets a marker. Cell 7
                // is column 2, row 1, drawn at 187 + 44 and 55 + 22 in portrait.
                for (int i = 0; i < ManagerLevels.PACKSIZE; i++) {
                    if (i > l) {
                        Game.drawRect(
                                LayoutUtils.s(isPortrait ? (187 + ((i % 5) * 22)) : (342 + ((i % 5) * 22))),
                                LayoutUtils.s(isPortrait ? (55 + ((i / 5) * 22)) : (195 + ((i / 5) * 22))),
                                LayoutUtils.s(22), LayoutUtils.s(22),
                                App.paintLocked
                        );
                    }

                    if (i == l) {

                        Game.drawBitmap(
                                Game.getBitmap(K.GFX_PLAY_PUZZLE_CURRENT),
                                LayoutUtils.s(isPortrait ? (180 + ((i % 5) * 22)) : (335 + ((i % 5) * 22))),
                                LayoutUtils.s(isPortrait ? (48 + ((i / 5) * 22)) : (188 + ((i / 5) * 22)))
                        );
                    }
                }
            }
            else if (gameMode == EnumGameMode.TIMEATTACK) {
                // The timer arc starts at 270 degrees and sweeps clockwise by the used fraction. A
                // quarter used gives 90 degrees.
                Game.drawArc(new RectF(LayoutUtils.s(isPortrait ? 182 : 337),
                                       LayoutUtils.s(isPortrait ? 50 : 190),
                                       LayoutUtils.s(isPortrait ? 303 : 458),
                                       LayoutUtils.s(isPortrait ? 168 : 308)),
                                       270f, progressTimeAttack * 360f, true, App.paintTimer
                );
            }

            // The board plate sits 30 units up and left of the first cell's margin corner.
            Game.drawBitmap(Game.getBitmap(K.GFX_PLAY_PLATEAU), MARGIN_LEFT - LayoutUtils.s(30), margin_top - LayoutUtils.s(30));

            if (ready) {
                for (int i = 0; i < 36; i++)
                {
                	gears.get(i).onRender();
                }
            }

            // A small preview of the target: i is the column and j the row of currentLevel, with
            // one 19-unit cell each.
            for (int i = 0; i < 6; i++) {
                for (int j = 0; j < 6; j++) {
                    Bitmap bmpColor = Game.getBitmap(puzzle[currentLevel[i][j]]);
                    int ext = LayoutUtils.s(isPortrait ? 35 : 350);
                    Game.drawBitmap(
                            bmpColor,
                            ext + LayoutUtils.s(19) * i,
                            (isPortrait ? LayoutUtils.s(63) : LayoutUtils.s(58)) + LayoutUtils.s(19) * j,
                            15, null
                    );
                }
            }

            if (gameMode == EnumGameMode.CHALLENGE) {
                // The label is 1-based: p 0, l 4 shows "1 - 5".
                Game.drawText((p + 1) + " - " + (l + 1), LayoutUtils.s(25), LayoutUtils.s(25),
                        App.paintPlayLeft);
                layoutWinChallenge.onRender();
                layoutEndPack.onRender();
            }
            else if (gameMode == EnumGameMode.ARCADE) {
                Game.drawText(
                        Game.getResString(difficulty == EnumDifficulty.EASY
                                ? R.string.res_easy
                                : (difficulty == EnumDifficulty.MEDIUM ? R.string.res_medium
                                : R.string.res_hard)),
                        LayoutUtils.s(25), LayoutUtils.s(25), App.paintPlayLeft);
                layoutWinArcade.onRender();
            }
            else if (gameMode == EnumGameMode.TIMEATTACK) {
                // Time attack shows the milliseconds left through Util.timeToString.
                Game.drawText(Util.timeToString(timeCurrent), LayoutUtils.s(50), LayoutUtils.s(25),
                        App.paintDefault);
                layoutGameOver.onRender();
                layoutWinTimeAttack.onRender();
            }

            // Tutoriel for the move.
            if (gameMode == EnumGameMode.CHALLENGE && (l == 0 && p == 0)) {
                // Level 1-1 tutorial: the hint backdrop and text until frame 150, then a fade-out
                // until 160.
                if (timerTuto < 150) {
                    if (isPortrait) {
                        Game.drawBitmap(Game.getBitmap(K.GFX_PLAY_BACKTUTO), LayoutUtils.s(-50), 0);
                        Game.drawTextLine(Game.getResString(R.string.tuto_play), Game.mBufferCW, LayoutUtils.s(250), Game.mBufferWidth - LayoutUtils.s(20),
                                App.paintDefault);
                    } else {
                        Game.drawBitmapAlpha(Game.getBitmap(K.GFX_PLAY_BACKTUTO), LayoutUtils.s(241), LayoutUtils.s(173), 90, 1, 255);
                        Game.drawTextLine(Game.getResString(R.string.tuto_play), Game.mBufferCW, LayoutUtils.s(250), Game.mBufferWidth - LayoutUtils.s(20),
                                App.paintDefault);
                    }
                } else {
                    if (timerTuto < 160) {
                        if (isPortrait) {
                            // Alpha falls 25.5 per frame after 150. Frame 155 gives 255 - 127.5,
                            // which casts to 127.
                            Game.drawBitmapAlpha(Game.getBitmap(K.GFX_PLAY_BACKTUTO), LayoutUtils.s(-50), 0, (int) (255f - ((timerTuto - 150f) * 255f / 10f)));
                        } else {
                            Game.drawBitmapAlpha(Game.getBitmap(K.GFX_PLAY_BACKTUTO), LayoutUtils.s(241), LayoutUtils.s(173), 90, 1, (int) (255f - ((timerTuto - 150f) * 255f / 10f)));
                        }
                    }
                }
                if (timerTuto > 170 && timerTuto < 600 && !win && !pause) {
                    if (isPortrait) {
                        // The hand slides 200 units to the right once every 100 frames, then jumps
                        // back. It is hidden on a win or pause.
                        Game.drawBitmap(Game.getBitmap(K.GFX_PLAY_HAND), LayoutUtils.s(40) + (((timerTuto - 100) % 100f) / 100f) * LayoutUtils.s(200), LayoutUtils.s(300));
                    } else {
                        Game.drawBitmap(Game.getBitmap(K.GFX_PLAY_HAND), LayoutUtils.s(40) + (((timerTuto - 100) % 100f) / 100f) * LayoutUtils.s(200), LayoutUtils.s(145));
                    }
                }
            } else if (gameMode == EnumGameMode.CHALLENGE && (l == 1 && p == 0)) {
                // The level 1-2 tutorial shows only a flipped backdrop and the puzzle hint, with
                // the same timing and no hand.
                if (timerTuto < 150) {
                    if (isPortrait) {
                        Game.drawBitmapFlipped(Game.getBitmap(K.GFX_PLAY_BACKTUTO), LayoutUtils.s(-27), 0, true, false, null);
                        Game.drawTextLine(Game.getResString(R.string.tuto_puzzle), Game.mBufferCW, LayoutUtils.s(250), Game.mBufferWidth - LayoutUtils.s(20),
                                App.paintDefault);
                    } else {
                        Game.drawBitmapFlippedAlpha(Game.getBitmap(K.GFX_PLAY_BACKTUTO), LayoutUtils.s(-159), LayoutUtils.s(182), true, false, 255, 90);
                        Game.drawTextLine(Game.getResString(R.string.tuto_puzzle), Game.mBufferCW, LayoutUtils.s(70), Game.mBufferWidth - LayoutUtils.s(20), App.paintDefault);
                    }
                } else {
                    if (timerTuto < 160) {
                        if (isPortrait) {
                            Game.drawBitmapFlippedAlpha(Game.getBitmap(K.GFX_PLAY_BACKTUTO), LayoutUtils.s(-27), 0, true, false,
                                    (int) (255f - ((timerTuto - 150f) * 255f / 10f)));
                        } else {
                            Game.drawBitmapFlippedAlpha(Game.getBitmap(K.GFX_PLAY_BACKTUTO), LayoutUtils.s(-159), LayoutUtils.s(182), true, false,
                                    (int) (255f - ((timerTuto - 150f) * 255f / 10f)), 90);
                        }
                    }
                }
            }
             // The pause overlay is drawn last so that it lies on top of everything.
             layoutPause.onRender();

        }
        catch (Exception e) {
        }
    }

    @Override
    public void onBackButton() {
        // With a result overlay open, Back leaves the stage. Otherwise it opens or closes the
        // pause overlay, with the same timeStart shift as Continue.
        if (gameMode == EnumGameMode.TIMEATTACK && (layoutGameOver.enabled || layoutWinTimeAttack.enabled))
            Game.setStage(App.STAGE_MENU);
        else if (gameMode == EnumGameMode.ARCADE && layoutWinArcade.enabled)
            Game.setStage(App.STAGE_MENU);
        else if (gameMode == EnumGameMode.CHALLENGE && (layoutWinChallenge.enabled || layoutEndPack.enabled))
            Game.setStage(App.STAGE_PACK);
        else {
            if (!layoutPause.enabled) {
                timePause = SystemClock.elapsedRealtime();
                pause = true;
                layoutPause.show();
            }
            else {
                timeStart += SystemClock.elapsedRealtime() - timePause;
                pause = false;
                layoutPause.hide();
            }
        }
    }

    /**
     * Moves every gear in row irow by _delta columns with wraparound and sets its x and anchor.
     * Column 4 with delta 3 gives modulo(7, 6) = 1. Column 1 with delta -2 gives 5. With sav set,
     * the shift is appended to solution.
     */
    private void decalx(int irow, int _delta, boolean sav) {
        try {
            for (int i = 0; i < gears.size(); i++) {
                ObjectGear b = gears.get(i);
                if (b.row == irow) {
                    b.col = modulo(b.col + _delta, 6);
                    b.x = b.r + (b.col * b.r * 2) + MARGIN_LEFT;
                    b.lx = b.x;
                }
                gears.set(i, b);
            }
            if (sav)
                solution.add(new ClassMove(irow, _delta, true));
        } catch (Exception e) {
        }
    }

    /**
     * The column version of decalx: every gear in column icol moves by _delta rows with
     * wraparound. It has no exception guard.
     */
    private void decaly(int icol, int _delta, boolean sav)
    {
        for (int i = 0; i < gears.size(); i++)
        {
            ObjectGear b = gears.get(i);
            if (b.col == icol)
            {
                b.row = modulo(b.row + _delta, 6);
                b.y = b.r + (b.row * b.r * 2) + margin_top;
                b.ly = b.y;
            }
            gears.set(i, b);
        }
        if (sav) solution.add(new ClassMove(icol, _delta, false));
    }

    /**
     * Places each gear in table by its col and row, then compares its color with currentLevel at
     * the same [col][row]. The first mismatch returns false.
     */
    private boolean checkWin() {
        try {
            for (int i = 0; i < gears.size(); i++) {
                final ObjectGear b = gears.get(i);

                table[b.col][b.row] = b;
            }
        } catch (Exception e) {
        }
        for (int i = 0; i < 6; i++) {
            for (int j = 0; j < 6; j++) {
                if (table[i][j].color != currentLevel[i][j]) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Java's % keeps the sign of v, so a negative v gets q added back. modulo(-50, 240) is (-50 +
     * 240) % 240 = 190. For positive q, the result is always in 0 to q-1.
     */
    private int modulo(int v, int q) {
        if (v < 0) {
            return ((v % q) + q) % q;
        } else {
            return v % q;
        }
    }

    @Override
    public void onCall(final int id) {
        // id 0 is the reset prompt, with {0} replaced by the number of recorded shifts. Yes resets
        // the board. No sets dontWantReset, which stops the prompt until the next onEnter.
        if (id == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(Game.getContext());
            builder
                    .setMessage(
                            Game.getResString(R.string.res_want_reset).replace("{0}",
                                    String.valueOf(solution.size())))
                    .setCancelable(true)
                    .setPositiveButton(Game.getResString(R.string.res_yes),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    resetLevel();
                                }
                            })
                    .setNegativeButton(Game.getResString(R.string.res_no),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dontWantReset = true;
                                    dialog.cancel();
                                }
                            });
            AlertDialog alert = builder.create();
            alert.show();
        } else if (id == 1) {
            /* Solve */
            if (ManagerProgress.hasSolution(p, l)) {
                solveLevel();
            } else {
                // helpDate -1 means no hint taken yet. Otherwise a new hint needs more than
                // 3600000 ms (one hour) since the last one, by wall clock.
                if (App.helpDate == -1 || (new Date().getTime()) - App.helpDate > 3600000) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Game.getContext());
                    builder
                            .setMessage(
                                    Game.getResString(R.string.ask_a_hint_warning)
                                            .replace("{0}", "1").replace("(s)", ""))
                            .setCancelable(true)
                            .setPositiveButton(Game.getResString(R.string.res_yes),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // Accepting stores the time and records the solution,
                                            // so later solves of this level skip the dialog.
                                            App.helpDate = (new Date()).getTime();
                                            GoogleAnalytics.track("help/" + p + "/" + l);
                                            ManagerProgress.recordSolution(p, l);
                                            solveLevel();
                                        }
                                    })
                            .setNegativeButton(Game.getResString(R.string.res_no),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                } else {
                    // Inside the wait window, the dialog only informs and offers OK.
                    AlertDialog.Builder builder = new AlertDialog.Builder(Game.getContext());
                    builder
                            .setMessage(Game.getResString(R.string.ask_a_hint_24h).replace("{0}", "1"))
                            .setCancelable(true)
                            .setPositiveButton(Game.getResString(R.string.res_ok),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();

                                        }
                                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                }

            }
        }
    }

    /**
     * Clears ready and frees the color, preview, background and frame bitmaps. Others, such as the
     * buttons and the top bar, are not freed here.
     */
    public void clean() {
        ready = false;

        for (int i = 0; i < colors.length; i++)
            Game.freeBitmap(colors[i]);

        for (int i = 0; i < puzzle.length; i++)
            Game.freeBitmap(puzzle[i]);

        Game.freeBitmap(K.GFX_PLAY_BG1);
        Game.freeBitmap(K.GFX_PLAY_BG2);
        Game.freeBitmap(K.GFX_PLAY_BG3);
        Game.freeBitmap(K.GFX_PLAY_BG4);
        Game.freeBitmap(K.GFX_PLAY_BG5);
        Game.freeBitmap(K.GFX_PLAY_FRAME_EMPTY);
        Game.freeBitmap(K.GFX_PLAY_FRAME_EASY);
        Game.freeBitmap(K.GFX_PLAY_FRAME_MEDIUM);
        Game.freeBitmap(K.GFX_PLAY_FRAME_HARD);
        Game.freeBitmap(K.GFX_PLAY_PLATEAU);
        Game.freeBitmap(K.GFX_PLAY_FRAME_TIME);
    }

    /**
     * The replay undoes the recorded shifts starting from the scramble, so the board is reset
     * first. The replay then runs from the last shift to the first.
     */
    public void solveLevel() {
        resetLevel();
        helpStep = solution.size() - 1;
        helpFactor = 0;
        help = true;
    }

    /**
     * Advances l and carries it into p at PACKSIZE, updating App.maxPack and App.maxLevel when
     * they are passed. For example, p 2, l 24 becomes p 3, l 0. restart reloads through onEnter.
     */
    private void nextChallenge(boolean restart) {
        l++;
        if (l >= ManagerLevels.PACKSIZE) {
            l = 0;
            p++;

            if (p > App.maxPack) {
                App.maxPack = p;
                App.maxLevel = l;
            }
        }
        // Within the highest pack reached, the best level index moves up with l.
        if (p == App.maxPack && l > App.maxLevel) App.maxLevel = l;

        GoogleAnalytics.track("challenge/" + p + "/" + l);
        ManagerProgress.save();
        if (restart) {
            // The old background is freed before onEnter loads a new random one.
            Game.freeBitmap(backgroundId);
            onEnter();
        }
    }

    /**
     * Compares every pair of the 36 gears. If any two share both col and row, the board goes back
     * to the scramble.
     */
    private void checkIllegal() {
        boolean overlap = false;
        for (int i = 0; i < gears.size(); i++) {
            final ObjectGear b = gears.get(i);
            for (int ib = 0; ib < gears.size(); ib++) {
                final ObjectGear other = gears.get(ib);
                if (i != ib) {
                    if (other.col == b.col && other.row == b.row) {
                        overlap = true;
                    }
                }
            }
        }
        if (overlap) resetLevel();
    }
}
