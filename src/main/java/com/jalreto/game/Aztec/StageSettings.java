/*
 * Shows the settings screen. Buttons are checked in an else-if chain, so at most one acts per
 * frame. About and sound act directly. HD and landscape go through call() with 1 and 0, and onCall
 * maps those to Util's resolution and orientation prompts. Back returns to the menu through
 * App.nextStage.
 */
package com.jalreto.game.Aztec;

import com.jalreto.game.engine.AboutDialog;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameStage;
import com.jalreto.game.engine.thirdparty.GoogleAnalytics;

public class StageSettings extends GameStage {

	public LayoutSettings layout = new LayoutSettings();

	public StageSettings() {

	}

	@Override
	public void onEnter() {
		App.hideBanner();
		layout.onEnter();
		layout.show();
	}

	@Override
	public void onAction() {
		layout.onAction();

		if (layout.btnAbout.onClick) {
			GoogleAnalytics.track("settings/about");
			AboutDialog.show(true);
		} else if (layout.btnHD.onClick) {
			GoogleAnalytics.track("settings/hd");
			call(1);
		} else if (layout.btnSound.onClick) {
			GoogleAnalytics.track("settings/sound");
			// Reads the current sound state and writes its inverse, so each tap toggles it.
			Game.setSoundEnable(!Game.getSoundEnable());
		} else if (layout.btnLandscape.onClick) {
			GoogleAnalytics.track("settings/landscape");
			call(0);
		}
	}

	@Override
	public void onRender() {
		layout.onRender();
	}

	@Override
	public void onBackButton() {
		App.nextStage = App.STAGE_MENU;
		layout.hide();
	}

	@Override
	public void onCall(int arg) {
		if (arg == 0) {
			Util.askChangeOrientation();
		} else if (arg == 1) {
			Util.askChangeResolution();
		}
	}

}
