package com.jalreto.game.Aztec;

import com.jalreto.game.engine.SplashActivity;

/**
 * Ecran de lancement du jeu (splash).
 */
public final class ActivityMain extends SplashActivity {
    public ActivityMain() {
        // Splash screen that shows this image and then opens ActivityGame.
        super(ActivityGame.class, "magmamobilegames.png", 0L, 1000L);
    }
}
