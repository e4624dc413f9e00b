/*
 * Binds ExampleFragment's two view fields from an inflated layout using ButterKnife, and clears
 * them again on unbind.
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

public class ExampleFragment_ViewBinding implements Unbinder {
  public ExampleFragment target;

  @UiThread
  public ExampleFragment_ViewBinding(ExampleFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from source or the view is not of the
    // requested type, so the layout must keep both ids with these types.
    target.rlv_detail_example = Utils.findRequiredViewAsType(source, R.id.rlv_detail_example, "field 'rlv_detail_example'", RecyclerView.class);
    target.cl_none_data = Utils.findRequiredViewAsType(source, R.id.cl_none_data, "field 'cl_none_data'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExampleFragment target = this.target;
    // Clearing target before the fields makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv_detail_example = null;
    target.cl_none_data = null;
  }
}
