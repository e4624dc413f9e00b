/*
 * Binds nineteen views of DetailActivity, found under a source view, to its fields, and nulls them
 * all in unbind. The constructor must run before the activity reads the fields, and unbind works
 * only once per binding object. Because the fields are assigned directly from this class, they
 * must not be private in DetailActivity.
 */
package com.valdezo.thag.cqu.activity.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdezo.thag.cqu.util.ShadowRelativeLayout.ShadowRelativeLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.k7tq.a2149.jwi.R;

public class DetailActivity_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, and unbind uses it to detect a repeated call.
   */
  public DetailActivity target;

  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target, View source) {
    this.target = target;

    target.tv_tab_one = Utils.findRequiredViewAsType(source, R.id.tv_tab_one, "field 'tv_tab_one'", TextView.class);
    target.tv_tab_two = Utils.findRequiredViewAsType(source, R.id.tv_tab_two, "field 'tv_tab_two'", TextView.class);
    target.tv_tab_three = Utils.findRequiredViewAsType(source, R.id.tv_tab_three, "field 'tv_tab_three'", TextView.class);
    target.img_detail_spot = Utils.findRequiredViewAsType(source, R.id.img_detail_spot, "field 'img_detail_spot'", ImageView.class);
    // Field names do not always match ids: viewPager comes from vp_detail_fragment and img_like
    // from img_detail_like. Any lookup error reports the field name given in the quoted text.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_detail_fragment, "field 'viewPager'", ViewPager.class);
    target.tv_detail_bushou = Utils.findRequiredViewAsType(source, R.id.tv_detail_bushou, "field 'tv_detail_bushou'", TextView.class);
    target.tv_detail_bihua = Utils.findRequiredViewAsType(source, R.id.tv_detail_bihua, "field 'tv_detail_bihua'", TextView.class);
    target.tv_detail_wubi = Utils.findRequiredViewAsType(source, R.id.tv_detail_wubi, "field 'tv_detail_wubi'", TextView.class);
    target.tv_detail_bushou_title = Utils.findRequiredViewAsType(source, R.id.tv_detail_bushou_title, "field 'tv_detail_bushou_title'", TextView.class);
    target.tv_detail_bihua_title = Utils.findRequiredViewAsType(source, R.id.tv_detail_bihua_title, "field 'tv_detail_bihua_title'", TextView.class);
    target.tv_detail_wubi_title = Utils.findRequiredViewAsType(source, R.id.tv_detail_wubi_title, "field 'tv_detail_wubi_title'", TextView.class);
    target.line_detail_data = Utils.findRequiredViewAsType(source, R.id.line_detail_data, "field 'line_detail_data'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.img_like = Utils.findRequiredViewAsType(source, R.id.img_detail_like, "field 'img_like'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.collapsLayout = Utils.findRequiredViewAsType(source, R.id.collapsLayout, "field 'collapsLayout'", CollapsingToolbarLayout.class);
    // The view at shadowLayout must be a ShadowRelativeLayout or a subclass of it, or this lookup
    // throws.
    target.shadowLayout = Utils.findRequiredViewAsType(source, R.id.shadowLayout, "field 'shadowLayout'", ShadowRelativeLayout.class);
    target.pinyin_layout = Utils.findRequiredViewAsType(source, R.id.pinyin_layout, "field 'pinyin_layout'", LinearLayout.class);
    target.cl_head = Utils.findRequiredViewAsType(source, R.id.cl_head, "field 'cl_head'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailActivity target = this.target;
    // A second unbind throws IllegalStateException because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here. A field added to one list must be
    // added to the other, or the activity keeps a reference to a view from a released layout.
    target.tv_tab_one = null;
    target.tv_tab_two = null;
    target.tv_tab_three = null;
    target.img_detail_spot = null;
    target.viewPager = null;
    target.tv_detail_bushou = null;
    target.tv_detail_bihua = null;
    target.tv_detail_wubi = null;
    target.tv_detail_bushou_title = null;
    target.tv_detail_bihua_title = null;
    target.tv_detail_wubi_title = null;
    target.line_detail_data = null;
    target.appBarLayout = null;
    target.img_like = null;
    target.tv_title = null;
    target.collapsLayout = null;
    target.shadowLayout = null;
    target.pinyin_layout = null;
    target.cl_head = null;
  }
}
