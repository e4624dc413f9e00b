/*
 * Wires a WordDetailActivity to the views of its layout. The constructor looks up twelve views by
 * id inside the given root view and stores each one, cast to its expected type, in a field of the
 * activity. unbind() later sets every one of those fields back to null. Between the two calls the
 * binding holds the activity in target, and unbind() may succeed only once.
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

public class WordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value marks the bindings as already
   * released.
   */
  public WordDetailActivity target;

  /**
   * Runs on the UI thread once the layout exists. Utils.findRequiredViewAsType throws if an id is
   * absent from source or the view is not of the stated class, and names the field from the
   * description string.
   */
  @UiThread
  public WordDetailActivity_ViewBinding(WordDetailActivity target, View source) {
    this.target = target;

    target.tv_tab_one = Utils.findRequiredViewAsType(source, R.id.tv_tab_one, "field 'tv_tab_one'", TextView.class);
    target.tv_tab_two = Utils.findRequiredViewAsType(source, R.id.tv_tab_two, "field 'tv_tab_two'", TextView.class);
    target.tv_tab_three = Utils.findRequiredViewAsType(source, R.id.tv_tab_three, "field 'tv_tab_three'", TextView.class);
    target.img_detail_spot = Utils.findRequiredViewAsType(source, R.id.img_detail_spot, "field 'img_detail_spot'", ImageView.class);
    // Field names do not always match ids: viewPager binds to vp_detail_fragment, and img_like
    // binds to img_detail_like.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_detail_fragment, "field 'viewPager'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.img_like = Utils.findRequiredViewAsType(source, R.id.img_detail_like, "field 'img_like'", ImageView.class);
    target.collapsLayout = Utils.findRequiredViewAsType(source, R.id.collapsLayout, "field 'collapsLayout'", CollapsingToolbarLayout.class);
    target.shadowLayout = Utils.findRequiredViewAsType(source, R.id.shadowLayout, "field 'shadowLayout'", ShadowRelativeLayout.class);
    target.word_layout = Utils.findRequiredViewAsType(source, R.id.word_layout, "field 'word_layout'", LinearLayout.class);
    target.pinyin_layout = Utils.findRequiredViewAsType(source, R.id.pinyin_layout, "field 'pinyin_layout'", LinearLayout.class);
    target.cl_head = Utils.findRequiredViewAsType(source, R.id.cl_head, "field 'cl_head'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordDetailActivity target = this.target;
    // A second call finds target already null and throws, instead of touching the fields of a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer keeps the activity reachable.
    this.target = null;

    target.tv_tab_one = null;
    target.tv_tab_two = null;
    target.tv_tab_three = null;
    target.img_detail_spot = null;
    target.viewPager = null;
    target.appBarLayout = null;
    target.img_like = null;
    target.collapsLayout = null;
    target.shadowLayout = null;
    target.word_layout = null;
    target.pinyin_layout = null;
    target.cl_head = null;
  }
}
