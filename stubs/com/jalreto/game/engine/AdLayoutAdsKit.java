/*
 * Stand-in for the maker's engine: a banner ad of a type, a provider and a unit. No ad service is
 * had: it is a plain grey strip of the banner's height.
 */
package com.jalreto.game.engine;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AdLayoutAdsKit extends AdLayout {
    private final AdType type;

    public AdLayoutAdsKit(AdType type, AdProvider provider, String unitId) {
        this.type = type;
    }

    @Override
    View createView(Context context) {
        TextView v = new TextView(context);
        v.setText("Ad");
        v.setGravity(Gravity.CENTER);
        v.setBackgroundColor(Color.GRAY);
        v.setTextColor(Color.WHITE);
        float dp = context.getResources().getDisplayMetrics().density;
        v.setHeight((int) ((type == AdType.SMARTBANNER && Game.isTablet() ? 90 : 50) * dp));
        return v;
    }
}
