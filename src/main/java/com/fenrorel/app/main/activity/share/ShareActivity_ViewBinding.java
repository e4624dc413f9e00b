/*
 * Connects the three view fields of ShareActivity to views found by id in the given root, and sets
 * them back to null on unbind. The binding has to be made before the activity touches scroll_main,
 * tv_share_data or rlv_share.
 */
package com.fenrorel.app.main.activity.share;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.k7tq.a2149.jwi.R;

public class ShareActivity_ViewBinding implements Unbinder {
  public ShareActivity target;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing from the
    // layout or the view has another type.
    target.tv_share_data = Utils.findRequiredViewAsType(source, R.id.tv_share_data, "field 'tv_share_data'", TextView.class);
    target.rlv_share = Utils.findRequiredViewAsType(source, R.id.rlv_share, "field 'rlv_share'", RecyclerView.class);
    target.scroll_main = Utils.findRequiredViewAsType(source, R.id.scroll_main, "field 'scroll_main'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_share_data = null;
    target.rlv_share = null;
    target.scroll_main = null;
  }
}
