/*
 * Builds and drives a full-screen win overlay made of a title label and three stacked wide
 * buttons, all placed relative to the horizontal buffer centre Game.mBufferCW. The constructor
 * lays the widgets out in portrait coordinates. In landscape it then calls setLandscape, which
 * overrides only the vertical positions and the title placement. While enabled is true, onAction
 * runs App.onActionLayout and then each widget's update, and onRender tints the whole buffer
 * before drawing the widgets. show and hide switch enabled together with the banner, and show also
 * resets the shared App fields nextStage, factor and show.
 */
package com.jalreto.game.Aztec;

import android.graphics.Color;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;

public final class LayoutEndGame extends GameObject {
    
    public LayoutEndGame() {
        // lblTitle is created by its field initializer, which Java runs before this constructor
        // body, so it already exists here; the three buttons are created below.
        lblTitle.setX(Game.mBufferCW - LayoutUtils.s(30));
        lblTitle.setY(LayoutUtils.s(60));
        lblTitle.setW(LayoutUtils.s(60));
        lblTitle.setH(LayoutUtils.s(48));
        lblTitle.setColor(App.GREEN);
        lblTitle.getPainter().setStrokeWidth(5);
        lblTitle.getPainter().setStrokeColor(App.GREEN_STROKE);
        lblTitle.setSize(LayoutUtils.s(36));
        lblTitle.setText(R.string.res_win);
        lblTitle.setHorizontalAlign((byte) 0);
        
        btnWallpaper = new UIFadeButton();
        btnWallpaper.setX(Game.mBufferCW - LayoutUtils.s(148));
        btnWallpaper.setY(LayoutUtils.s(140));
        btnWallpaper.setW(LayoutUtils.s(300));
        btnWallpaper.setH(LayoutUtils.s(80));
        btnWallpaper.setTextSize(LayoutUtils.s(28));
        btnWallpaper.setBackgrounds(getBitmap(K.GFX_UI_BTN_NORMAL), null, null,null);
        btnWallpaper.setNinePatch(false);
        btnWallpaper.setText(R.string.res_wallpaper);
        
        btnRate = new UIFadeButton();
        btnRate.setX(Game.mBufferCW - LayoutUtils.s(148));
        btnRate.setY(LayoutUtils.s(245));
        btnRate.setW(LayoutUtils.s(300));
        btnRate.setH(LayoutUtils.s(80));
        btnRate.setTextSize(LayoutUtils.s(28));
        btnRate.setBackgrounds(getBitmap(K.GFX_UI_BTN_NORMAL), null, null,null);
        btnRate.setNinePatch(false);
        btnRate.setText(R.string.res_rate);
        
        btnShare = new UIFadeButton();
        btnShare.setX(Game.mBufferCW - LayoutUtils.s(148));
        btnShare.setY(LayoutUtils.s(350));
        btnShare.setW(LayoutUtils.s(300));
        btnShare.setH(LayoutUtils.s(80));
        btnShare.setTextSize(LayoutUtils.s(28));
        btnShare.setBackgrounds(getBitmap(K.GFX_UI_BTN_NORMAL), null, null,null);
        btnShare.setNinePatch(false);
        btnShare.setText(R.string.res_share);
        
        // 1 = landscape
        if (Game.getOrientation() == 1) {
            setLandscape();
        }
    }
    
    @Override
    public void onAction() {
        if (enabled) {
            App.onActionLayout();
            lblTitle.onAction();
            btnWallpaper.onAction();
            btnRate.onAction();
            btnShare.onAction();
        }
    }
    
    @Override
    public void onRender() {
        if (enabled) {
            // The tint alpha is fixed at 150 and does not follow App.factor.
            Game.drawColor(Color.argb(150, 255, 252, 209));
            lblTitle.onRender();
            btnWallpaper.onRender();
            btnRate.onRender();
            btnShare.onRender();
        }
    }
       
    /** Show this form. */
    @Override
    public void show() {
        // The guard keeps a repeated show from showing the banner again or resetting App.factor to
        // 0 while the overlay is already up.
        if (!enabled) {
            App.showBanner();
            App.nextStage = -1;
            App.factor = 0.0f;
            App.show = true;
            enabled = true;
        }
    }
    
    /** Hide this form. */
    @Override
    public void hide() {
        if (enabled) {
            App.hideBanner();
            enabled = false;
        }
    }
    
    /** Set this interface to the Landscape version */
    public void setLandscape() {
        lblTitle.setX(Game.mBufferCW - LayoutUtils.s(30));
        lblTitle.setY(LayoutUtils.s(0));
        
        // Each button moves up by s(75) from its portrait Y (140, 245 and 350 become 65, 170 and
        // 275), so the s(105) spacing between them is kept.
        btnWallpaper.setY(LayoutUtils.s(65));
        btnRate.setY(LayoutUtils.s(170));
        btnShare.setY(LayoutUtils.s(275));
    }
    
    /** The title label. */
    public UIFadeLabel lblTitle = new UIFadeLabel();
    /** The button used to set the wallpaper. */
    public UIFadeButton btnWallpaper;
    /** The button used to rate the application. */
    public UIFadeButton btnRate;
    /** The button used to share the application. */
    public UIFadeButton btnShare;
}
