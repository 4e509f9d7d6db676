/*
 * Drives the game-over overlay: a title, three rows that each pair a caption label with a value
 * label (total time, levels, best level), and a retry button. The constructor lays everything out
 * in portrait coordinates, and in landscape setLandscape repositions every widget. The value
 * labels get their text only in show(long, int), which formats the total with Util.timeToString,
 * prints the level count and reads the best result from App.maxLevelTimeAttack. While enabled is
 * true, onAction runs App.onActionLayout and updates each widget, and onRender draws a backdrop
 * whose alpha follows App.factor, then the labels and the button. hide removes the banner and
 * resets App.show and App.factor.
 */
package com.jalreto.game.Aztec;

import android.graphics.Color;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;

public final class LayoutGameOver extends GameObject {
    
    public LayoutGameOver() {
        // The title is centred on the buffer: left edge at mBufferCW - s(50) with width s(100).
        lblTitle.setX(Game.mBufferCW - LayoutUtils.s(50));
        lblTitle.setY(LayoutUtils.s(50));
        lblTitle.setW(LayoutUtils.s(100));
        lblTitle.setH(LayoutUtils.s(48));
        lblTitle.setColor(App.RED);
        lblTitle.getPainter().setStrokeWidth(3);
        lblTitle.getPainter().setStrokeColor(App.RED_STROKE);
        lblTitle.setSize(LayoutUtils.s(36));
        lblTitle.setText(R.string.res_game_over);
        
        lblTotalTimeTitle = new UIFadeLabel();
        lblTotalTimeTitle.setX(LayoutUtils.s(30));
        lblTotalTimeTitle.setY(LayoutUtils.s(120));
        lblTotalTimeTitle.setW(LayoutUtils.s(100));
        lblTotalTimeTitle.setH(LayoutUtils.s(48));
        lblTotalTimeTitle.setColor(Color.WHITE);
        lblTotalTimeTitle.setSize(LayoutUtils.s(32));
        lblTotalTimeTitle.setText(R.string.res_total_time);
        lblTotalTimeTitle.setHorizontalAlign((byte) 1);
        
        // Each value label shares its caption's Y but sits in a second column at X s(200). It has
        // no text until show(long, int) is called.
        lblTotalTime = new UIFadeLabel();
        lblTotalTime.setX(LayoutUtils.s(200));
        lblTotalTime.setY(LayoutUtils.s(120));
        lblTotalTime.setW(LayoutUtils.s(100));
        lblTotalTime.setH(LayoutUtils.s(48));
        lblTotalTime.setColor(Color.WHITE);
        lblTotalTime.setSize(LayoutUtils.s(32));
        lblTotalTime.setHorizontalAlign((byte) 2);
        
        lblLevelsTitle = new UIFadeLabel();
        lblLevelsTitle.setX(LayoutUtils.s(30));
        lblLevelsTitle.setY(LayoutUtils.s(180));
        lblLevelsTitle.setW(LayoutUtils.s(100));
        lblLevelsTitle.setH(LayoutUtils.s(48));
        lblLevelsTitle.setColor(Color.WHITE);
        lblLevelsTitle.setSize(LayoutUtils.s(32));
        lblLevelsTitle.setText(R.string.res_levels);
        lblLevelsTitle.setHorizontalAlign((byte) 1);
        
        lblLevels = new UIFadeLabel();
        lblLevels.setX(LayoutUtils.s(200));
        lblLevels.setY(LayoutUtils.s(180));
        lblLevels.setW(LayoutUtils.s(100));
        lblLevels.setH(LayoutUtils.s(48));
        lblLevels.setColor(Color.WHITE);
        lblLevels.setSize(LayoutUtils.s(32));
        lblLevels.setHorizontalAlign((byte) 2);
        
        lblBestLevelTitle = new UIFadeLabel();
        lblBestLevelTitle.setX(LayoutUtils.s(30));
        lblBestLevelTitle.setY(LayoutUtils.s(240));
        lblBestLevelTitle.setW(LayoutUtils.s(100));
        lblBestLevelTitle.setH(LayoutUtils.s(48));
        lblBestLevelTitle.setColor(Color.WHITE);
        lblBestLevelTitle.setSize(LayoutUtils.s(32));
        lblBestLevelTitle.setText(R.string.res_best_level);
        lblBestLevelTitle.setHorizontalAlign((byte) 1);
        
        lblBestLevel = new UIFadeLabel();
        lblBestLevel.setX(LayoutUtils.s(200));
        lblBestLevel.setY(LayoutUtils.s(240));
        lblBestLevel.setW(LayoutUtils.s(100));
        lblBestLevel.setH(LayoutUtils.s(48));
        lblBestLevel.setColor(Color.WHITE);
        lblBestLevel.setSize(LayoutUtils.s(32));
        lblBestLevel.setHorizontalAlign((byte) 2);
        
        btnRetry = new UIFadeButton();
        // The retry button is centred on the buffer: left edge at mBufferCW - s(36) with width
        // s(72).
        btnRetry.setX(Game.mBufferCW - LayoutUtils.s(36));
        btnRetry.setY(LayoutUtils.s(300));
        btnRetry.setW(LayoutUtils.s(72));
        btnRetry.setH(LayoutUtils.s(56));
        btnRetry.setBackgrounds(getBitmap(K.GFX_UI_BTN_RETRY_OFF), getBitmap(K.GFX_UI_BTN_RETRY_ON), getBitmap(K.GFX_UI_BTN_RETRY_ON), null);
        btnRetry.setNinePatch(false);
        btnRetry.setText(null);
        btnRetry.setSound(Game.getSound(K.SFX_CLICK));
        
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
            lblTotalTimeTitle.onAction();
            lblTotalTime.onAction();
            lblLevels.onAction();
            lblLevelsTitle.onAction();
            lblBestLevelTitle.onAction();
            lblBestLevel.onAction();
            btnRetry.onAction();
        }
    }
    
    @Override
    public void onRender() {
        if (enabled) {
            // Backdrop alpha is App.factor times 204, truncated; a factor of 0.25 gives 51. show
            // sets the factor to 0, so the backdrop starts fully transparent.
            Game.drawColor(Color.argb((int)(App.factor * 204), 255, 211, 186));
            lblTitle.onRender();
            lblTotalTimeTitle.onRender();
            lblTotalTime.onRender();
            lblLevelsTitle.onRender();
            lblLevels.onRender();
            lblBestLevelTitle.onRender();
            lblBestLevel.onRender();
            btnRetry.onRender();
        }
    }
    
    /**
     * Show the layout of the game over screen
     * 
     * @param total total time of the game.
     * @param levels number of levels.
     */
    public void show(long total, int levels) {
        // The guard keeps the game-over sound and the banner from repeating, and the labels from
        // being rewritten, while the overlay is already enabled.
        if (!enabled) {
            App.sndGameOver.play();
            App.showBanner();
            enabled = true;
            lblTotalTime.setText(Util.timeToString(total));
            // The level count is printed as given, with no range check; zero prints "0".
            lblLevels.setText(String.valueOf(levels));
            // The best level is read here rather than in the constructor, so the label shows
            // App.maxLevelTimeAttack as it stands when the overlay opens.
            lblBestLevel.setText(String.valueOf(App.maxLevelTimeAttack));
            App.factor = 0.0f;
            App.show = true;
        }
    }
    
    @Override
    public void hide() {
        App.hideBanner();
        App.show = false;
        App.factor = 0.0f;
    }
    
    /** Set this interface to its Landscape version. */
    public void setLandscape() {
        lblTitle.setX(Game.mBufferCW - LayoutUtils.s(50));
        lblTitle.setY(LayoutUtils.s(0));
        
        // The landscape rows keep the s(60) spacing but rise by s(75): portrait Y 120, 180 and 240
        // become 45, 105 and 165. Both columns move right, the captions from X s(30) to s(100) and
        // the values from s(200) to s(280).
        lblTotalTimeTitle.setX(LayoutUtils.s(100));
        lblTotalTimeTitle.setY(LayoutUtils.s(45));
        
        lblTotalTime.setX(LayoutUtils.s(280));
        lblTotalTime.setY(LayoutUtils.s(45));
        
        lblLevelsTitle.setX(LayoutUtils.s(100));
        lblLevelsTitle.setY(LayoutUtils.s(105));
        
        lblLevels.setX(LayoutUtils.s(280));
        lblLevels.setY(LayoutUtils.s(105));
        
        lblBestLevelTitle.setX(LayoutUtils.s(100));
        lblBestLevelTitle.setY(LayoutUtils.s(165));
        
        lblBestLevel.setX(LayoutUtils.s(280));
        lblBestLevel.setY(LayoutUtils.s(165));
        
        // X repeats the portrait value; only Y changes, from s(300) to s(210).
        btnRetry.setX(Game.mBufferCW - LayoutUtils.s(36));
        btnRetry.setY(LayoutUtils.s(210));
    }
    
    /** The "Game over" label. */
    private UIFadeLabel lblTitle = new UIFadeLabel();
    /** The "total time" title label. */
    private UIFadeLabel lblTotalTimeTitle;
    /** The "total time" value label. */
    private UIFadeLabel lblTotalTime;
    /** The "levels" title label. */
    private UIFadeLabel lblLevelsTitle;
    /** The "levels" value label. */
    private UIFadeLabel lblLevels;
    /** The "best level" title label. */
    private UIFadeLabel lblBestLevelTitle;
    /** The "best level" value label. */
    private UIFadeLabel lblBestLevel;
    /** The "Retry" button. */
    public UIFadeButton btnRetry;
}
