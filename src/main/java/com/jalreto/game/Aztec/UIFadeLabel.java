/*
 * A label that fades with App.factor. After the base update, its alpha is set each frame; a drop
 * shadow with a 5-pixel offset is attached at factor 1 and cleared below 1; rendering is skipped
 * at factor 0.
 */
package com.jalreto.game.Aztec;

import com.jalreto.game.engine.Label;

public class UIFadeLabel extends Label {

	private boolean shadowed;
	
	public UIFadeLabel(){
		super();
		// Starts transparent, so the label shows only once App.factor rises above 0.
		this.setAlpha(0);
		shadowed = false;
	}
	
	@Override
	public void onRender(){
		if (App.factor != 0){
			super.onRender();
		}
	}
	
	@Override
	public void onAction(){
		super.onAction();
		
		if (!shadowed && App.factor == 1) {
			shadowed = true;

			this.getPainter().setShadowColor(0x80000000);
			this.getPainter().setShadowRadius(3.f);
			this.getPainter().setShadowDx(5);
			this.getPainter().setShadowDy(5);
		}

		if (shadowed && App.factor < 1) {
			this.getPainter().setShadowColor(0);
			shadowed = false;
		}
		
		this.setAlpha((int) ((App.factor * 255 < 0) ? 0 : (App.factor * 255)));

	}
}
