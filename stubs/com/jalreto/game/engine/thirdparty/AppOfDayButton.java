/*
 * Stand-in for the cross-promotion "app of the day" button, whose service is not had: it shows a
 * promo icon (the app's own icon) and opens the promoted app's market page on a tap.
 */
package com.jalreto.game.engine.thirdparty;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;

public class AppOfDayButton extends Button {
    static final String PROMOTED_PACKAGE = "com.example.appoftheday";

    protected Bitmap curBitmap;

    public AppOfDayButton(int x, int y, int w, int h) {
        setX(x);
        setY(y);
        setW(w);
        setH(h);
        curBitmap = BitmapFactory.decodeResource(Game.getApplication().getResources(),
                Game.getApplication().getApplicationInfo().icon);
    }

    @Override
    public void onAction() {
        super.onAction();
        if (onClick) {
            Game.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + PROMOTED_PACKAGE)));
        }
    }
}
