/*
 * Draws the app-of-the-day button with an alpha that follows App.factor, so it fades with the rest
 * of the UI; for example, a factor of 0.5 gives alpha 127. Any exception raised while drawing is
 * swallowed.
 */
package com.jalreto.game.Aztec;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.thirdparty.AppOfDayButton;

public class UIAppOfTheDay extends AppOfDayButton {

	public UIAppOfTheDay(int x, int y, int w, int h) {
		super(x, y, w, h);
	}

	@Override
	public void onRender() {
		try {
			if (curBitmap != null) {
				Game.drawBitmapAlpha(curBitmap, (int) x, (int) y, w, h, (int) (App.factor*255));
			}
		} catch (Exception e) {

		}
	}
}
