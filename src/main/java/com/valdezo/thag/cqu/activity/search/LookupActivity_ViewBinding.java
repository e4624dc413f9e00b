/*
 * Connects the activity's annotated view fields to the inflated layout. The constructor looks up
 * the three tab TextViews and the two section lists by id and assigns them to the target, and
 * unbind clears the same five fields.
 */
package com.valdezo.thag.cqu.activity.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.k7tq.a2149.jwi.R;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;

public class LookupActivity_ViewBinding implements Unbinder {
  public LookupActivity target;

  /**
   * Each lookup is required and type-checked, so a missing id or wrong view class fails here, at
   * bind time.
   */
  @UiThread
  public LookupActivity_ViewBinding(LookupActivity target, View source) {
    this.target = target;

    target.tv_lookup_pinyin = Utils.findRequiredViewAsType(source, R.id.tv_lookup_pinyin, "field 'tv_lookup_pinyin'", TextView.class);
    target.tv_lookup_bushou = Utils.findRequiredViewAsType(source, R.id.tv_lookup_bushou, "field 'tv_lookup_bushou'", TextView.class);
    target.tv_lookup_bihua = Utils.findRequiredViewAsType(source, R.id.tv_lookup_bihua, "field 'tv_lookup_bihua'", TextView.class);
    target.left_list_view = Utils.findRequiredViewAsType(source, R.id.ql_left, "field 'left_list_view'", QMUIStickySectionLayout.class);
    target.content_list_view = Utils.findRequiredViewAsType(source, R.id.ql_right, "field 'content_list_view'", QMUIStickySectionLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookupActivity target = this.target;
    // A second unbind throws, because the target reference is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_lookup_pinyin = null;
    target.tv_lookup_bushou = null;
    target.tv_lookup_bihua = null;
    target.left_list_view = null;
    target.content_list_view = null;
  }
}
