/*
 * Connects SearchActivity's annotated fields and its text callback to the views of an inflated
 * layout. The constructor finds each required view by id and assigns it to the target's field. It
 * attaches a TextWatcher that passes each onTextChanged to edit_change. unbind reverses this: it
 * clears every field and removes that same watcher, and it can run only once.
 */
package com.valdezo.thag.cqu.activity.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.k7tq.a2149.jwi.R;

public class SearchActivity_ViewBinding implements Unbinder {
  public SearchActivity target;

  public View etInputView;

  /**
   * Kept so that unbind can remove exactly the watcher that was added.
   */
  public TextWatcher etInputTextWatcher;

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method for the error that is raised when
    // the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.et_input, "field 'et_input' and method 'edit_change'");
    target.et_input = Utils.castView(view, R.id.et_input, "field 'et_input'", EditText.class);
    etInputView = view;
    etInputTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Forwards every change to edit_change, including programmatic setText calls, with the
        // field's current text.
        target.edit_change(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etInputTextWatcher);
    target.rv_search_list = Utils.findRequiredViewAsType(source, R.id.rv_search_list, "field 'rv_search_list'", RecyclerView.class);
    target.input_photo = Utils.findRequiredViewAsType(source, R.id.input_photo, "field 'input_photo'", ImageView.class);
    target.cl_history_search = Utils.findRequiredViewAsType(source, R.id.cl_history_search, "field 'cl_history_search'", ConstraintLayout.class);
    target.rlv_history_search = Utils.findRequiredViewAsType(source, R.id.rlv_history_search, "field 'rlv_history_search'", RecyclerView.class);
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.fl_history, "field 'flexboxLayout'", FlexboxLayout.class);
    target.tv_none_data = Utils.findRequiredViewAsType(source, R.id.tv_none_data, "field 'tv_none_data'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // target is cleared first, so a second unbind hits this check and throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_input = null;
    target.rv_search_list = null;
    target.input_photo = null;
    target.cl_history_search = null;
    target.rlv_history_search = null;
    target.flexboxLayout = null;
    target.tv_none_data = null;
    target.tv_count = null;

    ((TextView) etInputView).removeTextChangedListener(etInputTextWatcher);
    etInputTextWatcher = null;
    etInputView = null;
  }
}
