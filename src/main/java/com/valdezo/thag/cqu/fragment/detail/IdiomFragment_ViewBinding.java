/*
 * Binds IdiomFragment's list and empty-state views from the inflated layout using ButterKnife, and
 * nulls them on unbind.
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

public class IdiomFragment_ViewBinding implements Unbinder {
  public IdiomFragment target;

  @UiThread
  public IdiomFragment_ViewBinding(IdiomFragment target, View source) {
    this.target = target;

    // Both lookups fail if the id is absent from source or bound to a view of another type.
    target.rlv_detail_idiom = Utils.findRequiredViewAsType(source, R.id.rlv_detail_idiom, "field 'rlv_detail_idiom'", RecyclerView.class);
    target.cl_none_data = Utils.findRequiredViewAsType(source, R.id.cl_none_data, "field 'cl_none_data'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdiomFragment target = this.target;
    // target is cleared before the fields, so unbinding twice throws instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv_detail_idiom = null;
    target.cl_none_data = null;
  }
}
