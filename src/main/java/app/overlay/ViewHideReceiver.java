/*
 * Hides the target view on any broadcast and then removes it from its parent, so one broadcast
 * takes it out of the layout. The intent's action and data are never read, and a null context or
 * view makes it do nothing.
 */
package app.overlay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

public class ViewHideReceiver extends BroadcastReceiver {
    public View targetView;

    public ViewHideReceiver(View view) {
        super();
        targetView = view;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null) {
            return;
        }
        if (targetView == null) {
            return;
        }

        targetView.setVisibility(View.GONE);

        if (targetView.getParent() == null) {
            return;
        }

        // The parent is cast to ViewGroup; a view with no parent is only hidden.
        ViewGroup container = (ViewGroup) targetView.getParent();
        container.removeView(targetView);
    }
}
