/*
 * Builds and drives the end-of-round panel for arcade play: a tinted overlay with a title, three
 * caption/value rows for moves, time and total score, and three difficulty buttons. The
 * constructor lays everything out in portrait coordinates scaled by LayoutUtils.s, then moves the
 * widgets with setLandscape when Game.getOrientation() returns 1. Nothing is updated or drawn
 * until show fills the value labels and sets enabled. After that, onAction and onRender forward to
 * every child in a fixed order. show and hide share App.factor, App.show and the banner with the
 * rest of the game.
 */
package com.jalreto.game.Aztec;

import android.graphics.Color;

import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;

public final class LayoutWinArcade extends GameObject {
    private UIFadeLabel lblTitle;
    /**
     * Captions use x s(30) with alignment 1 and take fixed text from string resources. Values use
     * x s(200) with alignment 2, and their text is only set in show.
     */
    private UIFadeLabel lblMovesTitle;
    private UIFadeLabel lblMoves;
    private UIFadeLabel lblTimeTitle;
    private UIFadeLabel lblTime;
    private UIFadeLabel lblTotalScoreTitle;
    private UIFadeLabel lblTotalScore;
    /**
     * These are public and receive only onAction and onRender here, so any reaction to a press
     * lives in the code that holds this layout.
     */
    public Button btnEasy;
    public Button btnMedium;
    public Button btnHard;

    public LayoutWinArcade() {
        enabled = false;

        this.lblTitle = new UIFadeLabel();
        // Offsetting by s(50), half the s(100) width, centres the title box on Game.mBufferCW.
        // setLandscape keeps this x and changes only y.
        this.lblTitle.setX(Game.mBufferCW - LayoutUtils.s(50));
        this.lblTitle.setY(LayoutUtils.s(50));
        this.lblTitle.setW(LayoutUtils.s(100));
        this.lblTitle.setH(LayoutUtils.s(48));
        this.lblTitle.setColor(App.GREEN);
        // Stroke width 5 is passed unscaled, unlike every position and size, so the outline has
        // the same pixel width on every screen.
        this.lblTitle.getPainter().setStrokeWidth(5);
        this.lblTitle.getPainter().setStrokeColor(App.GREEN_STROKE);
        this.lblTitle.setSize(LayoutUtils.s(36));
        this.lblTitle.setText(R.string.res_good_job);

        this.lblMovesTitle = new UIFadeLabel();
        this.lblMovesTitle.setX(LayoutUtils.s(30));
        // Portrait rows are 80 scaled units apart (y 120, 200, 280), and each caption shares its y
        // with its value so the two line up.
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
        this.lblTimeTitle.setY(LayoutUtils.s(200));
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
        this.lblTime.setY(LayoutUtils.s(200));
        this.lblTime.setW(LayoutUtils.s(100));
        this.lblTime.setH(LayoutUtils.s(48));
        this.lblTime.setColor(App.YELLOW_PALE);
        this.lblTime.getPainter().setStrokeWidth(5);
        this.lblTime.getPainter().setStrokeColor(App.BROWN_STROKE);
        this.lblTime.setSize(LayoutUtils.s(32));
        this.lblTime.setHorizontalAlign((byte) 2);

        this.lblTotalScoreTitle = new UIFadeLabel();
        this.lblTotalScoreTitle.setX(LayoutUtils.s(30));
        this.lblTotalScoreTitle.setY(LayoutUtils.s(280));
        this.lblTotalScoreTitle.setW(LayoutUtils.s(100));
        this.lblTotalScoreTitle.setH(LayoutUtils.s(48));
        this.lblTotalScoreTitle.setColor(App.YELLOW);
        this.lblTotalScoreTitle.getPainter().setStrokeWidth(5);
        this.lblTotalScoreTitle.getPainter().setStrokeColor(App.BROWN_STROKE);
        this.lblTotalScoreTitle.setSize(LayoutUtils.s(32));
        this.lblTotalScoreTitle.setText(R.string.res_total_score);
        this.lblTotalScoreTitle.setHorizontalAlign((byte) 1);

        this.lblTotalScore = new UIFadeLabel();
        this.lblTotalScore.setX(LayoutUtils.s(200));
        this.lblTotalScore.setY(LayoutUtils.s(280));
        this.lblTotalScore.setW(LayoutUtils.s(100));
        this.lblTotalScore.setH(LayoutUtils.s(48));
        this.lblTotalScore.setColor(App.YELLOW);
        this.lblTotalScore.getPainter().setStrokeWidth(5);
        this.lblTotalScore.getPainter().setStrokeColor(App.BROWN_STROKE);
        this.lblTotalScore.setSize(LayoutUtils.s(32));
        this.lblTotalScore.setHorizontalAlign((byte) 2);

        // All three buttons share width s(100), height s(80) and y s(350), each with one text-free
        // bitmap. Only x differs: easy is measured from the left edge, medium from Game.mBufferCW
        // and hard from Game.mBufferWidth, so the hard button's left side sits s(95) in from the
        // buffer's right edge.
        this.btnEasy = new Button(LayoutUtils.s(30), LayoutUtils.s(350), LayoutUtils.s(100),
                LayoutUtils.s(80), false, null, null, Game.getBitmap(K.GFX_UI_BTN_EASY_NOTEXT), null, null);
        this.btnEasy.setTextSize(LayoutUtils.s(28));
        this.btnEasy.setNinePatch(false);
        this.btnEasy.setSound(Game.getSound(K.SFX_CLICK));

        this.btnMedium = new Button(Game.mBufferCW - LayoutUtils.s(36), LayoutUtils.s(350),
                LayoutUtils.s(100), LayoutUtils.s(80), false, null, null, Game.getBitmap(K.GFX_UI_BTN_MEDIUM_NOTEXT), null,
                null);
        this.btnMedium.setTextSize(LayoutUtils.s(28));
        this.btnMedium.setNinePatch(false);
        this.btnMedium.setSound(Game.getSound(K.SFX_CLICK));

        this.btnHard = new Button(Game.mBufferWidth - LayoutUtils.s(95), LayoutUtils.s(350),
                LayoutUtils.s(100), LayoutUtils.s(80), false, null, null, Game.getBitmap(K.GFX_UI_BTN_HARD_NOTEXT), null, null);
        this.btnHard.setTextSize(LayoutUtils.s(28));
        this.btnHard.setNinePatch(false);
        this.btnHard.setSound(Game.getSound(K.SFX_CLICK));

        // orientation 1 is landscape
        if (Game.getOrientation() == 1)
            setLandscape();
    }

