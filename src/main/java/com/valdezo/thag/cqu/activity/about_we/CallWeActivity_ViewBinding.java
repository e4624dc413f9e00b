/*
 * Assigns CallWeActivity's six bound text views from a source view and releases them in unbind,
 * which throws if called a second time on the same object.
 */
package com.valdezo.thag.cqu.activity.about_we;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.k7tq.a2149.jwi.R;

public class CallWeActivity_ViewBinding implements Unbinder {
  public CallWeActivity target;

  @UiThread
  public CallWeActivity_ViewBinding(CallWeActivity target, View source) {
    this.target = target;

    // Each assignment is independent, so the order of lookups does not matter, and tv_set_title
    // coming last has no effect. A missing id or a view that is not a TextView stops the
    // constructor with an exception naming the field.
    target.tv_copyright = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'tv_copyright'", TextView.class);
    target.Emil_title = Utils.findRequiredViewAsType(source, R.id.Emil_title, "field 'Emil_title'", TextView.class);
    target.Emil_data = Utils.findRequiredViewAsType(source, R.id.Emil_data, "field 'Emil_data'", TextView.class);
    target.together_title = Utils.findRequiredViewAsType(source, R.id.together_title, "field 'together_title'", TextView.class);
    target.together_data = Utils.findRequiredViewAsType(source, R.id.together_data, "field 'together_data'", TextView.class);
    target.tv_set_title = Utils.findRequiredViewAsType(source, R.id.tv_set_title, "field 'tv_set_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallWeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what makes a repeated unbind fail at once.
    this.target = null;

    target.tv_copyright = null;
    target.Emil_title = null;
    target.Emil_data = null;
    target.together_title = null;
    target.together_data = null;
    target.tv_set_title = null;
  }
}
