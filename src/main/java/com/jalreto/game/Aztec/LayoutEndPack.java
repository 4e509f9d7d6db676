/*
 * Drives the end-of-pack overlay: a victory title, the picture for the pack just completed, a rate
 * button, and two square buttons for the puzzle and for going on. The constructor lays out
 * portrait positions and records the orientation in isPortrait. In landscape it calls setLandscape
 * to move the widgets, and onRender later reads isPortrait to choose the picture's Y. While
 * enabled is true, onAction runs App.onActionLayout and each widget's update, and onRender draws a
 * tinted backdrop before everything else. show turns the layout on, resets App.factor and shows
 * the banner; hide removes the banner and resets App.show and App.factor.
 */
package com.jalreto.game.Aztec;

import android.graphics.Color;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;

/** Represents the screen displayed at the end of a pack. */
public final class LayoutEndPack extends GameObject {

    /** <code>true</code> if this layout is in portrait mode. */
    private boolean isPortrait;
    
    public LayoutEndPack() {
        // The title is centred on the buffer: left edge at mBufferCW - s(50) with width s(100).
        lblTitle.setX(Game.mBufferCW - LayoutUtils.s(50));
        lblTitle.setY(LayoutUtils.s(50));
        lblTitle.setW(LayoutUtils.s(100));
        lblTitle.setH(LayoutUtils.s(48));
        lblTitle.setColor(App.GREEN);
        lblTitle.getPainter().setStrokeWidth(3);
        lblTitle.getPainter().setStrokeColor(App.GREEN_STROKE);
        lblTitle.setSize(LayoutUtils.s(36));
        lblTitle.setText(R.string.res_victory);
        
        btnRate = new UIFadeButton();
        btnRate.setX(Game.mBufferCW - LayoutUtils.s(148));
        btnRate.setY(LayoutUtils.s(260));
        btnRate.setW(LayoutUtils.s(296));
        btnRate.setH(LayoutUtils.s(76));
        btnRate.setTextSize(LayoutUtils.s(28));
        btnRate.setBackgrounds(getBitmap(K.GFX_UI_BTN_NORMAL), getBitmap(K.GFX_UI_BTN_NORMAL), null, null);
        btnRate.setNinePatch(false);
        btnRate.setText(R.string.res_rate);
        btnRate.setSound(Game.getSound(K.SFX_CLICK));
        
        btnNext = new UIFadeButton();
        btnNext.setX(LayoutUtils.s(230));
        btnNext.setY(LayoutUtils.s(350));
        btnNext.setW(LayoutUtils.s(56));
        btnNext.setH(LayoutUtils.s(56));
        btnNext.setBackgrounds(getBitmap(K.GFX_UI_BTN_NEXT_OFF), getBitmap(K.GFX_UI_BTN_NEXT_ON), getBitmap(K.GFX_UI_BTN_NEXT_ON), null);
        btnNext.setNinePatch(false);
        btnNext.setText(null);
        btnNext.setSound(Game.getSound(K.SFX_CLICK));
        
        btnPuzzle = new UIFadeButton();
        btnPuzzle.setX(LayoutUtils.s(20));
        btnPuzzle.setY(LayoutUtils.s(350));
        btnPuzzle.setW(LayoutUtils.s(56));
        btnPuzzle.setH(LayoutUtils.s(56));
        btnPuzzle.setBackgrounds(getBitmap(K.GFX_UI_BTN_PUZZLE_OFF), getBitmap(K.GFX_UI_BTN_PUZZLE_ON), getBitmap(K.GFX_UI_BTN_PUZZLE_ON), null);
        btnPuzzle.setNinePatch(false);
        btnPuzzle.setText(null);
        btnPuzzle.setSound(Game.getSound(K.SFX_CLICK));
        
        // 1 = landscape
        if (Game.getOrientation() == 1) {
            // isPortrait is private and set only here, so the picture offset chosen in onRender
            // stays the one picked at construction.
            isPortrait = false;
            setLandscape();
        } else {
            isPortrait = true;
        }
    }
    
    @Override
    public void onAction() {
        if (enabled) {
            App.onActionLayout();
            lblTitle.onAction();
            btnRate.onAction();
            btnPuzzle.onAction();
            btnNext.onAction();
        }
    }
    
    @Override
    public void onRender() {
        if (enabled) {
            // Alpha follows the shared App.factor: 0 gives a transparent backdrop, 1 gives 204 and
            // 0.5 gives (int)102. The picture is then drawn at mBufferCW - s(50), at Y s(120) in
            // portrait or s(60) in landscape. Its index goes through puzzle_position; for example,
            // with l 0 and p 3 it reads puzzle_position[2].
            Game.drawColor(Color.argb((int)(App.factor * 204), 150, 255, 227));
            lblTitle.onRender();
            // The pack just finished: p has already moved on to the next pack (l back at 0),
            // except after the last one, where l is still 24.
            Game.drawBitmap(Game.getBitmap(App.puzzle_items[App.puzzle_position[(StagePlay.l == 0 ? StagePlay.p - 1 : StagePlay.p)]]),
                Game.mBufferCW - LayoutUtils.s(50), LayoutUtils.s(isPortrait ? 120 : 60));
            btnRate.onRender();
            btnPuzzle.onRender();
            btnNext.onRender();
        }
    }
    
    @Override
    public void show() {
        // Repeated calls while enabled do nothing, so the banner and the factor reset happen once
        // per showing.
        if (!enabled) {
            App.showBanner();
            App.show = true;
            App.factor = 0.0f;
            enabled = true;
        }
    }
    
    @Override
    public void hide() {
        App.hideBanner();
        App.show = false;
        App.factor = 0;
    }
    
    /** Set this interface to its Landscape version. */
    public void setLandscape() {
        lblTitle.setX(Game.mBufferCW - LayoutUtils.s(50));
        lblTitle.setY(0);
        
        // In landscape both square buttons drop their Y from s(350) to s(200) and spread apart:
        // puzzle stays at X s(20) while next moves from s(230) to s(390). The rate button rises
        // from s(260) to s(190).
        btnNext.setX(LayoutUtils.s(390));
        btnNext.setY(LayoutUtils.s(200));
        
        btnPuzzle.setX(LayoutUtils.s(20));
        btnPuzzle.setY(LayoutUtils.s(200));
        
        btnRate.setY(LayoutUtils.s(190));
    }
    
    /** The button used to rate the application. */
    public UIFadeButton btnRate;
    /** The puzzle button. */
    public UIFadeButton btnPuzzle;
    /** The button used to go to the next level. */
    public UIFadeButton btnNext;
    /** The title label. */
    public UIFadeLabel lblTitle = new UIFadeLabel();
}
