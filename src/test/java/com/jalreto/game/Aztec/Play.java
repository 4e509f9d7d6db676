package com.jalreto.game.Aztec;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.jalreto.wallpapers.WallpaperServer;

import java.io.File;

/**
 * The start (the wallpaper server's stand-in runs beside it): opens the game as a phone would and plays the script given in -Dplay, steps split by
 * ';': "tap X,Y", "drag X1,Y1 X2,Y2", "back", "menu N", "yes", "no", "wait N" (frames), "restart".
 * After each step it prints the stage, the newest toast, the open dialog and any page or screen
 * opened, and saves the screen as target/play/N.png (real pixels: the graphics mode is NATIVE). Left
 * out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

    @Test
    public void play() throws Exception {
        WallpaperServer wallpapers = WallpaperServer.startAsProxy();
        GameDriver g = GameDriver.start();
        g.frames(30);
        report(g, 0, "start");
        String script = System.getProperty("play", "");
        int n = 0;
        for (String step : script.split(";")) {
            String[] w = step.trim().split("[ ,]+");
            switch (w[0]) {
                case "tap":
                    g.tap(Integer.parseInt(w[1]), Integer.parseInt(w[2]));
                    break;
                case "drag":
                    g.drag(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]),
                            Integer.parseInt(w[4]));
                    break;
                case "back":
                    g.back();
                    break;
                case "menu":
                    g.menu(Integer.parseInt(w[1]));
                    break;
                case "yes":
                case "no":
                    g.answer(w[0].equals("yes"));
                    break;
                case "wait":
                    g.frames(Integer.parseInt(w[1]));
                    break;
                case "restart":
                    g.restart();
                    break;
                case "":
                    continue;
                default:
                    throw new IllegalArgumentException("unknown step: " + step);
            }
            report(g, ++n, step.trim());
        }
        wallpapers.stop();
    }

    private static void report(GameDriver g, int n, String step) throws Exception {
        Intent opened = g.opened();
        System.out.println("[" + n + "] " + step + " -> stage " + g.stage() + (g.activity.isFinishing() ? " (quit)" : "")
                + " | toast: " + g.toast() + " | dialog: " + String.valueOf(g.dialogText()).replace("\n", " ")
                + " | opened: " + (opened == null ? null : opened.toUri(0)));
        g.save(new File("target/play/" + n + ".png"));
    }
}
