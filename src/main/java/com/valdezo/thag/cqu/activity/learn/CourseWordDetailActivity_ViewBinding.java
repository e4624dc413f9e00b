/*
 * Looks up eight views inside the given source view by resource id, casts each to its expected
 * widget type and stores it in the matching public field of the target activity. unbind() later
 * sets all of those fields back to null.
 */
package com.valdezo.thag.cqu.activity.learn;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.k7tq.a2149.jwi.R;

public class CourseWordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until the first unbind() call. A null value marks the
   * bindings as already cleared.
   */
  public CourseWordDetailActivity target;

  @UiThread
  public CourseWordDetailActivity_ViewBinding(CourseWordDetailActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails when the id is absent or the view has another
    // type, and puts the quoted field description in its error message. Each field is therefore
    // set to a real view once the constructor returns.
    target.cl_course_word_main = Utils.findRequiredViewAsType(source, R.id.cl_course_word_main, "field 'cl_course_word_main'", ConstraintLayout.class);
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    target.img_word_detail_bg = Utils.findRequiredViewAsType(source, R.id.img_word_detail_bg, "field 'img_word_detail_bg'", ImageView.class);
    target.tv_book_word = Utils.findRequiredViewAsType(source, R.id.tv_book_word, "field 'tv_book_word'", TextView.class);
    target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
    target.tv_course_detail_total_count = Utils.findRequiredViewAsType(source, R.id.tv_course_detail_total_count, "field 'tv_course_detail_total_count'", TextView.class);
    target.rlv_course_word_data = Utils.findRequiredViewAsType(source, R.id.rlv_course_word_data, "field 'rlv_course_word_data'", RecyclerView.class);
    target.tv_course_add = Utils.findRequiredViewAsType(source, R.id.tv_course_add, "field 'tv_course_add'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseWordDetailActivity target = this.target;
    // A second unbind() call fails here rather than silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer points at the activity
    // even though the fields are cleared through the local copy.
    this.target = null;

    target.cl_course_word_main = null;
    target.img_bg = null;
    target.img_word_detail_bg = null;
    target.tv_book_word = null;
    target.tv_course_name = null;
    target.tv_course_detail_total_count = null;
    target.rlv_course_word_data = null;
    target.tv_course_add = null;
  }
}
