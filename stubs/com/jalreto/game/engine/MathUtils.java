/*
 * Stand-in for the maker's engine: number helpers.
 */
package com.jalreto.game.engine;

public final class MathUtils {
    private MathUtils() {
    }

    /** The largest whole number not above v. */
    public static int Int(float v) {
        return (int) Math.floor(v);
    }
}
