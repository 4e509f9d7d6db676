/*
 * Stand-in for the maker's engine: text entries of the resource pack by id.
 */
package com.jalreto.game.engine;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class GamePak {
    private GamePak() {
    }

    public static String getText(int id) {
        try {
            InputStream in = Game.open(id, ".txt");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0;) {
                out.write(buf, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
