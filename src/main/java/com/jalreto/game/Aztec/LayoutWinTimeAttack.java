/*
 * Shows the time-attack results overlay: a centred title, three pairs of caption and value labels
 * (time used, time bonus, new time) and a next button, all drawn over a tinted backdrop. The
 * constructor builds the portrait positions and moves to landscape positions when the orientation
 * is 1. show fills the three values and turns the overlay on, and hide turns it off. While
 * disabled, onAction and onRender do nothing. show and hide also reset the shared App.show and
 * App.factor values that drive the backdrop fade.
 */
package com.jalreto.game.Aztec;

import android.graphics.Color;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;

/**
 * Every widget is public, so callers read button state directly, for example btnNext's click.
 */
public final class LayoutWinTimeAttack extends GameObject{

	public UIFadeLabel lblTitle;
	public UIFadeLabel lblTimeUsedTitle, lblTimeUsed;
	public UIFadeLabel lblTimeBonusTitle, lblTimeBonus;
	public UIFadeLabel lblNewTimeTitle, lblNewTime;
	public UIFadeButton btnNext;

	public LayoutWinTimeAttack(){
		// Starts hidden, so the per-frame calls skip everything until show is called.
		enabled = false;
		
		lblTitle = new UIFadeLabel();
		// Width is s(100) and x is offset by s(50), which puts the label's midpoint at
		// Game.mBufferCW. btnNext uses the same rule with s(72) and s(36).
		lblTitle.setX(Game.mBufferCW - LayoutUtils.s(50));
		lblTitle.setY(LayoutUtils.s(50));
		lblTitle.setW(LayoutUtils.s(100));
		lblTitle.setH(LayoutUtils.s(48));
		lblTitle.setColor(App.GREEN);
		lblTitle.setSize(LayoutUtils.s(36));
		lblTitle.getPainter().setStrokeWidth(5);
		lblTitle.getPainter().setStrokeColor(App.GREEN_STROKE);
		lblTitle.setText(R.string.res_good_job);
		
		lblTimeUsedTitle = new UIFadeLabel();
		lblTimeUsedTitle.setX(LayoutUtils.s(30));
		lblTimeUsedTitle.setY(LayoutUtils.s(120));
		lblTimeUsedTitle.setW(LayoutUtils.s(100));
		lblTimeUsedTitle.setH(LayoutUtils.s(48));
		lblTimeUsedTitle.setColor(App.YELLOW_PALE);
		lblTimeUsedTitle.getPainter().setStrokeWidth(5);
		lblTimeUsedTitle.getPainter().setStrokeColor(App.BROWN_STROKE);
		lblTimeUsedTitle.setSize(LayoutUtils.s(32));
		lblTimeUsedTitle.setText(R.string.res_time_used);
		// Caption labels use alignment 1, value labels use 2. Captions sit at x s(30) and values
		// at s(200), and each row is s(60) lower than the one above (120, 180, 240).
		lblTimeUsedTitle.setHorizontalAlign((byte) 1);

		lblTimeUsed = new UIFadeLabel();
		lblTimeUsed.setX(LayoutUtils.s(200));
		lblTimeUsed.setY(LayoutUtils.s(120));
		lblTimeUsed.setW(LayoutUtils.s(100));
		lblTimeUsed.setH(LayoutUtils.s(48));
		lblTimeUsed.setColor(App.YELLOW_PALE);
		lblTimeUsed.getPainter().setStrokeWidth(5);
		lblTimeUsed.getPainter().setStrokeColor(App.BROWN_STROKE);
		lblTimeUsed.setSize(LayoutUtils.s(32));
		// Value labels get no text here. show fills them each time the overlay opens.
		lblTimeUsed.setHorizontalAlign((byte) 2);

		lblTimeBonusTitle = new UIFadeLabel();
		lblTimeBonusTitle.setX(LayoutUtils.s(30));
		lblTimeBonusTitle.setY(LayoutUtils.s(180));
		lblTimeBonusTitle.setW(LayoutUtils.s(100));
		lblTimeBonusTitle.setH(LayoutUtils.s(48));
		lblTimeBonusTitle.setColor(App.YELLOW_PALE);
		lblTimeBonusTitle.getPainter().setStrokeWidth(5);
		lblTimeBonusTitle.getPainter().setStrokeColor(App.BROWN_STROKE);
		lblTimeBonusTitle.setSize(LayoutUtils.s(32));
		lblTimeBonusTitle.setText(R.string.res_time_bonus);
		lblTimeBonusTitle.setHorizontalAlign((byte) 1);

		lblTimeBonus = new UIFadeLabel();
		lblTimeBonus.setX(LayoutUtils.s(200));
		lblTimeBonus.setY(LayoutUtils.s(180));
		lblTimeBonus.setW(LayoutUtils.s(100));
		lblTimeBonus.setH(LayoutUtils.s(48));
		lblTimeBonus.setColor(App.YELLOW_PALE);
		lblTimeBonus.getPainter().setStrokeWidth(5);
		lblTimeBonus.getPainter().setStrokeColor(App.BROWN_STROKE);
		lblTimeBonus.setSize(LayoutUtils.s(32));
		lblTimeBonus.setHorizontalAlign((byte) 2);

		lblNewTimeTitle = new UIFadeLabel();
		lblNewTimeTitle.setX(LayoutUtils.s(30));
		lblNewTimeTitle.setY(LayoutUtils.s(240));
		lblNewTimeTitle.setW(LayoutUtils.s(100));
		lblNewTimeTitle.setH(LayoutUtils.s(48));
		lblNewTimeTitle.setColor(App.YELLOW);
		lblNewTimeTitle.getPainter().setStrokeWidth(5);
		lblNewTimeTitle.getPainter().setStrokeColor(App.BROWN_STROKE);
		lblNewTimeTitle.setSize(LayoutUtils.s(32));
		lblNewTimeTitle.setText(R.string.res_new_time);
		lblNewTimeTitle.setHorizontalAlign((byte) 1);

		lblNewTime = new UIFadeLabel();
		lblNewTime.setX(LayoutUtils.s(200));
		lblNewTime.setY(LayoutUtils.s(240));
		lblNewTime.setW(LayoutUtils.s(100));
		lblNewTime.setH(LayoutUtils.s(48));
		lblNewTime.setColor(App.YELLOW);
		lblNewTime.getPainter().setStrokeWidth(5);
		lblNewTime.getPainter().setStrokeColor(App.BROWN_STROKE);
		lblNewTime.setSize(LayoutUtils.s(32));
		lblNewTime.setHorizontalAlign((byte) 2);

		btnNext = new UIFadeButton();
		btnNext.setX(Game.mBufferCW - LayoutUtils.s(36));
		btnNext.setY(LayoutUtils.s(300));
		btnNext.setW(LayoutUtils.s(72));
		btnNext.setH(LayoutUtils.s(56));
		// The pressed and third states both use the ON bitmap, and the fourth state is null.
		btnNext.setBackgrounds(getBitmap(K.GFX_UI_BTN_NEXT_OFF), getBitmap(K.GFX_UI_BTN_NEXT_ON), getBitmap(K.GFX_UI_BTN_NEXT_ON), null);
		btnNext.setNinePatch(false);
		btnNext.setText(null);
		btnNext.setSound(Game.getSound(K.SFX_CLICK));

		// Orientation 1 overrides the portrait coordinates above. Sizes stay the same; only X and
		// Y change.
		if (Game.getOrientation() == 1){
			setLandscape();
		}
	}

