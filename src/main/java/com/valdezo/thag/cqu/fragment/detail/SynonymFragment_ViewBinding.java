/*
 * Binds SynonymFragment's two titles, two lists and empty-state layout from the inflated layout
 * using ButterKnife, and releases all five on unbind.
 */
package com.valdezo.thag.cqu.fragment.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.k7tq.a2149.jwi.R;

public class SynonymFragment_ViewBinding implements Unbinder {
  public SynonymFragment target;

  @UiThread
  public SynonymFragment_ViewBinding(SynonymFragment target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent from source or names a view of another type, so the
    // layout must keep all five ids with these types.
    target.tv_synonym_title = Utils.findRequiredViewAsType(source, R.id.tv_synonym_title, "field 'tv_synonym_title'", TextView.class);
    target.tv_antonym_title = Utils.findRequiredViewAsType(source, R.id.tv_antonym_title, "field 'tv_antonym_title'", TextView.class);
    target.rlv_detail_synonym = Utils.findRequiredViewAsType(source, R.id.rlv_detail_synonym, "field 'rlv_detail_synonym'", RecyclerView.class);
    target.rlv_detail_antonym = Utils.findRequiredViewAsType(source, R.id.rlv_detail_antonym, "field 'rlv_detail_antonym'", RecyclerView.class);
    // none_data is filled from the cl_none_data id, whose name differs from the field's.
    target.none_data = Utils.findRequiredViewAsType(source, R.id.cl_none_data, "field 'none_data'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SynonymFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws rather than repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_synonym_title = null;
    target.tv_antonym_title = null;
    target.rlv_detail_synonym = null;
    target.rlv_detail_antonym = null;
    target.none_data = null;
  }
}
