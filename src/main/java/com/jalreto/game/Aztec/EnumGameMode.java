package com.jalreto.game.Aztec;

/**
 * Types de jeu
 */
public enum EnumGameMode {
	/**
	 * Défi
	 */
    CHALLENGE, 
    /**
     * Arcade
     */
    ARCADE, 
    /**
     * Course contre la montre
     */
    TIMEATTACK
}
