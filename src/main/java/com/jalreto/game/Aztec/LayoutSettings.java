/*
 * Builds the settings screen: a title, rows that each pair a label with a checkbox for sound, HD
 * and landscape, a version label and an About button. onEnter places everything for portrait, then
 * calls setLandscape when orientation is 1. show enables the layout and sets the shared App.factor
 * and App.show flags, as LayoutQuit does. onAction forwards ticks to each widget and updates only
 * the sound checkbox image itself. onRender draws the background, the header strip and the
 * settings box before the widgets.
 */
package com.jalreto.game.Aztec;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;

public final class LayoutSettings extends GameObject {

    public UIFadeLabel lblTitle;
    public UIFadeLabel lblHD;
    public UIFadeButton btnHD;
    public UIFadeButton btnLandscape;
    public UIFadeButton btnAbout;
    public UIFadeButton btnSound;
    public UIFadeLabel lblSound;
    public UIFadeLabel lblLandscape;
    public UIFadeLabel lblVersion;
    public boolean isPortrait;

    public void onEnter() {

        lblTitle = new UIFadeLabel();
        lblTitle.setX(Game.mBufferCW - LayoutUtils.s(50));
        // The title's y is a raw 5 and is not passed through LayoutUtils.s, unlike the other
        // coordinates.
        lblTitle.setY(5f);
        lblTitle.setW(LayoutUtils.s(100));
        lblTitle.setH(LayoutUtils.s(48));
        lblTitle.setColor(App.YELLOW);
        lblTitle.getPainter().setStrokeWidth(3f);
        lblTitle.getPainter().setStrokeColor(App.YELLOW_STROKE);
        lblTitle.setSize(LayoutUtils.s(40));
        lblTitle.setHorizontalAlign((byte) 0);
        lblTitle.setText(R.string.res_settings);

        lblHD = new UIFadeLabel();
        // Labels are right-aligned (align 2) in a column at x 130, next to a checkbox column at x
        // 240. The rows are sound at 80, HD at 140 and landscape at 200.
        lblHD.setX(LayoutUtils.s(130));
        lblHD.setY(LayoutUtils.s(140));
        lblHD.setW(LayoutUtils.s(100));
        lblHD.setH(LayoutUtils.s(48));
        lblHD.setColor(0xFFF5972B);
        lblHD.getPainter().setStrokeWidth(3f);
        lblHD.getPainter().setStrokeColor(0xFF583514);
        lblHD.setSize(LayoutUtils.s(32));
        lblHD.setText("HD");
        lblHD.setHorizontalAlign((byte) 2);


        btnHD = new UIFadeButton();
        btnHD.setX(LayoutUtils.s(240));
        btnHD.setY(LayoutUtils.s(140));
        btnHD.setW(LayoutUtils.s(50));
        btnHD.setH(LayoutUtils.s(50));
        // Each toggle picks the ticked box when its setting is on and the empty one when off, read
        // once here.
        btnHD.setBackgrounds(getBitmap(App.getHDGraphics() ? K.GFX_UI_CHK_SETTINGS_ON : K.GFX_UI_CHK_SETTINGS_OFF), null, null, null);
        btnHD.setNinePatch(false);
        btnHD.setText(null);

        lblSound = new UIFadeLabel();
        lblSound.setX(LayoutUtils.s(130));
        lblSound.setY(LayoutUtils.s(80));
        lblSound.setW(LayoutUtils.s(100));
        lblSound.setH(LayoutUtils.s(48));
        lblSound.setColor(0xFFF5972B);
        lblSound.setSize(LayoutUtils.s(32));
        lblSound.setText(R.string.res_sound);
        lblSound.setHorizontalAlign((byte) 2);
        lblSound.getPainter().setStrokeWidth(3f);
        lblSound.getPainter().setStrokeColor(0xFF583514);
        btnSound = new UIFadeButton();
        btnSound.setX(LayoutUtils.s(240));
        btnSound.setY(LayoutUtils.s(80));
        btnSound.setW(LayoutUtils.s(50));
        btnSound.setH(LayoutUtils.s(50));
        btnSound.setBackgrounds(getBitmap(Game.getSoundEnable() ? K.GFX_UI_CHK_SETTINGS_ON : K.GFX_UI_CHK_SETTINGS_OFF), null, null, null);
        btnSound.setNinePatch(false);
        btnSound.setText(null);

        lblLandscape = new UIFadeLabel();
        lblLandscape.setX(LayoutUtils.s(130));
        lblLandscape.setY(LayoutUtils.s(200));
        lblLandscape.setW(LayoutUtils.s(100));
        lblLandscape.setH(LayoutUtils.s(48));
        lblLandscape.setColor(0xFFF5972B);
        lblLandscape.setSize(LayoutUtils.s(32));
        lblLandscape.setText(R.string.res_landscape);
        lblLandscape.setHorizontalAlign((byte) 2);
        lblLandscape.getPainter().setStrokeWidth(3f);
        lblLandscape.getPainter().setStrokeColor(0xFF583514);

        btnLandscape = new UIFadeButton();
        btnLandscape.setX(LayoutUtils.s(240));
        btnLandscape.setY(LayoutUtils.s(200));
        btnLandscape.setW(LayoutUtils.s(50));
        btnLandscape.setH(LayoutUtils.s(50));
        btnLandscape.setBackgrounds(getBitmap(Util.landscape ? K.GFX_UI_CHK_SETTINGS_ON : K.GFX_UI_CHK_SETTINGS_OFF), null, null, null);
        btnLandscape.setNinePatch(false);
        btnLandscape.setText(null);
        
        btnAbout = new UIFadeButton();
        btnAbout.setX(Game.mBufferCW - LayoutUtils.s(150));
        btnAbout.setY(LayoutUtils.s(400));
        btnAbout.setW(LayoutUtils.s(300));
        btnAbout.setH(LayoutUtils.s(80));
        btnAbout.setTextSize(LayoutUtils.s(28));
        btnAbout.setBackgrounds(getBitmap(K.GFX_UI_BTN_NORMAL), null, null, null);
        btnAbout.setNinePatch(false);
        btnAbout.setText(R.string.res_about);
        btnAbout.setSound(Game.getSound(K.SFX_CLICK));
        
        lblVersion = new UIFadeLabel();
        lblVersion.setX(LayoutUtils.s(195));
        lblVersion.setY(LayoutUtils.s(330));
        lblVersion.setW(LayoutUtils.s(100));
        lblVersion.setH(LayoutUtils.s(48));
        lblVersion.setColor(0xFFF5972B);
        lblVersion.getPainter().setStrokeWidth(3f);
        lblVersion.getPainter().setStrokeColor(0xFF583514);
        lblVersion.setSize(LayoutUtils.s(32));
        // Shows the app's version name as read from Game.
        lblVersion.setText(Game.getAppVersionName());
        lblVersion.setHorizontalAlign((byte) 2);
        // setLandscape already sets isPortrait to false, so the assignment that follows repeats
        // it.
        if (Game.getOrientation() == 1) {
            setLandscape();
            isPortrait = false;
        }
        else
        {
            isPortrait = true;
        }
        enabled = false;
    }

