/*
 * Runs the main menu, one frame at a time. onAction first lets the layout update its buttons, then
 * reads their onClick flags to send an analytics event and either open something outside the game
 * (the page, a share chooser, the more-games screen) or choose the next stage. Play, settings and
 * back do not switch stage at once: each stores its target in App.nextStage and starts hiding the
 * layout.
 */
package com.jalreto.game.Aztec;

import android.content.Intent;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameStage;
import com.jalreto.game.engine.thirdparty.GoogleAnalytics;
import com.jalreto.mmusia.activities.MMUSIAMoreGamesActivity;

public class StageMenu extends GameStage {

	public LayoutMenu layout = new LayoutMenu();

	public StageMenu() {

	}

	@Override
	public void onEnter() {
		App.hideBanner();
		layout.onEnter();
		layout.show();
	}
	
	@Override
	public boolean enterOnResume(){
		return false;
	}

	@Override
	public void onAction() {
		// The layout must process input before the onClick flags below are read, so that they
		// reflect this frame's touches.
		layout.onAction();

		if (layout.btnFacebook.onClick) {
			GoogleAnalytics.track("menu/facebook");
			Game.showFacebookPage();
		}

		if (layout.btnShare.onClick) {
			GoogleAnalytics.track("menu/share");
			// Each of the three share strings has its "%1s" placeholder swapped for the app name
			// by plain text replacement, not by format().
			String titre = Game.getResString(R.string.res_share_title).replace(
					"%1s", Game.getResString(R.string.app_name));
			String texte = Game.getResString(R.string.res_share_text).replace(
					"%1s", Game.getResString(R.string.app_name));
			String sujet = Game.getResString(R.string.res_share_subject)
					.replace("%1s", Game.getResString(R.string.app_name));
			// The chooser, titled with titre, lets the user pick which app receives the plain-text
			// message and subject.
			Intent sendIntent = new Intent(Intent.ACTION_SEND, null);
			sendIntent.putExtra(Intent.EXTRA_TEXT, texte);
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, sujet);
			sendIntent.setType("text/*");
			Game.getContext().startActivity(Intent.createChooser(sendIntent, titre));
		}

		if (layout.btnPlay.onClick) {
			GoogleAnalytics.track("menu/play");
			App.nextStage = App.STAGE_MODE;
			layout.hide();

		}

		if (layout.btnMoreGames.onClick) {
			GoogleAnalytics.track("menu/moregames");
			Intent i = new Intent(Game.getContext(), MMUSIAMoreGamesActivity.class);
			Game.getContext().startActivityForResult(i,99998);
		}

		if (layout.btnSettings.onClick) {
			GoogleAnalytics.track("menu/settings");
			App.nextStage = App.STAGE_SETTINGS;
			layout.hide();
		}

	}

	@Override
	public void onRender() {
		layout.onRender();
	}

	@Override
	public void onBackButton() {
		GoogleAnalytics.track("menu/quit");
		App.nextStage = App.STAGE_QUIT;
		layout.hide();
	}
}
