/*
 * Shows the panel that ends a challenge level: an overlay with a title, moves and time rows, and a
 * picture of the current puzzle under a five-column grid. In that grid, cells after the level just
 * played are covered and the current one is marked, with next and retry buttons below. Widgets
 * start in portrait coordinates and setLandscape moves them when the orientation is 1, while
 * isPortrait picks matching coordinates for the bitmaps drawn directly in onRender. show(int,
 * long) fills the stats and opens the panel, and show() opens it in solution mode with the stats
 * rows hidden. hide resets the shared App state, and disappear turns off the banner and the panel
 * itself.
 */
package com.jalreto.game.Aztec;

import android.graphics.Color;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;

public final class LayoutWinChallenge extends GameObject {
    public UIFadeLabel lblTitle;
    public UIFadeLabel lblMovesTitle;
    public UIFadeLabel lblMoves;
    public UIFadeLabel lblTimeTitle;
    public UIFadeLabel lblTime;
    public UIFadeButton btnNext;
    public UIFadeButton btnRetry;
    /**
     * Chooses between the two hard-coded coordinate sets used in onRender. Both this and the
     * setLandscape call are decided once in the constructor, so they stay in agreement.
     */
    private boolean isPortrait;
    /**
     * When true, onRender skips the moves and time rows. Only the constructor writes false, so
     * after show() the rows stay hidden for this instance.
     */
    private boolean solution;

