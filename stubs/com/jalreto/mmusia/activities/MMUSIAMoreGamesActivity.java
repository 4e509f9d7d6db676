/*
 * Stand-in for the cross-promotion SDK's more-games screen: a plain screen with its title.
 */
package com.jalreto.mmusia.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class MMUSIAMoreGamesActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView v = new TextView(this);
        v.setGravity(Gravity.CENTER);
        v.setText(getResources().getIdentifier("res_other_games", "string", getPackageName()));
        setContentView(v);
    }
}
