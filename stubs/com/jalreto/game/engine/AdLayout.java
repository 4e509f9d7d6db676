/*
 * Stand-in for the maker's engine: a banner ad's layout. No ad service is had: the banner is a
 * plain view, shown or hidden by Game.showBanner and Game.hideBanner.
 */
package com.jalreto.game.engine;

import android.content.Context;
import android.view.View;

public abstract class AdLayout {
    abstract View createView(Context context);
}
