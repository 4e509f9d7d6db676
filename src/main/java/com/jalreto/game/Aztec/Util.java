package com.jalreto.game.Aztec;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.preference.PreferenceManager;

import com.jalreto.game.engine.Game;

/**
 * Préférences de l'écran et mise en forme des temps.
 */
public final class Util {
	/**
	 * Orientation choisie par le joueur, lue au démarrage.
	 */
	public static boolean landscape = false;

	/**
	 * Charge l'orientation sauvegardée (celle que Game.setPrefBoolean écrit).
	 */
	public static void LoadPreferences(Context context) {
		landscape = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("landscape", false);
	}

	/**
	 * Demande confirmation, car le jeu doit redémarrer, puis inverse et sauve l'orientation.
	 */
	public static void askChangeOrientation() {
		askRestart(R.string.res_orientation, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				landscape = !landscape;
				Game.setPrefBoolean("landscape", landscape);
				Game.Quit();
			}
		});
	}

	/**
	 * Demande confirmation, car le jeu doit redémarrer, puis inverse et sauve le choix HD.
	 */
	public static void askChangeResolution() {
		askRestart(R.string.res_hdgraphics, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				App.setHDGraphics(!App.getHDGraphics());
				Game.Quit();
			}
		});
	}

	private static void askRestart(int title, DialogInterface.OnClickListener restart) {
		new AlertDialog.Builder(Game.getContext())
				.setTitle(Game.getResString(title))
				.setMessage(Game.getResString(R.string.res_mustrestart))
				.setCancelable(true)
				.setPositiveButton(Game.getResString(R.string.res_restart), restart)
				.setNegativeButton(Game.getResString(R.string.res_cancel), null)
				.show();
	}

	/**
	 * Temps en minutes et secondes, par exemple 125000 ms donne "2:05".
	 */
	public static String timeToString(long ms) {
		long seconds = ms / 1000;
		return String.format("%d:%02d", seconds / 60, seconds % 60);
	}

	/**
	 * Heures entières du temps donné.
	 */
	public static long getHours(long ms) {
		return ms / 3600000;
	}

	/**
	 * Minutes restantes après les heures entières.
	 */
	public static long getMinutes(long ms) {
		return (ms / 60000) % 60;
	}
}
