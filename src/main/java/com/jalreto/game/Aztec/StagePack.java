/*
 * Lets the player pick a challenge pack and level. The layout reports a pick in its pack and level
 * fields, where -1 means none. onAction uses each pick once: it starts play if ManagerProgress
 * says the level is unlocked, or shows a locked toast otherwise. Back returns to the mode stage
 * with its logo flag set.
 */
package com.jalreto.game.Aztec;

import android.widget.Toast;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameStage;
import com.jalreto.game.engine.thirdparty.GoogleAnalytics;

public class StagePack extends GameStage {

	public LayoutPack layout = new LayoutPack();

	public StagePack() {

	}

	@Override
	public void onEnter() {
		App.hideBanner();
		layout.onEnter();
	}

	@Override
	public void onAction() {
		layout.onAction();

		// Both fields must be set. They are reset to -1 after either outcome, so a tap is handled
		// once and a locked toast is not repeated every frame.
		if (layout.pack != -1 && layout.level != -1) {
			if (ManagerProgress.isUnlocked(layout.pack, layout.level)) {
				GoogleAnalytics.track("challenge/" + layout.pack + "/"
						+ layout.level);
				// The chosen level and pack are written to StagePlay's static fields before the
				// switch, so the play stage can read them.
				StagePlay.l = layout.level;
				StagePlay.p = layout.pack;
				StagePlay.gameMode = EnumGameMode.CHALLENGE;
				Game.setStage(App.STAGE_PLAY);
			}
			else
			{
				call(0);
			}
			layout.pack = -1;
			layout.level = -1;
		}

		if (layout.btnInventory.onClick) {
			Game.setStage(App.STAGE_PUZZLE);
		}

	}

	@Override
	public void onRender() {
		// The full-buffer background is drawn first so that the layout renders on top of it.
		Game.drawBitmap(Game.getBitmap(K.GFX_UI_BACKGROUND_MENU), 0, 0, Game.mBufferWidth,
				Game.mBufferHeight);
		layout.onRender();
	}

	@Override
	public void onBackButton() {
		StageMode.moveLogo = true;
		Game.setStage(App.STAGE_MODE);
	}

	@Override
	public void onCall(int arg) {
		if (arg == 0) {
			Toast.makeText(Game.getContext(), R.string.res_level_locked, Toast.LENGTH_SHORT).show();
		}
	}

}
