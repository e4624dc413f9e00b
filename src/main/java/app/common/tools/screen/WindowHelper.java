package app.common.tools.screen;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Readies the screen's window for a dialog: the soft keyboard, if open, is hidden so it does not
 * cover the dialog.
 */
public class WindowHelper {

    public static void prepare(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so an open keyboard is left as it
        // is.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
