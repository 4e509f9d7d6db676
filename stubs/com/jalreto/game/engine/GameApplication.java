/*
 * Stand-in for the maker's engine: the game's Application. The game adds its stages and picks
 * the first in onEngineInitialize, which the engine calls at each start.
 */
package com.jalreto.game.engine;

import android.app.Application;

public abstract class GameApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Game.application = this;
    }

    public void onEngineInitialize() {
    }

    public abstract AppParameters onCreateParameters();

    public AdLayout onCreateAdBanner() {
        return null;
    }

    public void addStage(GameStage stage) {
        StageManager.stages.add(stage);
    }

    public void setFirstStage(int stage) {
        StageManager.first = stage;
    }
}
