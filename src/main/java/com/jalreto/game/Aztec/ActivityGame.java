/*
 * Builds the game's options menu, acts on the chosen item, and on creation loads preferences,
 * locks the screen orientation and starts the about dialog, rating prompt, analytics and MMUSIA.
 * The item ids 0 to 3 given in onCreateOptionsMenu must match the cases in onOptionsItemSelected,
 * or a choice does nothing.
 */
package com.jalreto.game.Aztec;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.jalreto.game.engine.AboutDialog;
import com.jalreto.game.engine.AskForRateManager;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameActivity;
import com.jalreto.game.engine.StageManager;
import com.jalreto.game.engine.menus.MenuEx;
import com.jalreto.game.engine.menus.MenuItemEx;
import com.jalreto.game.engine.thirdparty.GoogleAnalytics;
import com.jalreto.mmusia.MMUSIA;

/**
 * Activité principale du jeu.
 */
public final class ActivityGame extends GameActivity {

    @Override
    public boolean onCreateOptionsMenu(MenuEx menu) {
        // The app name is inserted into the about_title resource string, which serves as the
        // format.
        String about_title = String.format(getString(R.string.about_title), getString(R.string.app_name));
        MenuItemEx item = menu.add(0, 0, 0, R.string.res_quit);
        item.setIcon(android.R.drawable.ic_menu_revert);
        item = menu.add(0, 1, 0, R.string.res_mmusia_menu);
        item.setIcon(R.drawable.mmusiaicon);
        item = menu.add(0, 2, 0, about_title);
        item.setIcon(R.drawable.icon32);
        item = menu.add(0, 3, 0, "Privacy Policy");
        item.setIcon(android.R.drawable.ic_menu_info_details);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItemEx item) {
        // Every id returns true, including ids that no case handles.
        switch (item.getItemId()) {
            case 0:
                // From any stage other than the menu, Quit only goes back to the menu; it exits
                // the game only when the menu is already shown.
                if (StageManager.getStage() != App.STAGE_MENU) {
                    Game.setStage(App.STAGE_MENU);
                } else {
                    Game.Quit();
                }
                break;
            case 1:
                MMUSIA.launch(this, 0);
                break;
            case 2:
                AboutDialog.show(true);
                break;
            case 3:
                Game.showPrivacyPolicy();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Charge les préférences, fixe l'orientation de l'écran et démarre les
     * services annexes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the orientation check, which reads Util.landscape.
        Util.LoadPreferences(this);
        
        if (Util.landscape){
	        // Below API 14 the orientation is fixed; from 14 on, the sensor variant allows either
	        // side of landscape, and likewise for portrait in the else branch.
	        if (Game.getAndroidSDKVersion() < 14)
	            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	        else if (Game.getAndroidSDKVersion() >= 14) {
	            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
	        }
        }else{
        	if (Game.getAndroidSDKVersion() < 14)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            else if (Game.getAndroidSDKVersion() >= 14) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            }        	
        }

        AboutDialog.show(false);
        AskForRateManager.start();

        //GoogleAnalytics
        GoogleAnalytics.start(this);
        
        MMUSIA m = new MMUSIA();
        // Passes the language resource and the "-Aztec" suffix, which AppParams also sets as
        // MMUSIA_REF_COMPLEMENT.
        m.Init(this, getString(R.string.mmusia_lang), "-Aztec");
    }
}
