/*
 * Drives the main menu. It draws a home background and a fading logo, and holds play and
 * more-games buttons, three square icon buttons (share, Facebook, settings) and an app-of-the-day
 * widget. Every widget is created in onEnter rather than in a constructor, so onEnter must run
 * before onAction, onRender or setLandscape touch them. Each frame, onAction also follows
 * rotation: it compares isPortrait with Game.getOrientation() and either shifts the widgets with
 * setLandscape or rebuilds everything in portrait through onEnter. show enables the layout and
 * sets App.show; hide only clears App.show.
 */
package com.jalreto.game.Aztec;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;

public final class LayoutMenu extends GameObject {
    
    /**
     * Each call replaces every widget with a new instance at portrait positions, which is how
     * onAction brings the menu back to portrait.
     */
    public void onEnter() {
        // Play
        btnPlay = new UIFadeButton();
        btnPlay.setX(Game.mBufferCW - LayoutUtils.s(148));
        btnPlay.setY(LayoutUtils.s(220));
        btnPlay.setW(LayoutUtils.s(296));
        btnPlay.setH(LayoutUtils.s(76));
        btnPlay.setTextSize(LayoutUtils.s(28));
        btnPlay.setBackgrounds(getBitmap(K.GFX_UI_BTN_NORMAL), null, null, null);
        btnPlay.setNinePatch(false);
        btnPlay.setText(R.string.res_play);
        btnPlay.setSound(Game.getSound(K.SFX_CLICK));
        
        // More games
        btnMoreGames = new UIFadeButton();
        btnMoreGames.setX(Game.mBufferCW - LayoutUtils.s(148));
        btnMoreGames.setY(LayoutUtils.s(310));
        btnMoreGames.setW(LayoutUtils.s(296));
        btnMoreGames.setH(LayoutUtils.s(76));
        btnMoreGames.setTextSize(LayoutUtils.s(28));
        btnMoreGames.setBackgrounds(getBitmap(K.GFX_UI_BTN_NORMAL), null, null, null);
        btnMoreGames.setNinePatch(false);
        btnMoreGames.setText(R.string.res_more_games);
        btnMoreGames.setSound(Game.getSound(K.SFX_CLICK));
        
        // Share
        btnShare = new UIFadeButton();
        btnShare.setX(LayoutUtils.s(90));
        btnShare.setY(LayoutUtils.s(400));
        btnShare.setW(LayoutUtils.s(56));
        btnShare.setH(LayoutUtils.s(56));
        btnShare.setBackgrounds(getBitmap(K.GFX_UI_BTN_SHARE_OFF), getBitmap(K.GFX_UI_BTN_SHARE_ON), getBitmap(K.GFX_UI_BTN_SHARE_ON), null);
        btnShare.setNinePatch(false);
        btnShare.setText(null);
        btnShare.setSound(Game.getSound(K.SFX_CLICK));
        
        // Facebook
        btnFacebook = new UIFadeButton();
        btnFacebook.setX(Game.mBufferCW + LayoutUtils.s(10));
        btnFacebook.setY(LayoutUtils.s(400));
        btnFacebook.setW(LayoutUtils.s(56));
        btnFacebook.setH(LayoutUtils.s(56));
        btnFacebook.setBackgrounds(getBitmap(K.GFX_UI_BTN_FACEBOOK_OFF), getBitmap(K.GFX_UI_BTN_FACEBOOK_ON), getBitmap(K.GFX_UI_BTN_FACEBOOK_ON), null);
        btnFacebook.setNinePatch(false);
        btnFacebook.setText(null);
        btnFacebook.setSound(Game.getSound(K.SFX_CLICK));
        
        // Options
        btnSettings = new UIFadeButton();
        btnSettings.setX(LayoutUtils.s(250));
        btnSettings.setY(LayoutUtils.s(400));
        btnSettings.setW(LayoutUtils.s(56));
        btnSettings.setH(LayoutUtils.s(56));
        btnSettings.setBackgrounds(getBitmap(K.GFX_UI_BTN_SETTINGS_OFF), getBitmap(K.GFX_UI_BTN_SETTINGS_ON), getBitmap(K.GFX_UI_BTN_SETTINGS_ON), null);
        btnSettings.setNinePatch(false);
        btnSettings.setText(null);
        btnSettings.setSound(Game.getSound(K.SFX_CLICK));
        
        // Application of the day
        btnAppOfTheDay = new UIAppOfTheDay(LayoutUtils.s(10), LayoutUtils.s(405),
        (int)(48 * App.multiplier), (int)(48 * App.multiplier));
        
        // 1 = landscape
        if (Game.getOrientation() == 1) {
            setLandscape();
        } else {
            isPortrait = true;
        }
    }
    
