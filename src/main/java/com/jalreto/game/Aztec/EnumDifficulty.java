package com.jalreto.game.Aztec;

/**
 * Types de niveaux de difficultés
 */
public enum EnumDifficulty {
    /**
     * Basique
     */
    EASY,
    /**
     * Normal
     */
    MEDIUM,
    /**
     * Difficile
     */
    HARD
}
