/*
 * Attaches the grid view from the inflated layout to LuckyDrawActivity's rv_draw field and
 * detaches it again on unbind.
 */
package com.renteno.app.main.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.k7tq.a2149.jwi.R;

public class LuckyDrawActivity_ViewBinding implements Unbinder {
    public LuckyDrawActivity activity;

    @UiThread
    public LuckyDrawActivity_ViewBinding(LuckyDrawActivity activity, View view) {
        this.activity = activity;
        // Throws, naming the field, if the layout has no view with this id or that view isn't a
        // RecyclerView.
        activity.rv_draw = Utils.findRequiredViewAsType(view, R.id.rv_draw, "field 'rv_draw'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LuckyDrawActivity activity = this.activity;
        // A second unbind throws because the first one clears the activity reference.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.rv_draw = null;
    }
}
