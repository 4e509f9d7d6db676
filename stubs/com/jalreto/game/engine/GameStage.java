/*
 * Stand-in for the maker's engine: one screen of the game. call(arg) runs onCall(arg) on the UI
 * thread, from any thread.
 */
package com.jalreto.game.engine;

import android.os.Handler;
import android.os.Looper;

public abstract class GameStage {
    private static final Handler ui = new Handler(Looper.getMainLooper());

    public void onInitialize() {
    }

    public void onEnter() {
    }

    public void onLeave() {
    }

    public abstract void onAction();

    public abstract void onRender();

    public void onBackButton() {
    }

    public void onCall(int arg) {
    }

    /** Whether the stage is entered again when the game comes back to the front. */
    public boolean enterOnResume() {
        return true;
    }

    public void call(final int arg) {
        ui.post(new Runnable() {
            public void run() {
                onCall(arg);
            }
        });
    }
}
