/*
 * Draws one coloured gear at (x, y), rotated according to its position on the board, and tests
 * whether a touch point falls on it.
 */
package com.jalreto.game.Aztec;

import android.graphics.Bitmap;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;

public class ObjectGear extends GameObject {

	public int lx;
	public int ly;
	public int x, y, color, r;
	public int row, col;

	@Override
	public void onAction() {

	}

	@Override
	public void onRender() {
		// gears on alternating cells turn in opposite directions
		int base = x - StagePlay.MARGIN_LEFT - LayoutUtils.s(20) + (y - StagePlay.margin_top - LayoutUtils.s(20));
		int angle = (row + col) % 2 == 0 ? base + 17 : -(base + 50);
		Game.drawBitmap(Game.getBitmap(StagePlay.colors[color]), x, y, angle, null);
	}

	/**
	 * The test uses a square box 2r wide, edges included. With x = 100 and r = 10, touches from 90
	 * to 110 hit.
	 */
	public boolean hit(int xt, int yt) {
		if ((xt >= x - r) && (yt >= y - r) && (xt <= x + r) && (yt <= y + r)) {
			return true;
		}
		else {
			return false;
		}
	}

	public Bitmap getFrame(){
		return Game.getBitmap(StagePlay.colors[color]);
	}

}
