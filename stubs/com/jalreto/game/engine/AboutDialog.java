/*
 * Stand-in for the maker's engine: the About dialog with the app's about text, shown when forced
 * or once for each version of the app.
 */
package com.jalreto.game.engine;

import android.app.AlertDialog;
import android.content.Context;

public final class AboutDialog {
    private AboutDialog() {
    }

    private static String string(String name) {
        Context c = Game.application;
        return c.getString(c.getResources().getIdentifier(name, "string", c.getPackageName()));
    }

    public static void show(boolean force) {
        String version = Game.getAppVersionName();
        if (!force && Game.prefs().getString("about_version", "").equals(version)) {
            return;
        }
        Game.prefs().edit().putString("about_version", version).commit();
        new AlertDialog.Builder(Game.getContext())
                .setTitle(String.format(string("about_title"), string("app_name")))
                .setMessage(string("about"))
                .setPositiveButton(string("close"), null)
                .show();
    }
}
