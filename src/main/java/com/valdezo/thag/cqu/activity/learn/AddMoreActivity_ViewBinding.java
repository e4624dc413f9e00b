/*
 * Binds AddMoreActivity's one list view. The constructor finds the RecyclerView with id
 * rlv_add_more_books in source and stores it in the activity. unbind() clears that field and the
 * held activity, and throws if it is called a second time.
 */
package com.valdezo.thag.cqu.activity.learn;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.k7tq.a2149.jwi.R;

public class AddMoreActivity_ViewBinding implements Unbinder {
  public AddMoreActivity target;

  @UiThread
  public AddMoreActivity_ViewBinding(AddMoreActivity target, View source) {
    this.target = target;

    target.rlv_add_more_books = Utils.findRequiredViewAsType(source, R.id.rlv_add_more_books, "field 'rlv_add_more_books'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv_add_more_books = null;
  }
}
