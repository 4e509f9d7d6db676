/*
 * Stand-in for the maker's engine: frame rates, as the delay between frames in milliseconds.
 */
package com.jalreto.game.engine;

public enum GameRate {
    slow(66), normal(40), fast(25);

    final int delay;

    GameRate(int delay) {
        this.delay = delay;
    }
}