    public LayoutWinChallenge() {
        enabled = false;
        this.lblTitle = new UIFadeLabel();
        this.lblTitle.setX(Game.mBufferCW - LayoutUtils.s(50));
        this.lblTitle.setY(LayoutUtils.s(50));
        this.lblTitle.setW(LayoutUtils.s(100));
        this.lblTitle.setH(LayoutUtils.s(48));
        this.lblTitle.setColor(App.GREEN);
        this.lblTitle.getPainter().setStrokeWidth(5);
        this.lblTitle.getPainter().setStrokeColor(App.GREEN_STROKE);
        this.lblTitle.setSize(LayoutUtils.s(36));
        this.lblTitle.setText(R.string.res_good_job);

        this.lblMovesTitle = new UIFadeLabel();
        this.lblMovesTitle.setX(LayoutUtils.s(30));
        this.lblMovesTitle.setY(LayoutUtils.s(120));
        this.lblMovesTitle.setW(LayoutUtils.s(100));
        this.lblMovesTitle.setH(LayoutUtils.s(48));
        this.lblMovesTitle.setColor(App.YELLOW_PALE);
        this.lblMovesTitle.getPainter().setStrokeWidth(5);
        this.lblMovesTitle.getPainter().setStrokeColor(App.BROWN_STROKE);
        this.lblMovesTitle.setSize(LayoutUtils.s(32));
        this.lblMovesTitle.setText(R.string.res_moves);
        this.lblMovesTitle.setHorizontalAlign((byte) 1);

        this.lblMoves = new UIFadeLabel();
        this.lblMoves.setX(LayoutUtils.s(200));
        this.lblMoves.setY(LayoutUtils.s(120));
        this.lblMoves.setW(LayoutUtils.s(100));
        this.lblMoves.setH(LayoutUtils.s(48));
        this.lblMoves.setColor(App.YELLOW_PALE);
        this.lblMoves.getPainter().setStrokeWidth(5);
        this.lblMoves.getPainter().setStrokeColor(App.BROWN_STROKE);
        this.lblMoves.setSize(LayoutUtils.s(32));
        this.lblMoves.setHorizontalAlign((byte) 2);

        this.lblTimeTitle = new UIFadeLabel();
        this.lblTimeTitle.setX(LayoutUtils.s(30));
        this.lblTimeTitle.setY(LayoutUtils.s(180));
        this.lblTimeTitle.setW(LayoutUtils.s(100));
        this.lblTimeTitle.setH(LayoutUtils.s(48));
        this.lblTimeTitle.setColor(App.YELLOW_PALE);
        this.lblTimeTitle.getPainter().setStrokeWidth(5);
        this.lblTimeTitle.getPainter().setStrokeColor(App.BROWN_STROKE);
        this.lblTimeTitle.setSize(LayoutUtils.s(32));
        this.lblTimeTitle.setText(R.string.res_time);
        this.lblTimeTitle.setHorizontalAlign((byte) 1);

        this.lblTime = new UIFadeLabel();
        this.lblTime.setX(LayoutUtils.s(200));
        this.lblTime.setY(LayoutUtils.s(180));
        this.lblTime.setW(LayoutUtils.s(100));
        this.lblTime.setH(LayoutUtils.s(48));
        this.lblTime.setColor(App.YELLOW_PALE);
        this.lblTime.getPainter().setStrokeWidth(5);
        this.lblTime.getPainter().setStrokeColor(App.BROWN_STROKE);
        this.lblTime.setSize(LayoutUtils.s(32));
        this.lblTime.setHorizontalAlign((byte) 2);

        this.btnNext = new UIFadeButton();
        this.btnNext.setX(LayoutUtils.s(230));
        this.btnNext.setY(LayoutUtils.s(350));
        this.btnNext.setW(LayoutUtils.s(56));
        this.btnNext.setH(LayoutUtils.s(56));
        // Both buttons are s(56)-square bitmap buttons with no text, and the same ON bitmap fills
        // the second and third background slots.
        this.btnNext
                .setBackgrounds(getBitmap(K.GFX_UI_BTN_NEXT_OFF), getBitmap(K.GFX_UI_BTN_NEXT_ON), getBitmap(K.GFX_UI_BTN_NEXT_ON), null);
        this.btnNext.setNinePatch(false);
        this.btnNext.setText(null);
        this.btnNext.setSound(Game.getSound(K.SFX_CLICK));

        this.btnRetry = new UIFadeButton();
        this.btnRetry.setX(LayoutUtils.s(20));
        this.btnRetry.setY(LayoutUtils.s(350));
        this.btnRetry.setW(LayoutUtils.s(56));
        this.btnRetry.setH(LayoutUtils.s(56));
        this.btnRetry
                .setBackgrounds(getBitmap(K.GFX_UI_BTN_RETRY_OFF), getBitmap(K.GFX_UI_BTN_RETRY_ON), getBitmap(K.GFX_UI_BTN_RETRY_ON), null);
        this.btnRetry.setNinePatch(false);
        this.btnRetry.setText(null);
        this.btnRetry.setSound(Game.getSound(K.SFX_CLICK));

        this.solution = false;
        this.enabled = false;

        // orientation 1 is landscape
        if (Game.getOrientation() == 1) {
            isPortrait = false;
            setLandscape();
        } else
            isPortrait = true;
    }

    @Override
    public void onAction() {
        if (enabled) {
            App.onActionLayout();
            lblTitle.onAction();
            lblMoves.onAction();
            lblMovesTitle.onAction();
            lblTime.onAction();
            lblTimeTitle.onAction();
            btnNext.onAction();
            btnRetry.onAction();
        }
    }

