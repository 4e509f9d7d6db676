/*
 * Stand-in for the maker's engine: the stages, numbered from 1 in the order they are added.
 */
package com.jalreto.game.engine;

import java.util.ArrayList;

public final class StageManager {
    static final ArrayList<GameStage> stages = new ArrayList<GameStage>();
    static int first = 1;
    private static int stage;

    private StageManager() {
    }

    /** The current stage's number, 0 before the first one is entered. */
    public static int getStage() {
        return stage;
    }

    static GameStage current() {
        return stage > 0 && stage <= stages.size() ? stages.get(stage - 1) : null;
    }

    static void clear() {
        stages.clear();
        stage = 0;
        first = 1;
    }

    static void setStage(int n) {
        GameStage old = current();
        if (old != null) {
            old.onLeave();
        }
        stage = n;
        GameStage s = current();
        if (s != null) {
            s.onEnter();
        }
    }
}
