package app.support.view.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * The window set-up of the app's screens, before their layout is set: a white status bar with
 * dark icons.
 */
public class ActivitySetup {

    public static void apply(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.WHITE);
        // Dark icons keep the bar readable on white; setting this flag clears any other visibility
        // flags.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
