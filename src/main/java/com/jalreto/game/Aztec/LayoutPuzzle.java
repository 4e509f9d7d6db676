/*
 * Draws the puzzle screen as an 8x8 grid of 64 pieces and reveals the pieces one at a time.
 * onEnter builds the back and credits buttons and picks the grid margins and button spots by
 * orientation. show enables the layout. After that, each onAction tick moves the fade counters and
 * App.discovered forward, and onRender draws from those same counters. Pieces appear in the order
 * stored in App.puzzle_position until App.discovered reaches App.maxPack. At 64 pieces onRender
 * marks the game finished, saves progress and starts a growing flash, and the credits button
 * starts to respond.
 */
package com.jalreto.game.Aztec;

import android.graphics.Paint;
import android.graphics.RectF;

import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.Label;

public final class LayoutPuzzle extends GameObject {

	public Button btnBack;
	public Button btnCredits;
	/**
	 * Alpha factor for the tile overlay drawn over each revealed piece: it starts at 1 and drops
	 * to 0 only after all 64 pieces are revealed.
	 */
	private float factorOverlay;
	/**
	 * Fade-in progress of the next piece. onAction adds 0.2 per tick, and each time it passes 1
	 * another piece is revealed and the value goes back to 0.
	 */
	private float factor;
	/**
	 * Radius factor of the completion flash, from 0 to 1. It grows only while showNova is set.
	 */
	public float factorNova;
	public boolean showNova;
	private Paint paint;
	private Paint paintNova;
	/**
	 * Unscaled grid origin. Cell positions and the frame offset are computed from these before
	 * scaling with LayoutUtils.s.
	 */
	private int margin_top;
	private int margin_left;
	public boolean isPortrait;

	public void onEnter() {
		enabled = false;
		btnBack = new Button();
		btnBack.setX(LayoutUtils.s(20));
		btnBack.setY(LayoutUtils.s(370));
		btnBack.setW(LayoutUtils.s(102));
		btnBack.setH(LayoutUtils.s(102));
		btnBack.setBackgrounds(getBitmap(K.GFX_UI_BTN_BACK_OFF), null, getBitmap(K.GFX_UI_BTN_BACK_ON), null);
		btnBack.setNinePatch(false);
		btnBack.setText(null);
		btnCredits = new Button();
		btnCredits.setX(LayoutUtils.s(200));
		btnCredits.setY(LayoutUtils.s(370));
		btnCredits.setW(LayoutUtils.s(102));
		btnCredits.setH(LayoutUtils.s(102));
		btnCredits.setBackgrounds(getBitmap(K.GFX_UI_BTN_CREDITS_OFF), null, getBitmap(K.GFX_UI_BTN_CREDITS_ON), null);
		btnCredits.setNinePatch(false);
		btnCredits.setText(null);
		showNova = false;
		// Orientation 1 is treated as landscape: the buttons move to a right-hand column at x 350,
		// and the grid margins shrink.
		if (Game.getOrientation() == 1) {
			isPortrait = false;
			margin_top = 17;
			margin_left = 20;
			btnBack.setX(LayoutUtils.s(350));
			btnBack.setY(LayoutUtils.s(35));
			btnCredits.setX(LayoutUtils.s(350));
			btnCredits.setY(LayoutUtils.s(200));
		} else {
			isPortrait = true;
			margin_top = 30;
			margin_left = 16;
			btnBack.setX(LayoutUtils.s(20));
			btnBack.setY(LayoutUtils.s(370));
		}
		paint = Label.getDefaultPaint();
		paint.setColor(0x55000000);
		paintNova = Label.getDefaultPaint();
		paintNova.setColor(0x99FFFCD1);
		factor = 0;
		factorOverlay = 1;
		factorNova = 0;
	}

	@Override
	public void onAction() {
		if (enabled) {
			factor += 0.2f;
			// With factor reset to 0 and 0.2 added per tick, a new piece is revealed only once
			// factor climbs past 1 again. Reveals stop at App.maxPack, and after that factor keeps
			// growing unchecked.
			if (factor > 1f && App.discovered < App.maxPack) {
				App.sndPuzzle.play();
				factor = 0f;
				App.discovered++;
			}
			// With 0.04 taken off per tick, the overlay goes from 1 to 0 in about 25 ticks. The
			// clamp keeps the value used for alpha from going negative.
			if (App.discovered == 64) {
				if (factorOverlay > 0) {
					factorOverlay -= 0.04f;
					if (factorOverlay < 0)
						factorOverlay = 0;
				}
			}
			btnBack.onAction();
			// Credits only respond after onRender has set App.finished.
			if (App.finished)
				btnCredits.onAction();
			// The flash grows 0.04 per tick and is clamped at 1. onRender stops drawing it once
			// the value reaches 1.
			if (showNova && factorNova <= 1)
				factorNova += 0.04f;

			if (factorNova > 1)
				factorNova = 1;
		}
	}

