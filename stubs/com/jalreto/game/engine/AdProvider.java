/*
 * Stand-in for the maker's engine: ad providers (none is had here).
 */
package com.jalreto.game.engine;

public enum AdProvider {
    ADMOBMEDIATION
}
