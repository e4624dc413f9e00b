/*
 * Binds WordFragment's word grid and empty-state view from the inflated layout, and clears both
 * fields on unbind. The constructor must run after the layout exists, and unbind may run only once
 * per binding.
 */
package com.valdezo.thag.cqu.fragment.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.k7tq.a2149.jwi.R;

public class WordFragment_ViewBinding implements Unbinder {
    public WordFragment target;

    @UiThread
    public WordFragment_ViewBinding(WordFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type.
        target.rlv_detail_words = Utils.findRequiredViewAsType(source, R.id.rlv_detail_words, "field 'rlv_detail_words'", RecyclerView.class);
        target.cl_none_data = Utils.findRequiredViewAsType(source, R.id.cl_none_data, "field 'cl_none_data'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind hit the exception above.
        this.target = null;

        target.rlv_detail_words = null;
        target.cl_none_data = null;
    }
}