	@Override
	public void onRender() {
		if (enabled) {
			Game.drawBitmap(Game.getBitmap(K.GFX_UI_BACKGROUND_MENU));

			if (isPortrait) {
				// Portrait puts the inventory strip along the bottom, with the "maxPack/64"
				// counter shown only until the puzzle is finished.
				Game.drawBitmap(Game.getBitmap(K.GFX_UI_INVENTORY), 0, LayoutUtils.s(360),
						Game.mBufferWidth, LayoutUtils.s(123));
				if (!App.finished) {
					Game.drawBitmap(Game.getBitmap(K.GFX_UI_PUZZLE), LayoutUtils.s(250),
							LayoutUtils.s(390));
					App.painterPack.draw(App.maxPack + "/64",
							LayoutUtils.s(185), LayoutUtils.s(430));
				}
			} else {
				Game.drawBitmap(Game.getBitmap(K.GFX_UI_INVENTORY_LANDSCAPE), Game.mBufferWidth
						- LayoutUtils.s(155), 0, null);
				if (!App.finished) {
					Game.drawBitmap(Game.getBitmap(K.GFX_UI_PUZZLE), LayoutUtils.s(380),
							LayoutUtils.s(230));
					App.painterPack.draw(App.maxPack + "/64",
							LayoutUtils.s(400), LayoutUtils.s(200));
				}

			}

			if (App.finished)
				btnCredits.onRender();
			btnBack.onRender();

			// The frame is drawn 13 unscaled pixels up and left of the grid origin, so it
			// surrounds the cells.
			Game.drawBitmap(Game.getBitmap(K.GFX_UI_PUZZLE_FRAME),
					LayoutUtils.s(margin_left - 13),
					LayoutUtils.s(margin_top - 13));

			// Next piece fades in at its cell of the 8x8 grid
			if (App.discovered < App.maxPack) {
				// A cell index p maps to column p % 8 and row p / 8, each 36 units wide. For p =
				// 19 in portrait that gives x = 3*36+16 = 124 and y = 2*36+30 = 102, before
				// scaling. Alpha is factor*255, so 0.4 gives 102.
				Game.drawBitmapAlpha(
						Game.getBitmap(App.puzzle_items[App.puzzle_position[App.discovered]]),
						LayoutUtils.s(App.puzzle_position[App.discovered] % 8
								* 36 + margin_left),
						LayoutUtils.s(App.puzzle_position[App.discovered] / 8
								* 36 + margin_top), LayoutUtils.s(36),
						LayoutUtils.s(36), (int) (factor * 255f));
			}
			// Every piece already revealed is drawn fully opaque, with the tile overlay on top at
			// factorOverlay alpha.
			for (int i = 0; i < App.discovered; i++) {
				Game.drawBitmap(
						Game.getBitmap(App.puzzle_items[App.puzzle_position[i]]),
						LayoutUtils
								.s(App.puzzle_position[i] % 8 * 36 + margin_left),
						LayoutUtils
								.s(App.puzzle_position[i] / 8 * 36 + margin_top),
						LayoutUtils.s(36), LayoutUtils.s(36));
				Game.drawBitmapAlpha(
						Game.getBitmap(K.GFX_UI_PUZZLE_CARRELAGE),
						LayoutUtils
								.s(App.puzzle_position[i] % 8 * 36 + margin_left),
						LayoutUtils
								.s(App.puzzle_position[i] / 8 * 36 + margin_top),
						LayoutUtils.s(36), LayoutUtils.s(36),
						(int) (factorOverlay * 255f));
			}

			// The finished check runs during rendering, so completion is detected on the first
			// frame drawn after the 64th piece is revealed.
			if (App.discovered == 64 && !App.finished) {
				App.finished = true;
				showNova = true;
				ManagerProgress.save();
			}

			// Expanding flash once the puzzle is complete
			if (showNova && factorNova < 1) {
				// The flash is a full 360-degree filled arc, a circle of radius factorNova*s(400).
				// Its center is moved up by s(70) in portrait and left by s(70) in landscape, away
				// from the buffer center.
				Game.drawArc(new RectF(Game.mBufferCW
						- (isPortrait ? 0 : LayoutUtils.s(70))
						- factorNova * LayoutUtils.s(400),
						Game.mBufferCH
								- LayoutUtils.s(isPortrait ? 70 : 0)
								- factorNova * LayoutUtils.s(400),
						Game.mBufferCW
								- (isPortrait ? 0 : LayoutUtils.s(70))
								+ factorNova * LayoutUtils.s(400),
						Game.mBufferCH
								- LayoutUtils.s(isPortrait ? 70 : 0)
								+ factorNova * LayoutUtils.s(400)), 270f,
						360f, true, paintNova);

			}
		}
	}

	@Override
	public void show() {
		enabled = true;
	}

	@Override
	public void hide() {
	}

}