    @Override
    public void onAction() {
        if (enabled) {
            App.onActionLayout();
            
            // Rebuild the layout when the orientation changes (1 = landscape, 0 = portrait)
            if (isPortrait && Game.getOrientation() == 1) {
                setLandscape();
            } else if (!isPortrait && Game.getOrientation() == 0) {
                onEnter();
            }
            
            // Widgets are updated after any rebuild, so each call reaches the current instances.
            btnShare.onAction();
            btnSettings.onAction();
            btnPlay.onAction();
            btnFacebook.onAction();
            btnMoreGames.onAction();
            btnAppOfTheDay.onAction();
        }
    }
    
    @Override
    public void onRender() {
        if (enabled) {
            Game.drawBitmap(Game.getBitmap(K.GFX_UI_BACKGROUND_HOME), 0, 0);
            // Logo alpha is App.factor times 255, truncated: a factor of 0 hides the logo and a
            // factor of 1 draws it opaque.
            Game.drawBitmapAlpha(Game.getBitmap(K.GFX_UI_LOGO), Game.mBufferCW - LayoutUtils.s(135), 0, LayoutUtils.s(271), LayoutUtils.s(98), (int)(App.factor * 255));
            btnPlay.onRender();
            btnMoreGames.onRender();
            btnShare.onRender();
            btnFacebook.onRender();
            btnSettings.onRender();
            btnAppOfTheDay.onRender();
        }
    }
    
    @Override
    public void show() {
        App.show = true;
        enabled = true;
    }
    
    @Override
    public void hide() {
        App.show = false;
    }
    
    /** Puts this layout in its landscape form. */
    public void setLandscape() {
        // Landscape lifts the whole group: play moves from Y s(220) to s(100), more games from
        // s(310) to s(180), and the icon row from s(400) to s(260).
        btnPlay.setX(Game.mBufferCW - LayoutUtils.s(148));
        btnPlay.setY(LayoutUtils.s(100));
        
        btnMoreGames.setX(Game.mBufferCW - LayoutUtils.s(148));
        btnMoreGames.setY(LayoutUtils.s(180));
        
        btnShare.setX(Game.mBufferCW - LayoutUtils.s(70));
        btnShare.setY(LayoutUtils.s(260));
        
        btnFacebook.setX(Game.mBufferCW + LayoutUtils.s(5));
        btnFacebook.setY(LayoutUtils.s(260));
        
        btnSettings.setX(LayoutUtils.s(320));
        btnSettings.setY(LayoutUtils.s(260));
        
        // UIAppOfTheDay is moved by assigning its x and y fields directly rather than through
        // setters.
        btnAppOfTheDay.x = Game.mBufferCW - LayoutUtils.s(143);
        btnAppOfTheDay.y = LayoutUtils.s(263);
        isPortrait = false;
    }
    
    /** The button used to start the game. */
    public UIFadeButton btnPlay;
    /** The button used to navigate to the "More games" screen. */
    public UIFadeButton btnMoreGames;
    /** The button used to display the settings screen. */
    public UIFadeButton btnSettings;
    /** The button used to share the application. */
    public UIFadeButton btnShare;
    /** The Facebook button. */
    public UIFadeButton btnFacebook;
    /** The button used to promote the "Application of the Day". */
    public UIAppOfTheDay btnAppOfTheDay;
    /** <code>true</code> if this layout is in portrait mode. */
    public boolean isPortrait;
}
