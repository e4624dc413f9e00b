/*
 * Looks up the eight views of the collected-entries screen inside the source view by id, typed as
 * AppBarLayout, FrameLayout, TextView or ImageView, and stores them in the target activity's
 * fields. unbind() nulls them again.
 */
package com.valdezo.thag.cqu.activity.like;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.k7tq.a2149.jwi.R;

public class MyLikeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind() runs, and null afterwards.
   */
  public MyLikeActivity target;

  @UiThread
  public MyLikeActivity_ViewBinding(MyLikeActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type makes ButterKnife fail with
    // the quoted field name in its message.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.tv_like_title = Utils.findRequiredViewAsType(source, R.id.tv_like_title, "field 'tv_like_title'", TextView.class);
    target.tv_like_del = Utils.findRequiredViewAsType(source, R.id.tv_like_del, "field 'tv_like_del'", TextView.class);
    // The field name differs from the layout id here. The field frameLayout holds the container
    // with id fl_like.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_like, "field 'frameLayout'", FrameLayout.class);
    target.tv_like_new_word = Utils.findRequiredViewAsType(source, R.id.tv_like_new_word, "field 'tv_like_new_word'", TextView.class);
    target.tv_like_word = Utils.findRequiredViewAsType(source, R.id.tv_like_word, "field 'tv_like_word'", TextView.class);
    target.tv_like_idiom = Utils.findRequiredViewAsType(source, R.id.tv_like_idiom, "field 'tv_like_idiom'", TextView.class);
    target.img_like_spot = Utils.findRequiredViewAsType(source, R.id.img_like_spot, "field 'img_like_spot'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLikeActivity target = this.target;
    // Calling unbind() twice throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.tv_like_title = null;
    target.tv_like_del = null;
    target.frameLayout = null;
    target.tv_like_new_word = null;
    target.tv_like_word = null;
    target.tv_like_idiom = null;
    target.img_like_spot = null;
  }
}
