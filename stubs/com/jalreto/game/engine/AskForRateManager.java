/*
 * Stand-in for the maker's engine: the rate-the-app prompt. It only records the starts.
 */
package com.jalreto.game.engine;

public final class AskForRateManager {
    private static int starts;

    private AskForRateManager() {
    }

    public static void start() {
        starts++;
    }
}