	@Override
	public void onAction() {
		if (enabled){
			// App.onActionLayout runs before the children so it updates shared layout state once
			// per frame.
			App.onActionLayout();
			lblTitle.onAction();
			lblTimeUsedTitle.onAction();
			lblTimeUsed.onAction();
			lblTimeBonusTitle.onAction();
			lblTimeBonus.onAction();
			lblNewTimeTitle.onAction();
			lblNewTime.onAction();
			btnNext.onAction();
		}
	}

	@Override
	public void onRender() {
		if (enabled){
			// Alpha scales with App.factor. A factor of 1 gives 0.8 × 255 = 204, and 0 gives a
			// fully transparent backdrop. Because show and hide reset the factor to 0, the tint
			// starts invisible.
			Game.drawColor(Color.argb((int) (0.8f*255 * App.factor), 150, 255, 227));
			lblTitle.onRender();
			lblTimeUsedTitle.onRender();
			lblTimeUsed.onRender();
			lblTimeBonusTitle.onRender();
			lblTimeBonus.onRender();
			lblNewTimeTitle.onRender();
			lblNewTime.onRender();
			btnNext.onRender();
		}
	}
	
	/**
	 * Times are formatted by Util.timeToString and are not checked against each other. This
	 * overlay does not compute the new time from used plus bonus.
	 */
	public void show(final long timeUsed, final long timeBonus, final long newTime){
		App.showBanner();
		enabled = true;
		lblTimeUsed.setText(Util.timeToString(timeUsed));
		lblTimeBonus.setText(Util.timeToString(timeBonus));
		lblNewTime.setText(Util.timeToString(newTime));
		App.factor=0;
		App.show = true;
	}
	
	/**
	 * Reverses show: disables the overlay, hides the banner and clears App.show and App.factor.
	 */
	@Override
	public void hide(){
		enabled = false;
		App.hideBanner();
		App.show = false;
		App.factor = 0;
	}
	
	/**
	 * Shifts the layout up and right for the wider screen. Captions move to x s(100) and values to
	 * s(280), rows sit at 45, 105 and 165 (still s(60) apart), and the button moves to y s(210).
	 */
	public void setLandscape(){
		
		lblTitle.setX(Game.mBufferCW - LayoutUtils.s(50));
		lblTitle.setY(LayoutUtils.s(0));
		
		lblTimeUsedTitle.setX(LayoutUtils.s(100));
		lblTimeUsedTitle.setY(LayoutUtils.s(45));
		lblTimeUsed.setX(LayoutUtils.s(280));
		lblTimeUsed.setY(LayoutUtils.s(45));

		lblTimeBonusTitle.setX(LayoutUtils.s(100));
		lblTimeBonusTitle.setY(LayoutUtils.s(105));
		lblTimeBonus.setX(LayoutUtils.s(280));
		lblTimeBonus.setY(LayoutUtils.s(105));

		lblNewTimeTitle.setX(LayoutUtils.s(100));
		lblNewTimeTitle.setY(LayoutUtils.s(165));
		lblNewTime.setX(LayoutUtils.s(280));
		lblNewTime.setY(LayoutUtils.s(165));

		btnNext.setX(Game.mBufferCW - LayoutUtils.s(36));
		btnNext.setY(LayoutUtils.s(210));

	}
}
