/*
 * Shows the game-mode choice. Challenge jumps straight to the pack stage through Game.setStage,
 * and time attack starts play directly. Arcade goes to the difficulty stage through App.nextStage
 * and a layout hide. Arcade and time attack stay locked until progress passes a threshold, and a
 * locked tap goes through call() so that onCall shows the matching toast.
 */
package com.jalreto.game.Aztec;

import android.widget.Toast;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameStage;
import com.jalreto.game.engine.thirdparty.GoogleAnalytics;

public class StageMode extends GameStage {

	public LayoutMode layout = new LayoutMode();
	/**
	 * StagePack sets this to true when its back button returns here.
	 */
	public static boolean moveLogo = false;

	public StageMode() {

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

		if (layout.btnChallenge.onClick) {
			GoogleAnalytics.track("challenge");
			StagePlay.gameMode = EnumGameMode.CHALLENGE;
			Game.setStage(App.STAGE_PACK);
		}
		
		if (layout.btnArcade.onClick) {
			// Locked while fewer than 5 levels are reached and the pack is still 0. For example,
			// maxLevel 4 with maxPack 0 is locked, and maxLevel 4 with maxPack 1 is open.
			if (App.maxLevel < 5 && App.maxPack == 0) {
				call(0);
			} else {
				GoogleAnalytics.track("arcade");
				StagePlay.gameMode = EnumGameMode.ARCADE;
				App.nextStage = App.STAGE_DIFFICULTY;
				layout.hide();
			}
		}
		
		if (layout.btnTimeAttack.onClick) {
			if (App.maxLevel < 5 && App.maxPack == 0) {
				call(1);
			} else {
				GoogleAnalytics.track("timeattack");
				StagePlay.gameMode = EnumGameMode.TIMEATTACK;
				// Set before the switch so that StagePlay sees it when it enters.
				StagePlay.firstLaunch = true;
				Game.setStage(App.STAGE_PLAY);
			}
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
		layout.hide();
	}

	@Override
	public void onCall(int arg) {
		if (arg == 0) {
			Toast.makeText(Game.getContext(), R.string.res_locked_arcade,
					Toast.LENGTH_SHORT).show();
		} else if (arg == 1) {
			Toast.makeText(Game.getContext(), R.string.res_locked_timeattack,
					Toast.LENGTH_SHORT).show();
		}
	}
}
