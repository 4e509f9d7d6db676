/*
 * Stand-in for the maker's cross-promotion SDK, which is not had: its launch calls open the plain
 * more-games screen.
 */
package com.jalreto.mmusia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jalreto.mmusia.activities.MMUSIAMoreGamesActivity;

public class MMUSIA {
    private static String language;
    private static String reference;

    public void Init(Activity activity, String language, String reference) {
        MMUSIA.language = language;
        MMUSIA.reference = reference;
    }

    public static void launch(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, MMUSIAMoreGamesActivity.class), requestCode);
    }

    public static void launchBeforeExit(Context context, int requestCode) {
        launch((Activity) context, requestCode);
    }
}
