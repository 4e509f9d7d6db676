/*
 * Scrolling end-of-game credits screen. The constructor lays out a title, five text labels and a
 * start position for a picture. show() arms the screen and resets the fade state shared through
 * App.show and App.factor. Each onAction() tick moves everything upward at a steadily growing
 * speed; once that speed passes a threshold, the screen hides itself and shows
 * StagePuzzle.layoutEndGame. onRender() draws a translucent overlay, the labels and the picture,
 * and only while enabled.
 */
package com.jalreto.game.Aztec;

import android.graphics.Color;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;

public final class LayoutCredits extends GameObject {
    public UIFadeLabel lblTitle;
    public UIFadeLabel lblCredits1;
    public UIFadeLabel lblCredits2;
    public UIFadeLabel lblCredits3;
    public UIFadeLabel lblCredits4;
    public UIFadeLabel lblCredits5;
    /**
     * Per-tick vertical offset. It starts at 0 and falls by 0.01 on each enabled onAction() call;
     * negative values move content up, and passing -4.5 ends the credits.
     */
    private float deltaY;
    /**
     * Top edge of the happy-end bitmap, tracked separately because it is drawn directly in
     * onRender() rather than through a label.
     */
    private float happyEndY;
    
    public LayoutCredits() {
        this.lblTitle = new UIFadeLabel();
        // An x of CW minus 30 scaled units with a width of 60 puts the title box evenly around
        // Game.mBufferCW.
        this.lblTitle.setX(Game.mBufferCW - LayoutUtils.s(30));
        this.lblTitle.setY(LayoutUtils.s(60));
        this.lblTitle.setW(LayoutUtils.s(60));
        this.lblTitle.setH(LayoutUtils.s(48));
        this.lblTitle.setSize(LayoutUtils.s(36));
        this.lblTitle.setText(R.string.res_win);
        this.lblTitle.setHorizontalAlign((byte) 0);
        this.lblTitle.setColor(App.GREEN);
        this.lblTitle.getPainter().setStrokeWidth(5.0f);
        this.lblTitle.getPainter().setStrokeColor(App.GREEN_STROKE);
        this.lblCredits1 = new UIFadeLabel();
        this.lblCredits1.setX(LayoutUtils.s(10));
        this.lblCredits1.setY(LayoutUtils.s(160));
        this.lblCredits1.setW(Game.mBufferWidth - LayoutUtils.s(20));
        this.lblCredits1.setH(LayoutUtils.s(48));
        this.lblCredits1.setColor(Color.WHITE);
        this.lblCredits1.getPainter().setStrokeWidth(5.0f);
        this.lblCredits1.getPainter().setStrokeColor(Color.BLACK);
        this.lblCredits1.setSize(LayoutUtils.s(48));
        this.lblCredits1.setSize(LayoutUtils.s(24));
        this.lblCredits1.setText(R.string.res_credits_1);
        this.lblCredits1.setHorizontalAlign((byte) 1);
        this.lblCredits1.setWordWrap(true);
        this.lblCredits2 = new UIFadeLabel();
        this.lblCredits2.setX(LayoutUtils.s(10));
        this.lblCredits2.setY(LayoutUtils.s(220));
        this.lblCredits2.setW(Game.mBufferWidth - LayoutUtils.s(20));
        this.lblCredits2.setH(LayoutUtils.s(48));
        this.lblCredits2.setColor(Color.WHITE);
        this.lblCredits2.getPainter().setStrokeWidth(5.0f);
        this.lblCredits2.getPainter().setStrokeColor(Color.BLACK);
        this.lblCredits2.setSize(LayoutUtils.s(48));
        this.lblCredits2.setSize(LayoutUtils.s(24));
        this.lblCredits2.setText(R.string.res_credits_2);
        this.lblCredits2.setHorizontalAlign((byte) 1);
        this.lblCredits2.setWordWrap(true);
        this.lblCredits3 = new UIFadeLabel();
        this.lblCredits3.setX(LayoutUtils.s(10));
        this.lblCredits3.setY(LayoutUtils.s(320));
        this.lblCredits3.setW(Game.mBufferWidth - LayoutUtils.s(20));
        this.lblCredits3.setH(LayoutUtils.s(48));
        this.lblCredits3.setColor(Color.WHITE);
        this.lblCredits3.getPainter().setStrokeWidth(5.0f);
        this.lblCredits3.getPainter().setStrokeColor(Color.BLACK);
        this.lblCredits3.setSize(LayoutUtils.s(24));
        // Fills the {0} to {3} placeholders of the resource text with App.creditsGames, the hours
        // and minutes Util derives from App.creditsTime, and App.creditsMoves; the values are read
        // once, here in the constructor.
        this.lblCredits3.setText(Game.getResString(R.string.res_credits_3).replace("{0}", String.valueOf(App.creditsGames)).replace("{1}", String.valueOf(Util.getHours(App.creditsTime))).replace("{2}", String.valueOf(Util.getMinutes(App.creditsTime))).replace("{3}", String.valueOf(App.creditsMoves)));
        this.lblCredits3.setHorizontalAlign((byte) 1);
        this.lblCredits3.setWordWrap(true);
        this.lblCredits4 = new UIFadeLabel();
        this.lblCredits4.setX(LayoutUtils.s(10));
        this.lblCredits4.setY(LayoutUtils.s(415));
        this.lblCredits4.setW(Game.mBufferWidth - LayoutUtils.s(20));
        this.lblCredits4.setH(LayoutUtils.s(48));
        this.lblCredits4.setColor(Color.WHITE);
        this.lblCredits4.getPainter().setStrokeWidth(5.0f);
        this.lblCredits4.getPainter().setStrokeColor(Color.BLACK);
        this.lblCredits4.setSize(LayoutUtils.s(24));
        this.lblCredits4.setText(R.string.res_credits_4);
        this.lblCredits4.setHorizontalAlign((byte) 1);
        this.lblCredits4.setWordWrap(true);
        this.lblCredits5 = new UIFadeLabel();
        this.lblCredits5.setX(LayoutUtils.s(10));
        this.lblCredits5.setY(LayoutUtils.s(460));
        this.lblCredits5.setW(Game.mBufferWidth - LayoutUtils.s(20));
        this.lblCredits5.setH(LayoutUtils.s(48));
        this.lblCredits5.setColor(Color.WHITE);
        this.lblCredits5.getPainter().setStrokeWidth(5.0f);
        this.lblCredits5.getPainter().setStrokeColor(Color.BLACK);
        this.lblCredits5.setSize(LayoutUtils.s(24));
        this.lblCredits5.setText(R.string.res_credits_5);
        this.lblCredits5.setHorizontalAlign((byte) 1);
        this.lblCredits5.setWordWrap(true);
        // The picture starts at scaled y 520, below the last label at 460, and scrolls with the
        // labels.
        this.happyEndY = LayoutUtils.s(520);
        // Stays inert until show() is called; onAction() and onRender() both check this flag.
        this.enabled = false;
        this.deltaY = 0.0f;
        // An orientation value of 1 switches the title to the placement in setLandscape().
        if (Game.getOrientation() == 1) {
            setLandscape();
        }
    }

