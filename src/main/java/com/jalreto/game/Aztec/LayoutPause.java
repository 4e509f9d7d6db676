/*
 * Shows the pause overlay: a translucent black fill, a title and three fade buttons, all created
 * in the constructor, which also applies the landscape positions. show and hide each act only on a
 * change of enabled, so repeated calls do not repeat the banner calls or reset App.factor again;
 * while disabled, onAction and onRender return at once.
 */
package com.jalreto.game.Aztec;

import static com.jalreto.game.Aztec.LayoutUtils.s;

import android.graphics.Color;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;

public final class LayoutPause extends GameObject {

	public UIFadeButton btnContinue;
	public UIFadeButton btnExitLevel;
	public UIFadeButton btnMoreGames;

	/**
	 * Created at its declaration, and field initialisers run before the constructor body, so the
	 * constructor can configure it.
	 */
	public UIFadeLabel lblTitle = new UIFadeLabel();

	public LayoutPause() {
		
		this.lblTitle.setX(Game.mBufferCW - s(30));
		this.lblTitle.setY(s(60));
		this.lblTitle.setW(s(60));
		this.lblTitle.setH(s(48));
		this.lblTitle.setColor(App.YELLOW);
		this.lblTitle.getPainter().setStrokeWidth(3);
		this.lblTitle.getPainter().setStrokeColor(App.YELLOW_STROKE);
		this.lblTitle.setSize(s(48));
		this.lblTitle.setText(R.string.res_pause);
		this.lblTitle.setHorizontalAlign((byte) 0);
		
		this.btnContinue = new UIFadeButton();
		this.btnContinue.setX(Game.mBufferCW - s(74*2));
		// Portrait buttons sit at s(140), s(250) and s(350) under the title at s(60).
		this.btnContinue.setY(s(140));
		this.btnContinue.setW(s(150*2));
		this.btnContinue.setH(s(80));
		this.btnContinue.setTextSize(s(28));
		this.btnContinue.setBackgrounds(getBitmap(K.GFX_UI_BTN_NORMAL), null, null, null);
		this.btnContinue.setNinePatch(false);
		this.btnContinue.setText(R.string.res_continue);
		
		
		this.btnExitLevel = new UIFadeButton();
		this.btnExitLevel.setX(Game.mBufferCW - s(74*2));
		this.btnExitLevel.setY(s(250));
		this.btnExitLevel.setW(s(150*2));
		this.btnExitLevel.setH(s(80));
		this.btnExitLevel.setTextSize(s(28));
		this.btnExitLevel.setBackgrounds(getBitmap(K.GFX_UI_BTN_NORMAL), null, null, null);
		this.btnExitLevel.setNinePatch(false);
		this.btnExitLevel.setText(R.string.res_quit_level);
		
		
		this.btnMoreGames = new UIFadeButton();
		this.btnMoreGames.setX(Game.mBufferCW - s(74*2));
		this.btnMoreGames.setY(s(350));
		this.btnMoreGames.setW(s(150*2));
		this.btnMoreGames.setH(s(80));
		this.btnMoreGames.setTextSize(s(28));
		this.btnMoreGames.setBackgrounds(getBitmap(K.GFX_UI_BTN_NORMAL), null, null, null);
		this.btnMoreGames.setNinePatch(false);
		this.btnMoreGames.setText(R.string.res_more_games);
		
		// 1 = landscape
		if (Game.getOrientation() == 1)
			setLandscape();
	}

	@Override
	public void onAction() {
		if (!enabled)
			return;
		
		App.onActionLayout();
		
		this.lblTitle.onAction();
		this.btnContinue.onAction();
		this.btnExitLevel.onAction();
		this.btnMoreGames.onAction();
	}

	@Override
	public void onRender() {
		if (!enabled)
			return;
		// The overlay alpha is 150 times App.factor: at a factor of 1 it is 150 out of 255, and at
		// 0, the value show and hide reset it to, the fill is fully transparent.
		Game.drawColor(Color.argb((int) (150 * App.factor), 0, 0, 0));
		this.lblTitle.onRender();
		this.btnContinue.onRender();
		this.btnExitLevel.onRender();
		this.btnMoreGames.onRender();
	}

	@Override
	public void show() {
		if (!this.enabled)
		{
			App.showBanner();
			App.factor = 0;
			App.show = true;
			this.enabled = true;	
		}
	}

	@Override
	public void hide() {
		if (this.enabled)
		{
			App.hideBanner();
			App.show = false;
			App.factor = 0;
			this.enabled = false;	
		}
	}
	
	/**
	 * Landscape keeps the x positions, moves the title to the top and places the buttons at s(50),
	 * s(125) and s(200).
	 */
	public void setLandscape() {
		this.lblTitle.setX(Game.mBufferCW - s(30));
		this.lblTitle.setY(s(0));
		this.btnContinue.setY(s(50));
		this.btnExitLevel.setY(s(125));
		this.btnMoreGames.setY(s(200));
	}
}