    @Override
    public void onRender() {
        if (enabled) {
            Game.drawColor(Color.argb((int) (204 * App.factor), 150, 255, 227));
            // The title is skipped whenever App.factor is exactly 0, which show, show() and hide
            // all set.
            if (App.factor != 0f)
                lblTitle.onRender();
            if (!solution) {
                lblMovesTitle.onRender();
                lblMoves.onRender();
                lblTimeTitle.onRender();
                lblTime.onRender();
            }
            // The frame bitmap is drawn 6 scaled units up and left of the puzzle picture (99,224
            // against 105,230 in portrait; 184,134 against 190,140 in landscape) and before it, so
            // the picture lands on top. The picture is looked up through App.puzzle_position at
            // index StagePlay.p.
            Game.drawBitmap(Game.getBitmap(K.GFX_UI_PUZZLE_STROKE),
                    LayoutUtils.s((isPortrait ? 99 : 184)),
                    LayoutUtils.s((isPortrait ? 224 : 134)));
            Game.drawBitmap(
                    Game.getBitmap(App.puzzle_items[App.puzzle_position[StagePlay.p]]),
                    LayoutUtils.s((isPortrait ? 105 : 190)),
                    LayoutUtils.s((isPortrait ? 230 : 140)));
            // 5x5 grid: cells past the current level are covered, the current one is marked
            for (int i = 0; i < ManagerLevels.PACKSIZE; i++) {
                // Cell i sits in column i % 5 and row i / 5, each cell 22 units square. For i = 7
                // in portrait that is column 2, row 1, so the rect starts at s(105 + 44) = s(149),
                // s(230 + 22) = s(252). Scaling is applied to the whole sum, so the grid stays
                // aligned with the picture.
                if (i > StagePlay.l)
                    Game.drawRect(
                            LayoutUtils.s((isPortrait ? 105 : 190) + i % 5 * 22),
                            LayoutUtils.s((isPortrait ? 230 : 140) + i / 5 * 22),
                            LayoutUtils.s(22), LayoutUtils.s(22), App.paintLocked);
                // The marker is placed from a base a few units up and left of the cell grid: 7 and
                // 6 in portrait, 6 and 6 in landscape.
                if (i == StagePlay.l) {
                    Game.drawBitmap(Game.getBitmap(K.GFX_PLAY_PUZZLE_CURRENT),
                            LayoutUtils.s((isPortrait ? 98 : 184) + i % 5 * 22),
                            LayoutUtils.s((isPortrait ? 224 : 134) + i / 5 * 22));
                }
            }
            btnNext.onRender();
            btnRetry.onRender();
        }
    }

    /**
     * Takes moves then time, the reverse order of LayoutWinArcade.show. It does not touch
     * solution, so a panel already in solution mode keeps its stats rows hidden.
     */
    public void show(int _moves, long _time) {
        App.showBanner();
        lblMoves.setText(String.valueOf(_moves));
        lblTime.setText(Util.timeToString(_time));
        enabled = true;
        App.factor = 0f;
        App.show = true;
    }

    @Override
    public void show() {
        App.showBanner();
        // Leaves the moves and time text unchanged; with solution set, onRender never draws those
        // labels.
        solution = true;
        enabled = true;
        App.factor = 0f;
        App.show = true;
    }

    @Override
    public void hide() {
        // Clears the shared App flag and factor but keeps enabled, so the panel keeps ticking and
        // drawing. disappear is the call that sets enabled to false.
        App.hideBanner();
        App.show = false;
        App.factor = 0f;
    }

    /**
     * Only positions change. Rows tighten to 50 units apart (y 45, 95), and the buttons move to y
     * s(200), with retry at x s(100) and next at s(320). The puzzle bitmaps drawn in onRender
     * follow isPortrait, not anything set here.
     */
    public void setLandscape() {
        this.lblTitle.setX(Game.mBufferCW - LayoutUtils.s(50));
        this.lblTitle.setY(LayoutUtils.s(0));
        this.lblMovesTitle.setX(LayoutUtils.s(100));
        this.lblMovesTitle.setY(LayoutUtils.s(45));
        this.lblMoves.setX(LayoutUtils.s(280));
        this.lblMoves.setY(LayoutUtils.s(45));
        this.lblTimeTitle.setX(LayoutUtils.s(100));
        this.lblTimeTitle.setY(LayoutUtils.s(95));
        this.lblTime.setX(LayoutUtils.s(280));
        this.lblTime.setY(LayoutUtils.s(95));
        this.btnNext.setX(LayoutUtils.s(320));
        this.btnNext.setY(LayoutUtils.s(200));
        this.btnRetry.setX(LayoutUtils.s(100));
        this.btnRetry.setY(LayoutUtils.s(200));
    }

    /**
     * Hides the banner and stops updates and drawing, but leaves App.show and App.factor as they
     * were; hide is the call that resets those.
     */
    public void disappear() {
        App.hideBanner();
        enabled = false;
    }
}
