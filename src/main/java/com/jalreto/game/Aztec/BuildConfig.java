package com.jalreto.game.Aztec;

/**
 * Configuration du Build
 */
public final class BuildConfig {
	/**
	 * Définit si l'application est en mode debug. A mettre à false pour une
	 * release.
	 */
	public final static boolean DEBUG = false;
}
