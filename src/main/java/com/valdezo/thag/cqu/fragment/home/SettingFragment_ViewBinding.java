/*
 * Butter Knife style binder for SettingFragment. The constructor looks up four views in the source
 * view and writes them into the fragment's fields. unbind sets those fields back to null and can
 * succeed only once per binder.
 */
package com.valdezo.thag.cqu.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.k7tq.a2149.jwi.R;

/**
 * Binds the four SettingFragment views and clears them in unbind; both lists must list the same
 * fields.
 */
public class SettingFragment_ViewBinding implements Unbinder {
    public SettingFragment target;

    @UiThread
    public SettingFragment_ViewBinding(SettingFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the id is not in the source view, and the quoted field name
        // goes into that error; the three below also cast to the given type.
        target.mRedPointView = Utils.findRequiredView(source, R.id.red_point_view, "field 'mRedPointView'");
        target.iv_new_update = Utils.findRequiredViewAsType(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
        target.cl_vip_main = Utils.findRequiredViewAsType(source, R.id.cl_vip_main, "field 'cl_vip_main'", ConstraintLayout.class);
        target.tv_set_identity = Utils.findRequiredViewAsType(source, R.id.tv_set_identity, "field 'tv_set_identity'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing anything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call fails at the null check above.
        this.target = null;

        target.mRedPointView = null;
        target.iv_new_update = null;
        target.cl_vip_main = null;
        target.tv_set_identity = null;
    }
}
