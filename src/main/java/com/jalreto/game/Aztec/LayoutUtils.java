/*
 * Scales a layout size by App.multiplier when HD graphics are on.
 */
package com.jalreto.game.Aztec;

public final class LayoutUtils {
	
	public static int s(int pixel) {
		return App.getHDGraphics() ? (int)(pixel * App.multiplier) : pixel;
	}	

	
}
