/*
 * Binds InterpretationFragment's views using ButterKnife: the constructor looks up all nine
 * annotated views in the inflated layout and stores them on the fragment. unbind drops every one
 * of those references, so the fragment holds no views afterwards, and it may be called only once.
 */
package com.valdezo.thag.cqu.fragment.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdezo.thag.cqu.view.MyNestedScrollView;
import com.k7tq.a2149.jwi.R;

public class InterpretationFragment_ViewBinding implements Unbinder {
  public InterpretationFragment target;

  @UiThread
  public InterpretationFragment_ViewBinding(InterpretationFragment target, View source) {
    this.target = target;

    // Each lookup fails if its id is absent from source or the view has another type, so every id
    // here must stay in the inflated layout with a matching view type.
    target.tv_interpretation = Utils.findRequiredViewAsType(source, R.id.tv_interpretation, "field 'tv_interpretation'", TextView.class);
    target.scroll_basic = Utils.findRequiredViewAsType(source, R.id.scroll_basic, "field 'scroll_basic'", MyNestedScrollView.class);
    target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
    target.img_interpretation_pop = Utils.findRequiredViewAsType(source, R.id.img_interpretation_pop, "field 'img_interpretation_pop'", ImageView.class);
    target.img_explain_pop = Utils.findRequiredViewAsType(source, R.id.img_explain_pop, "field 'img_explain_pop'", ImageView.class);
    // The none_data field is filled from the cl_none_data id, and the quoted label is the field
    // name used in error text.
    target.none_data = Utils.findRequiredViewAsType(source, R.id.cl_none_data, "field 'none_data'", ConstraintLayout.class);
    target.tv_interpretation_tile = Utils.findRequiredViewAsType(source, R.id.tv_interpretation_tile, "field 'tv_interpretation_tile'", TextView.class);
    target.tv_explain_title = Utils.findRequiredViewAsType(source, R.id.tv_explain_title, "field 'tv_explain_title'", TextView.class);
    target.line_interpretation = Utils.findRequiredViewAsType(source, R.id.line_interpretation, "field 'line_interpretation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterpretationFragment target = this.target;
    // Clearing target first means a repeated unbind throws rather than nulling fields on a
    // fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_interpretation = null;
    target.scroll_basic = null;
    target.tv_explain = null;
    target.img_interpretation_pop = null;
    target.img_explain_pop = null;
    target.none_data = null;
    target.tv_interpretation_tile = null;
    target.tv_explain_title = null;
    target.line_interpretation = null;
  }
}
