/*
 * Asks whether to quit. Yes ends the game through Game.Quit. No and the back button return to the
 * menu through App.nextStage and a layout hide. The more-games button launches an external screen
 * meant for before exit. The banner is shown on entry and hidden on back.
 */
package com.jalreto.game.Aztec;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameStage;
import com.jalreto.game.engine.thirdparty.GoogleAnalytics;
import com.jalreto.mmusia.MMUSIA;

public class StageQuit extends GameStage {

	public LayoutQuit layout = new LayoutQuit();
	public static boolean moveLogo = false;

	public StageQuit() {
	}

	@Override
	public void onEnter() {
		App.showBanner();
		layout.onEnter();
		layout.show();
	}

	@Override
	public void onAction() {
		layout.onAction();
		if (layout.btnYes.onClick) {
			GoogleAnalytics.track("quit/yes");
			Game.Quit();
		}
		if (layout.btnNo.onClick) {
			GoogleAnalytics.track("quit/no");
			App.nextStage = App.STAGE_MENU;
			layout.hide();
		}
		if (layout.btnMoreGames.onClick) {
			GoogleAnalytics.track("quit/moregames");
			MMUSIA.launchBeforeExit(Game.getContext(), 999999);
		}
	}

	@Override
	public void onRender() {
		layout.onRender();
	}

	@Override
	public void onBackButton() {
		App.nextStage = App.STAGE_MENU;
		App.show = false;
		App.hideBanner();
		layout.hide();
	}

}
