/*
 * Arcade difficulty menu. On entry it sets the arcade game mode. Each frame it updates the layout,
 * and a click on easy, medium or hard sets StagePlay.difficulty and switches to the play stage.
 */
package com.jalreto.game.Aztec;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameStage;
import com.jalreto.game.engine.thirdparty.GoogleAnalytics;

public class StageDifficulty extends GameStage {

	public LayoutDifficulty layout = new LayoutDifficulty();

	public StageDifficulty(){
		
	}
	
	@Override
	public void onEnter() {
		App.showBanner();
		layout.onEnter();
		layout.show();
		StagePlay.gameMode = EnumGameMode.ARCADE;
	}

	@Override
	public void onAction() {
		// The layout's action update runs first so the buttons' onClick flags reflect this frame.
		layout.onAction();
		if (layout.BtnEasy.onClick){
			GoogleAnalytics.track("arcade/easy");
			StagePlay.difficulty = EnumDifficulty.EASY;
			Game.setStage(App.STAGE_PLAY);
		}
		if (layout.BtnMedium.onClick){
			GoogleAnalytics.track("arcade/medium");
			StagePlay.difficulty = EnumDifficulty.MEDIUM;
			Game.setStage(App.STAGE_PLAY);
		}
		// Checks run in the order easy, medium, hard, so if several flags were set in one frame,
		// the last one's difficulty wins.
		if (layout.BtnHard.onClick){
			GoogleAnalytics.track("arcade/hard");
			StagePlay.difficulty = EnumDifficulty.HARD;
			Game.setStage(App.STAGE_PLAY);
		}
	}

	@Override
	public void onRender() {
		layout.onRender();
	}

	@Override
	public void onBackButton() {
		// Back only records STAGE_MODE as next and clears App.show. No stage switch happens here.
		App.nextStage = App.STAGE_MODE;
		App.show = false;
	}
	
}