    @Override
    public void onAction() {
        // App.onActionLayout runs first on each enabled tick, then every child. While disabled,
        // nothing is updated at all.
        if (enabled) {
            App.onActionLayout();
            lblTitle.onAction();
            lblMovesTitle.onAction();
            lblMoves.onAction();
            lblTimeTitle.onAction();
            lblTime.onAction();
            lblTotalScoreTitle.onAction();
            lblTotalScore.onAction();
            btnEasy.onAction();
            btnMedium.onAction();
            btnHard.onAction();
        }
    }

    @Override
    public void onRender() {
        if (enabled) {
            // overlaying aspect by 80%
            Game.drawColor(Color.argb((int) (204 * App.factor), 150, 255, 227));

            lblTitle.onRender();
            lblMovesTitle.onRender();
            lblMoves.onRender();
            lblTimeTitle.onRender();
            lblTime.onRender();
            lblTotalScoreTitle.onRender();
            lblTotalScore.onRender();
            btnEasy.onRender();
            btnMedium.onRender();
            btnHard.onRender();
        }
    }

    /**
     * Takes time then moves, the reverse of LayoutWinChallenge.show. The total is read from
     * App.scoreArcade at the moment of the call, so a later score change is shown only after show
     * runs again.
     */
    public void show(long time, int moves) {
        App.showBanner();
        enabled = true;
        // Resetting App.factor makes the overlay alpha start from 0 each time the panel opens.
        App.factor = 0f;
        App.show = true;
        lblTime.setText(Util.timeToString(time));
        lblMoves.setText(String.valueOf(moves));
        lblTotalScore.setText(String.valueOf(App.scoreArcade));
    }

    @Override
    public void hide() {
        // Clears the shared flag and factor but leaves enabled as it is, so onAction and onRender
        // keep forwarding to the children after this call.
        App.hideBanner();
        App.show = false;
        App.factor = 0f;
    }

    /**
     * Only positions change; widths, heights and text sizes keep their portrait values. Rows
     * tighten to 60 units apart (y 45, 105, 165), the title moves to y 0 and the buttons to y
     * s(210). btnHard now uses a fixed x of s(310) instead of an offset from Game.mBufferWidth.
     */
    public void setLandscape() {
        this.lblTitle.setX(Game.mBufferCW - LayoutUtils.s(50));
        this.lblTitle.setY(LayoutUtils.s(0));
        this.lblMovesTitle.setX(LayoutUtils.s(100));
        this.lblMovesTitle.setY(LayoutUtils.s(45));
        this.lblMoves.setX(LayoutUtils.s(280));
        this.lblMoves.setY(LayoutUtils.s(45));
        this.lblTimeTitle.setX(LayoutUtils.s(100));
        this.lblTimeTitle.setY(LayoutUtils.s(105));
        this.lblTime.setX(LayoutUtils.s(280));
        this.lblTime.setY(LayoutUtils.s(105));
        this.lblTotalScoreTitle.setX(LayoutUtils.s(100));
        this.lblTotalScoreTitle.setY(LayoutUtils.s(165));
        this.lblTotalScore.setX(LayoutUtils.s(280));
        this.lblTotalScore.setY(LayoutUtils.s(165));
        this.btnEasy.setX(LayoutUtils.s(100));
        this.btnEasy.setY(LayoutUtils.s(210));
        this.btnMedium.setX(Game.mBufferCW - LayoutUtils.s(36));
        this.btnMedium.setY(LayoutUtils.s(210));
        this.btnHard.setX(LayoutUtils.s(310));
        this.btnHard.setY(LayoutUtils.s(210));
    }

}