    @Override
    public void onAction() {
        if (enabled) {
            App.onActionLayout();
            btnHD.onAction();
            btnSound.onAction();
            // On a click the sound box shows the state opposite to the current getSoundEnable
            // value: with sound on it switches to the empty box. This method never changes the
            // sound flag, so the image is right only if the flag flips in response to the same
            // click.
            if (btnSound.onClick) {
                if (Game.getSoundEnable()) {
                    btnSound.setBackgrounds(Game.getBitmap(K.GFX_UI_CHK_SETTINGS_OFF), null, null, null);
                } else {
                    btnSound.setBackgrounds(Game.getBitmap(K.GFX_UI_CHK_SETTINGS_ON), null, null, null);
                }
            }
            btnLandscape.onAction();
            lblTitle.onAction();
            lblHD.onAction();
            lblSound.onAction();
            lblLandscape.onAction();
            lblVersion.onAction();
            btnAbout.onAction();
        }
    }

    @Override
    public void onRender() {
        if (enabled) {
            Game.drawBitmap(Game.getBitmap(K.GFX_UI_BACKGROUND_MENU));
            Game.drawBitmap(Game.getBitmap(K.GFX_UI_BOX_PORTRAIT), 0, 0, Game.mBufferWidth, LayoutUtils.s(59));
            // The settings box ends at 70+310 = 380 in portrait, above About at 400. In landscape
            // it ends at 70+180 = 250, where setLandscape places About.
            if (isPortrait) {
            Game.drawBitmap(Game.getBitmap(K.GFX_UI_BOX_SETTINGS), LayoutUtils.s(10), LayoutUtils.s(70), Game.mBufferWidth - LayoutUtils.s(20),
                    LayoutUtils.s(310));
            } else {
                Game.drawBitmap(Game.getBitmap(K.GFX_UI_BOX_SETTINGS), LayoutUtils.s(10), LayoutUtils.s(70), Game.mBufferWidth - LayoutUtils.s(20),
                        LayoutUtils.s(180));
            }
            lblTitle.onRender();
            lblHD.onRender();
            btnHD.onRender();
            lblSound.onRender();
            btnSound.onRender();
            lblLandscape.onRender();
            btnLandscape.onRender();
			lblVersion.onRender();
            btnAbout.onRender();
        }
    }

    @Override
    public void show() {
        App.factor = 0;
        App.show = true;
        enabled = true;
    }

    @Override
    public void hide() {
        App.show = false;
    }
    
    /**
     * Moves both columns right by 40 (labels to 170, boxes to 280). It puts the version label
     * beside the rows at (350, 200) and moves About up from 400 to 250, matching the shorter
     * landscape box drawn in onRender.
     */
    public void setLandscape()
    {
    	lblTitle.setX(Game.mBufferCW - LayoutUtils.s(50));
    	lblHD.setX(LayoutUtils.s(170));
    	btnHD.setX(LayoutUtils.s(280));
    	lblSound.setX(LayoutUtils.s(170));
    	btnSound.setX(LayoutUtils.s(280));
    	lblLandscape.setX(LayoutUtils.s(170));
    	btnLandscape.setX(LayoutUtils.s(280));
    	lblVersion.setX(LayoutUtils.s(350));
    	lblVersion.setY(LayoutUtils.s(200));    	
    	btnAbout.setX(Game.mBufferCW - LayoutUtils.s(150));
    	btnAbout.setY(LayoutUtils.s(250));
    	isPortrait = false;
    }
}
