/*
 * Shows the puzzle screen and hosts the credits and end-game overlays. onEnter creates both
 * overlays once App.maxPack reaches 64 or App.finished is set, and the credits button creates the
 * credits overlay later. The overlays are updated and rendered after the main layout, so they draw
 * on top. The end-game buttons handle rating, sharing and a wallpaper download. The download runs
 * on its own thread and reports back through onCall: 0 for success, 1 for failure. Progress is
 * saved and flushed on every onLeave.
 */
package com.jalreto.game.Aztec;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.widget.Toast;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameStage;
import com.jalreto.game.engine.thirdparty.GoogleAnalytics;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public class StagePuzzle extends GameStage {

	private LayoutPuzzle layout = new LayoutPuzzle();
	/**
	 * These are static, so an overlay, once created, stays non-null across later entries into this
	 * stage until it is replaced.
	 */
	public static LayoutCredits layoutCredits;
	public static LayoutEndGame layoutEndGame;

	public StagePuzzle() {

	}

	@Override
	public void onEnter() {
		App.hideBanner();
		layout.onEnter();
		if (App.maxPack >= 64 || App.finished) {
			GoogleAnalytics.track("endgame");
			layoutCredits = new LayoutCredits();
			layoutEndGame = new LayoutEndGame();
		}
		layout.show();
	}

	@Override
	public void onLeave() {
		ManagerProgress.save();
		ManagerProgress.flushSave();
	}

	@Override
	public void onAction() {
		layout.onAction();

		if (layout.btnBack.onClick) {
			Game.setStage(App.STAGE_PACK);
		}

		if (layoutCredits != null) {
			layoutCredits.onAction();
		}

		if (layoutEndGame != null) {
			layoutEndGame.onAction();
		}

		if (layout.btnCredits.onClick) {
			layoutCredits = new LayoutCredits();
			// The credits button builds a fresh overlay and starts the layout's nova effect. The
			// overlay is shown only when layout.factorNova reaches exactly 1.0.
			layout.showNova = true;
		}

		if (layout.factorNova == 1.0f) {
			layoutCredits.show();
		}

		// This is an else-if chain, so at most one end-game action is handled per frame, with rate
		// taking precedence.
		if (layoutEndGame != null) {
			if (layoutEndGame.btnRate.onClick) {
				GoogleAnalytics.track("endgame/rate");
				Game.showMarketUpdate();
			} else if (layoutEndGame.btnShare.onClick) {
				GoogleAnalytics.track("endgame/share");
				String titre = Game.getResString(R.string.res_share_title)
						.replace("%1s", Game.getResString(R.string.app_name));
				String texte = Game.getResString(R.string.res_share_text)
						.replace("%1s", Game.getResString(R.string.app_name));
				String sujet = Game
						.getResString(R.string.res_share_subject).replace(
								"%1s", Game.getResString(R.string.app_name));
				Intent sendIntent = new Intent(Intent.ACTION_SEND, null);
				sendIntent.putExtra(Intent.EXTRA_TEXT, texte);
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, sujet);
				sendIntent.setType("text/*");
				Game.getContext().startActivity(Intent.createChooser(sendIntent, titre));
			} else if (layoutEndGame.btnWallpaper.onClick) {
				// The 640 image is the default for small screens that match none of the listed
				// sizes.
				String url = "http://api.wallpapers.example/g/aztec/640.jpg";

				// Pick the wallpaper size matching the screen resolution
				if (Game.mBufferWidth < 1024 && Game.mBufferHeight < 1024) {
					if (Game.mBufferWidth == 320 && Game.mBufferHeight == 480 || 
						Game.mBufferWidth == 480 && Game.mBufferHeight == 320) {
						url = "http://api.wallpapers.example/g/aztec/640.jpg";
					} else if (Game.mBufferWidth == 480 && Game.mBufferHeight == 800 || 
						Game.mBufferWidth == 800 && Game.mBufferHeight == 480) {
						url = "http://api.wallpapers.example/g/aztec/800.jpg";
					} else if (Game.mBufferWidth == 480 && Game.mBufferHeight == 854 || 
						Game.mBufferWidth == 854 && Game.mBufferHeight == 480) {
						url = "http://api.wallpapers.example/g/aztec/854.jpg";
					}
				} else {
					url = "http://api.wallpapers.example/g/aztec/800.jpg";
				}

				downloadWallpaper(url);
			}
		}
	}

	@Override
	public boolean enterOnResume() {
		return false;
	}

	@Override
	public void onRender() {
		layout.onRender();
		if (layoutCredits != null) {
			layoutCredits.onRender();
		}
		if (layoutEndGame != null) {
			layoutEndGame.onRender();
		}
	}

	@Override
	public void onBackButton() {
		ManagerProgress.flushSave();
		Game.setStage(App.STAGE_MODE);
	}

	@Override
	public void onCall(int arg) {
		switch (arg) {
		case 0:
			Toast.makeText(
					Game.getContext(),
					Game.getResString(R.string.wallpaper_ok).replace("{0}",
							"/sdcard/Aztec/wallpaper.jpg"), Toast.LENGTH_SHORT).show();
			break;
		case 1:
			Toast.makeText(Game.getContext(), R.string.wallpaper_nok,
					Toast.LENGTH_SHORT).show();
			break;
		}
	}

	/*
	 * Downloads the wallpaper on a background thread and saves it to the SD card.
	 */
	private void downloadWallpaper(final String url) {
		// The network read and the file write run off the calling thread, so onAction returns at
		// once.
		Thread mThread = new Thread() {
			@Override
			public void run() {
				File sdRoot = new File("/sdcard");
				// Without /sdcard, failure is reported straight away and no download is tried.
				if (sdRoot.exists()) {
					File dirFiles = new File("/sdcard/Aztec");
					// The mkdir result is not checked. If the folder is missing, opening the
					// output file throws, and the inner catch reports failure.
					if (!dirFiles.exists())
						dirFiles.mkdir();

					try {

						URL aURL = new URL(url);
						URLConnection conn = aURL.openConnection();
						conn.connect();

						BufferedInputStream bis = new BufferedInputStream(
								conn.getInputStream());
						// decodeStream returns null for data it cannot decode. compress then
						// throws, and the inner catch turns that into call(1).
						Bitmap b = BitmapFactory.decodeStream(bis);
						bis.close();
						// This catch covers file creation and compression errors, runtime ones
						// included. The outer IOException catch covers the URL, connection and
						// read steps.
						try {
							FileOutputStream fos = new FileOutputStream(
									"/sdcard/Aztec/wallpaper.jpg");
							try {
								b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
								// Success is reported right after compression, before the media
								// scan and before the stream is closed.
								call(0);
								// A media scan of the new file lets it show up in galleries.
								MediaScannerConnection.scanFile(Game.getContext(),
										new String[] { "/sdcard/Aztec/wallpaper.jpg" }, null, null);
							} finally {
								fos.close();
							}

						} catch (Exception e) {
							e.printStackTrace();
							call(1);
						}
					} catch (IOException e) {
						call(1);
					}

				} else {
					call(1);
				}
			}
		};

		mThread.start();
	}

}
