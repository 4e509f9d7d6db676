/*
 * Difficulty selection screen: a title and three stacked buttons over the home background.
 * onEnter() must run before onAction() or onRender(), because it creates all four widgets those
 * methods use. show() and hide() toggle the enabled flag that both per-frame methods check, and
 * update the shared App.show and App.factor state. When the orientation value is 1, setLandscape()
 * moves every widget higher up.
 */
package com.jalreto.game.Aztec;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;

public final class LayoutDifficulty extends GameObject {
    public UIFadeButton BtnEasy;
    public UIFadeButton BtnMedium;
    public UIFadeButton BtnHard;
    public UIFadeLabel lblTitle;

    /**
     * Builds all widgets anew on each call, replacing any created earlier.
     */
    public void onEnter() {
        this.lblTitle = new UIFadeLabel();
        // An x of CW minus 50 with a width of 100 centres the title on Game.mBufferCW.
        this.lblTitle.setX(Game.mBufferCW - LayoutUtils.s(50));
        this.lblTitle.setY(LayoutUtils.s(50));
        this.lblTitle.setW(LayoutUtils.s(100));
        this.lblTitle.setH(LayoutUtils.s(48));
        this.lblTitle.setColor(App.YELLOW);
        this.lblTitle.getPainter().setStrokeWidth(3.0f);
        this.lblTitle.getPainter().setStrokeColor(App.YELLOW_STROKE);
        this.lblTitle.setSize(LayoutUtils.s(48));
        this.lblTitle.setText(R.string.res_arcade);
        this.lblTitle.setHorizontalAlign((byte) 0);
        this.BtnEasy = new UIFadeButton(-14515378, -13518765);
        // Buttons are 296 wide at CW minus 148, so they are centred. They sit 80 units apart (160,
        // 240, 320) with a height of 76, leaving a 4-unit gap between them.
        this.BtnEasy.setX(Game.mBufferCW - LayoutUtils.s(148));
        this.BtnEasy.setY(LayoutUtils.s(160));
        this.BtnEasy.setW(LayoutUtils.s(296));
        this.BtnEasy.setH(LayoutUtils.s(76));
        this.BtnEasy.setTextSize(LayoutUtils.s(32));
        this.BtnEasy.setBackgrounds(getBitmap(K.GFX_UI_BTN_EASY), null, null, null);
        this.BtnEasy.setNinePatch(false);
        this.BtnEasy.setText(R.string.res_easy);
        this.BtnEasy.setSound(Game.getSound(K.SFX_CLICK));
        this.BtnMedium = new UIFadeButton(-1086162, -681941);
        this.BtnMedium.setX(Game.mBufferCW - LayoutUtils.s(148));
        this.BtnMedium.setY(LayoutUtils.s(240));
        this.BtnMedium.setW(LayoutUtils.s(296));
        this.BtnMedium.setH(LayoutUtils.s(76));
        this.BtnMedium.setTextSize(LayoutUtils.s(28));
        this.BtnMedium.setBackgrounds(getBitmap(K.GFX_UI_BTN_MEDIUM), null, null, null);
        this.BtnMedium.setNinePatch(false);
        this.BtnMedium.setText(R.string.res_medium);
        this.BtnMedium.setSound(Game.getSound(K.SFX_CLICK));
        this.BtnHard = new UIFadeButton(-3130068, -1024725);
        this.BtnHard.setX(Game.mBufferCW - LayoutUtils.s(148));
        this.BtnHard.setY(LayoutUtils.s(320));
        this.BtnHard.setW(LayoutUtils.s(296));
        this.BtnHard.setH(LayoutUtils.s(76));
        this.BtnHard.setTextSize(LayoutUtils.s(28));
        this.BtnHard.setBackgrounds(getBitmap(K.GFX_UI_BTN_HARD), null, null, null);
        this.BtnHard.setNinePatch(false);
        this.BtnHard.setText(R.string.res_hard);
        this.BtnHard.setSound(Game.getSound(K.SFX_CLICK));
        if (Game.getOrientation() == 1) {
            setLandscape();
        }
    }

    @Override
    public void onAction() {
        // Does nothing while disabled; App.onActionLayout() runs before the widgets update each
        // tick.
        if (this.enabled) {
            App.onActionLayout();
            this.lblTitle.onAction();
            this.BtnEasy.onAction();
            this.BtnMedium.onAction();
            this.BtnHard.onAction();
        }
    }

    @Override
    public void onRender() {
        if (this.enabled) {
            Game.drawBitmap(Game.getBitmap(K.GFX_UI_BACKGROUND_HOME), 0, 0);
            this.lblTitle.onRender();
            this.BtnEasy.onRender();
            this.BtnMedium.onRender();
            this.BtnHard.onRender();
        }
    }

    @Override
    public void show() {
        // Unlike LayoutCredits.show(), this has no guard, so every call restarts the fade at
        // factor 0.
        App.factor = 0.0f;
        App.show = true;
        this.enabled = true;
    }

    @Override
    public void hide() {
        // App.factor is left as it is; the next show() resets it.
        App.show = false;
        this.enabled = false;
    }

    /**
     * Landscape keeps the 80-unit button spacing but starts the column at 50, lifting it by 110
     * units, and places the title near the top at 2.
     */
    public void setLandscape() {
        this.lblTitle.setX(Game.mBufferCW - LayoutUtils.s(50));
        this.lblTitle.setY(LayoutUtils.s(2));
        this.BtnEasy.setX(Game.mBufferCW - LayoutUtils.s(148));
        this.BtnEasy.setY(LayoutUtils.s(50));
        this.BtnMedium.setX(Game.mBufferCW - LayoutUtils.s(148));
        this.BtnMedium.setY(LayoutUtils.s(130));
        this.BtnHard.setX(Game.mBufferCW - LayoutUtils.s(148));
        this.BtnHard.setY(LayoutUtils.s(210));
    }
}
