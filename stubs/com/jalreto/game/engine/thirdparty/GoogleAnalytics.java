/*
 * Stand-in for the analytics service, which is not had: it records the tracked paths.
 */
package com.jalreto.game.engine.thirdparty;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

public final class GoogleAnalytics {
    private static final ArrayList<String> paths = new ArrayList<String>();
    private static boolean started;

    private GoogleAnalytics() {
    }

    public static void start(Context context) {
        started = true;
    }

    public static void track(String path) {
        if (started) {
            paths.add(path);
            Log.d("Analytics", path);
        }
    }
}
