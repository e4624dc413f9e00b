/*
 * When scrollable is false, both touch hooks return false without calling NestedScrollView, so
 * drags never scroll it and children keep their touches.
 */
package com.valdezo.thag.cqu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView whose touch scrolling can be switched off; scrollTo still works.
 */
public class MyNestedScrollView extends NestedScrollView {
    public boolean scrollable = true;

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuit: with scrolling off, super never sees the event, so its drag state is not
        // updated either.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