    @Override
    public void onAction() {
        if (this.enabled) {
            App.onActionLayout();
            // Alpha is App.factor scaled to 0–255 and truncated; for example, a factor of 0.5
            // gives 127. Only the title fades this way.
            this.lblTitle.setAlpha((int) (App.factor * 255.0f));
            this.lblTitle.onAction();
            // Each label moves by deltaY before it is decremented, so the first tick moves nothing
            // and tick k moves by about -0.01k.
            this.lblTitle.setY(this.lblTitle.getY() + this.deltaY);
            this.lblCredits1.setY(this.lblCredits1.getY() + this.deltaY);
            this.lblCredits2.setY(this.lblCredits2.getY() + this.deltaY);
            this.lblCredits3.setY(this.lblCredits3.getY() + this.deltaY);
            this.lblCredits4.setY(this.lblCredits4.getY() + this.deltaY);
            this.lblCredits5.setY(this.lblCredits5.getY() + this.deltaY);
            this.deltaY -= 0.01f;
            // The picture uses the already-decremented speed, so it moves 0.01 units per tick
            // further than the labels.
            this.happyEndY += this.deltaY;
            this.lblCredits1.onAction();
            this.lblCredits2.onAction();
            this.lblCredits3.onAction();
            this.lblCredits4.onAction();
            this.lblCredits5.onAction();
            // deltaY drops below -4.5 after about 450 ticks; summing 0.01k over those ticks moves
            // the labels roughly 1015 buffer units upward before the hand-off.
            if (this.deltaY < -4.5f) {
                // hide() clears this screen's enabled flag and App.show before the end-game layout
                // is shown.
                hide();
                StagePuzzle.layoutEndGame.show();
            }
        }
    }

    @Override
    public void onRender() {
        if (this.enabled) {
            // Alpha 150 of 255 lays a translucent tint over whatever was drawn before this layout.
            Game.drawColor(Color.argb(150, 255, 252, 209));
            this.lblTitle.onRender();
            this.lblCredits1.onRender();
            this.lblCredits2.onRender();
            this.lblCredits3.onRender();
            this.lblCredits4.onRender();
            this.lblCredits5.onRender();
            // Drawn last so the picture sits over the labels; x is 144 scaled units left of
            // Game.mBufferCW.
            Game.drawBitmap(Game.getBitmap(K.GFX_UI_HAPPYEND), Game.mBufferCW - LayoutUtils.s(144), this.happyEndY);
        }
    }

    @Override
    public void show() {
        // Guarded so that a repeat call while visible does not restart the scroll speed or the
        // fade.
        if (!this.enabled) {
            this.deltaY = 0.0f;
            App.showBanner();
            // Zeroing App.factor restarts the title fade from fully transparent.
            App.factor = 0.0f;
            App.show = true;
            this.enabled = true;
        }
    }

    @Override
    public void hide() {
        // Only acts when visible, so a second hide() leaves App's banner and flags untouched.
        if (this.enabled) {
            App.hideBanner();
            App.show = false;
            App.factor = 0.0f;
            this.enabled = false;
        }
    }

    /**
     * Moves only the title, to the top edge; the credit labels keep their constructor positions.
     */
    public void setLandscape() {
        this.lblTitle.setX(Game.mBufferCW - LayoutUtils.s(30));
        this.lblTitle.setY(LayoutUtils.s(0));
    }
}
