/*
 * Shows the mode-selection screen: three fade buttons stacked in a centred column over the home
 * background. onEnter builds the buttons and must run before onAction or onRender, which use them
 * without null checks; both do nothing until show sets enabled. Each frame onAction runs
 * App.onActionLayout before the buttons, and show and hide toggle the shared App.show flag.
 */
package com.jalreto.game.Aztec;

import static com.jalreto.game.Aztec.LayoutUtils.s;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;

public final class LayoutMode extends GameObject {

	public UIFadeButton btnChallenge;
	public UIFadeButton btnArcade;
	public UIFadeButton btnTimeAttack;
	
	public void onEnter() {
		
		// Every button is offset left by s(74*2), whose argument is half the width argument 148*2,
		// around Game.mBufferCW; portrait rows sit at s(60), s(190) and s(320), since 65*2 is 130
		// and 65*2*2 is 260.
		this.btnChallenge = new UIFadeButton();
		this.btnChallenge.setX(Game.mBufferCW - s(74*2));
		this.btnChallenge.setY(s(60));
		this.btnChallenge.setW(s(148*2));
		this.btnChallenge.setH(s(76));
		this.btnChallenge.setTextSize(s(28));
		this.btnChallenge.setBackgrounds(getBitmap(K.GFX_UI_BTN_NORMAL), null, null, null);
		this.btnChallenge.setNinePatch(false);
		this.btnChallenge.setText(R.string.res_challenge);
		this.btnChallenge.setSound(Game.getSound(K.SFX_CLICK));
		
		this.btnArcade = new UIFadeButton();
		this.btnArcade.setX(Game.mBufferCW - s(74*2));
		this.btnArcade.setY(s(60+65*2));
		this.btnArcade.setW(s(148*2));
		this.btnArcade.setH(s(76));
		this.btnArcade.setTextSize(s(28));
		this.btnArcade.setBackgrounds(getBitmap(K.GFX_UI_BTN_NORMAL), null, null, null);
		this.btnArcade.setNinePatch(false);
		this.btnArcade.setText(R.string.res_arcade);
		this.btnArcade.setSound(Game.getSound(K.SFX_CLICK));
		
		this.btnTimeAttack = new UIFadeButton();
		this.btnTimeAttack.setX(Game.mBufferCW - s(74*2));
		this.btnTimeAttack.setY(s(60+65*2*2));
		this.btnTimeAttack.setW(s(148*2));
		this.btnTimeAttack.setH(s(76));
		this.btnTimeAttack.setTextSize(s(28));
		this.btnTimeAttack.setBackgrounds(getBitmap(K.GFX_UI_BTN_NORMAL), null, null, null);
		this.btnTimeAttack.setNinePatch(false);
		this.btnTimeAttack.setText(R.string.res_timeattack);
		this.btnTimeAttack.setSound(Game.getSound(K.SFX_CLICK));
		
		// 1 = landscape
		if (Game.getOrientation() == 1)
			setLandscape();
	}

	@Override
	public void onAction() {
		if (!enabled)
			return;
		
		App.onActionLayout();
		
		this.btnChallenge.onAction();
		this.btnArcade.onAction();
		this.btnTimeAttack.onAction();
	}

	@Override
	public void onRender() {
		if (!enabled)
			return;
		Game.drawBitmap(Game.getBitmap(K.GFX_UI_BACKGROUND_HOME), 0, 0);
		this.btnChallenge.onRender();
		this.btnArcade.onRender();
		this.btnTimeAttack.onRender();
	}

	@Override
	public void show() {
		// App.factor is reset to 0 before App.show is raised, so each show starts from the same
		// value.
		App.factor = 0;
		App.show = true;
		this.enabled = true;
	}

	@Override
	public void hide() {
		// Only App.show is cleared; enabled stays true, so onAction and onRender keep running.
		App.show = false;
	}

	/**
	 * Keeps the centred x and packs the rows at s(30), s(100) and s(170), steps of 70 instead of
	 * the portrait 130.
	 */
	public void setLandscape() {
		this.btnChallenge.setX(Game.mBufferCW - s(74*2));
		this.btnChallenge.setY(s(30));
		this.btnArcade.setX(Game.mBufferCW - s(74*2));
		this.btnArcade.setY(s(100));
		this.btnTimeAttack.setX(Game.mBufferCW - s(74*2));
		this.btnTimeAttack.setY(s(170));
	}
	
	
}
