/*
 * Stand-in for the maker's engine: text entries of the resource pack by id.
 */
package com.jalreto.game.engine;

import java.io.IOException;

public final class GamePak {
    private GamePak() {
    }

    public static String getText(int id) {
        try {
            return new String(Game.load(id, ".txt"), "UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
