/*
 * Builds the quit prompt: a title and three stacked fade buttons (yes, no, more games) centered on
 * the screen. onAction only forwards ticks to the widgets after App.onActionLayout, and onRender
 * draws them over the home background. show resets App.factor and raises App.show, and hide clears
 * App.show. LayoutSettings sets the same shared flags.
 */
package com.jalreto.game.Aztec;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;

public final class LayoutQuit extends GameObject {

	public UIFadeLabel lblTitle;
	public UIFadeButton btnYes;
	public UIFadeButton btnNo;
	public UIFadeButton btnMoreGames;

	/**
	 * Each button is s(296) wide and placed at mBufferCW - s(148), half that width, so it sits
	 * centered. In portrait the rows are at 140, 220 and 340.
	 */
	public void onEnter() {
		lblTitle = new UIFadeLabel();
		lblTitle.setX(Game.mBufferCW - LayoutUtils.s(50));
		lblTitle.setY(LayoutUtils.s(30));
		lblTitle.setW(LayoutUtils.s(100));
		lblTitle.setH(LayoutUtils.s(48));
		lblTitle.setColor(App.YELLOW);
		lblTitle.getPainter().setStrokeWidth(3f);
		lblTitle.getPainter().setStrokeColor(App.YELLOW_STROKE);
		lblTitle.setSize(LayoutUtils.s(48));

		lblTitle.setText(R.string.res_ask_quit);
		lblTitle.setHorizontalAlign((byte) 0);
		
		btnYes = new UIFadeButton();
		btnYes.setX(Game.mBufferCW - LayoutUtils.s(148));
		btnYes.setY(LayoutUtils.s(140));
		btnYes.setW(LayoutUtils.s(296));
		btnYes.setH(LayoutUtils.s(76));
		btnYes.setTextSize(LayoutUtils.s(28));
		btnYes.setBackgrounds(getBitmap(K.GFX_UI_BTN_NORMAL), null, null, null);
		btnYes.setNinePatch(false);
		btnYes.setText(R.string.res_yes);
		btnYes.setSound(Game.getSound(K.SFX_CLICK));
		btnNo = new UIFadeButton();
		btnNo.setX(Game.mBufferCW - LayoutUtils.s(148));
		btnNo.setY(LayoutUtils.s(220));
		btnNo.setW(LayoutUtils.s(296));
		btnNo.setH(LayoutUtils.s(76));
		btnNo.setTextSize(LayoutUtils.s(28));
		btnNo.setBackgrounds(getBitmap(K.GFX_UI_BTN_NORMAL), null, null, null);
		btnNo.setNinePatch(false);
		btnNo.setText(R.string.res_no);
		btnNo.setSound(Game.getSound(K.SFX_CLICK));
		btnMoreGames = new UIFadeButton();
		btnMoreGames.setX(Game.mBufferCW - LayoutUtils.s(148));
		btnMoreGames.setY(LayoutUtils.s(340));
		btnMoreGames.setW(LayoutUtils.s(296));
		btnMoreGames.setH(LayoutUtils.s(76));
		btnMoreGames.setTextSize(LayoutUtils.s(28));
		btnMoreGames.setBackgrounds(getBitmap(K.GFX_UI_BTN_NORMAL), null, null, null);
		btnMoreGames.setNinePatch(false);
		btnMoreGames.setText(R.string.res_more_games);
		btnMoreGames.setSound(Game.getSound(K.SFX_CLICK));
		// The layout stays inactive until show sets enabled.
		enabled = false;
		// Orientation 1 means landscape, which moves everything up into rows 70 units apart,
		// starting at 50.
		if (Game.getOrientation() == 1) {
			setLandscape();
		}
	}

	@Override
	public void onAction() {
		if (enabled) {
			App.onActionLayout();
			btnYes.onAction();
			btnNo.onAction();
			btnMoreGames.onAction();
			lblTitle.onAction();
		}
	}

	@Override
	public void onRender() {
		if (enabled) {
			Game.drawBitmap(Game.getBitmap(K.GFX_UI_BACKGROUND_HOME), 0, 0);
			btnYes.onRender();
			btnNo.onRender();
			btnMoreGames.onRender();
			lblTitle.onRender();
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
	
	public void setLandscape()
	{
		lblTitle.setX(Game.mBufferCW - LayoutUtils.s(50));
		lblTitle.setY(LayoutUtils.s(3));
		btnYes.setX(Game.mBufferCW - LayoutUtils.s(148));
		btnYes.setY(LayoutUtils.s(50));
		btnNo.setX(Game.mBufferCW - LayoutUtils.s(148));
		btnNo.setY(LayoutUtils.s(120));
		btnMoreGames.setX(Game.mBufferCW - LayoutUtils.s(148));
		btnMoreGames.setY(LayoutUtils.s(190));
	}
}
