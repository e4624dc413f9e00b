/*
 * Binds the three views LearnFragment reads (the book list, the admin label and the top image)
 * from its root view, and nulls them again in unbind. The fields stay null until this constructor
 * runs. A second unbind throws, because the target is already cleared.
 */
package com.valdezo.thag.cqu.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.k7tq.a2149.jwi.R;

public class LearnFragment_ViewBinding implements Unbinder {
    public LearnFragment target;

    @UiThread
    public LearnFragment_ViewBinding(LearnFragment target, View source) {
        this.target = target;

        // Each lookup throws at bind time when the id is missing or the view has another type.
        target.rlv_learn_books = Utils.findRequiredViewAsType(source, R.id.rlv_learn_books, "field 'rlv_learn_books'", RecyclerView.class);
        target.tv_learn_admin = Utils.findRequiredViewAsType(source, R.id.tv_learn_admin, "field 'tv_learn_admin'", TextView.class);
        target.img_learn_top = Utils.findRequiredViewAsType(source, R.id.img_learn_top, "field 'img_learn_top'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LearnFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a repeated unbind fails the null check above.
        this.target = null;

        target.rlv_learn_books = null;
        target.tv_learn_admin = null;
        target.img_learn_top = null;
    }
}
