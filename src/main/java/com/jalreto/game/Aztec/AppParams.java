/*
 * Supplies the engine's default parameters. The buffer size and the asset pack depend on the HD
 * preference, and the buffer size also depends on orientation. getPack also sets App.multiplier,
 * which App uses to scale its text sizes. Fixed settings are set in the constructor.
 */
package com.jalreto.game.Aztec;

import com.jalreto.game.engine.AppParameters;
import com.jalreto.game.engine.Game;

/**
 * Classe indiquant les paramètres par défaut de l'application.
 */
public final class AppParams extends AppParameters {
    @Override
    public int getColorMode() {
        // Gives mode 2 above SDK 4 and mode 1 otherwise.
        return Game.getAndroidSDKVersion() > 4 ? 2 : 1;
    }

    @Override
    public int getBufferHeight() {
        // With orientation 0 the buffer is taller than wide, 480x720 in HD or 320x480 otherwise;
        // any other orientation swaps width and height.
        return App.getHDGraphics() ? ((Game.getOrientation() == 0) ? 720 : 480) : ((Game.getOrientation() == 0) ? 480 : 320);
    }

    @Override
    public int getBufferWidth() {
        return App.getHDGraphics() ? ((Game.getOrientation() == 0) ? 480 : 720) : ((Game.getOrientation() == 0) ? 320 : 480);
    }

    @Override
    public String getPack() {
        if (App.getHDGraphics()) {
            App.multiplier = 1.5f;
            return "HD";
        } else {
            App.multiplier = 1;
            return "";
        }
    }

    public AppParams(){
        LINK_MARKET_CUSTOM = "-Aztec";
        MMUSIA_REF_COMPLEMENT = "-Aztec";
        USE_DPAD_FOCUS = false;
        ANALYTICS_ENABLED = true;
        ANALYTICS_CHANNEL = "UA-00000000-0";
        DEFAULT_BUTTON_TEXT_COLOR = 0xFFF4D338;
        DEFAULT_LABEL_TYPEFACE = "foo.ttf";
        DEFAULT_BUTTON_SOUND = K.SFX_CLICK;
        ADMOB_MEDIATION_ID =  "YOUR_ADMOB_MEDIATION_ID";
        // Engine mode 1 is used above SDK 10 and mode 0 otherwise.
        if (Game.getAndroidSDKVersion() > 10)
            DEFAULT_ENGINE_MODE = 1;
        else
            DEFAULT_ENGINE_MODE = 0;
    }
}
