package lib.screen.core.style;

import android.app.Activity;

import lib.screen.core.mode.ScreenMode;

/**
 * Window set-up of a screen by mode, in place of the app's usual one (ActivitySetup).
 */
public class ScreenStyle {

    /** NONE leaves the window as the theme sets it. */
    public static void apply(Activity activity, ScreenMode mode) {
    }
}
