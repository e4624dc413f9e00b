/*
 * Binds the course screen's views. The constructor finds eight views by id in source, checks each
 * against its expected class and stores it in the matching activity field, and unbind clears those
 * fields and the stored target. Butter Knife's findRequiredViewAsType throws when a view is
 * missing or of the wrong type, and it names the field description in its message.
 */
package com.valdezo.thag.cqu.activity.learn;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.k7tq.a2149.jwi.R;

public class CourseDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets it to null to mark the binding as cleared.
     */
    public CourseDetailActivity target;

    @UiThread
    public CourseDetailActivity_ViewBinding(CourseDetailActivity target, View source) {
        this.target = target;

        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.tv_course_title = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tv_course_title'", TextView.class);
        target.img_course_bg = Utils.findRequiredViewAsType(source, R.id.img_course_bg, "field 'img_course_bg'", ImageView.class);
        target.tv_course_data = Utils.findRequiredViewAsType(source, R.id.tv_course_data, "field 'tv_course_data'", TextView.class);
        target.rlv_course_data = Utils.findRequiredViewAsType(source, R.id.rlv_course_data, "field 'rlv_course_data'", RecyclerView.class);
        target.tv_course_detail_add = Utils.findRequiredViewAsType(source, R.id.tv_course_detail_add, "field 'tv_course_detail_add'", TextView.class);
        target.tv_course_detail_total_count = Utils.findRequiredViewAsType(source, R.id.tv_course_detail_total_count, "field 'tv_course_detail_total_count'", TextView.class);
        target.img_course_book = Utils.findRequiredViewAsType(source, R.id.img_course_book, "field 'img_course_book'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseDetailActivity target = this.target;
        // A second unbind finds target null and throws, so the bindings can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views.
        target.appBarLayout = null;
        target.tv_course_title = null;
        target.img_course_bg = null;
        target.tv_course_data = null;
        target.rlv_course_data = null;
        target.tv_course_detail_add = null;
        target.tv_course_detail_total_count = null;
        target.img_course_book = null;
    }
}
