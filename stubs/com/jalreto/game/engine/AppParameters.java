/*
 * Stand-in for the maker's engine: the settings a game hands the engine at start.
 */
package com.jalreto.game.engine;

public abstract class AppParameters {
    public String LINK_MARKET_CUSTOM = "";
    public String MMUSIA_REF_COMPLEMENT = "";
    public boolean USE_DPAD_FOCUS = false;
    public boolean ANALYTICS_ENABLED = false;
    public String ANALYTICS_CHANNEL = "";
    public int DEFAULT_BUTTON_TEXT_COLOR = 0xFFFFFFFF;
    /** Asset name of the labels' font; null for the system font. */
    public String DEFAULT_LABEL_TYPEFACE = null;
    /** Sound id of a button click; -1 for none. */
    public int DEFAULT_BUTTON_SOUND = -1;
    public String ADMOB_MEDIATION_ID = "";
    public int DEFAULT_ENGINE_MODE = 0;

    /** 2 for 32-bit colour, else 16-bit. */
    public int getColorMode() {
        return 2;
    }

    public abstract int getBufferWidth();

    public abstract int getBufferHeight();

    /** The resource pack ("" is the base pack). */
    public String getPack() {
        return "";
    }
}
