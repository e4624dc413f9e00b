/*
 * Binds ten views from the home fragment's layout into the matching public fields of a
 * HomeFragment, and releases them again, following the ButterKnife Unbinder contract. The
 * constructor must run with the fragment's root view before any of those fields are read. unbind
 * should be called once when that view goes away. A second call throws, because the target
 * reference has already been cleared.
 */
package com.valdezo.thag.cqu.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.k7tq.a2149.jwi.R;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; null means the bindings have already been
     * released.
     */
    public HomeFragment target;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type. A layout change therefore fails here at bind time, with the field name in the
        // message, instead of surfacing later as a null field.
        target.tv_home_title = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tv_home_title'", TextView.class);
        target.tv_home_main_word = Utils.findRequiredViewAsType(source, R.id.tv_home_main_word, "field 'tv_home_main_word'", TextView.class);
        target.tv_home_pinyin = Utils.findRequiredViewAsType(source, R.id.tv_home_pinyin, "field 'tv_home_pinyin'", TextView.class);
        target.tv_home_main_data = Utils.findRequiredViewAsType(source, R.id.tv_home_main_data, "field 'tv_home_main_data'", TextView.class);
        target.tv_home_days = Utils.findRequiredViewAsType(source, R.id.tv_home_days, "field 'tv_home_days'", TextView.class);
        target.tv_home_day_word = Utils.findRequiredViewAsType(source, R.id.tv_home_day_word, "field 'tv_home_day_word'", TextView.class);
        target.tv_home_day_title = Utils.findRequiredViewAsType(source, R.id.tv_home_day_title, "field 'tv_home_day_title'", TextView.class);
        target.img_home_bottom = Utils.findRequiredViewAsType(source, R.id.img_home_bottom, "field 'img_home_bottom'", ImageView.class);
        target.tv_calendar_title = Utils.findRequiredViewAsType(source, R.id.tv_calendar_title, "field 'tv_calendar_title'", TextView.class);
        target.tv_calendar_data = Utils.findRequiredViewAsType(source, R.id.tv_calendar_data, "field 'tv_calendar_data'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any further unbind call hits the check above
        // and throws.
        this.target = null;

        // Dropping these references keeps the fragment from holding the old view tree after its
        // view is destroyed.
        target.tv_home_title = null;
        target.tv_home_main_word = null;
        target.tv_home_pinyin = null;
        target.tv_home_main_data = null;
        target.tv_home_days = null;
        target.tv_home_day_word = null;
        target.tv_home_day_title = null;
        target.img_home_bottom = null;
        target.tv_calendar_title = null;
        target.tv_calendar_data = null;
    }
}
