package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for SwipeBackLayout (me.imid.swipebacklayout.lib, not served): the frame a screen's page
 * sits in. A drag that starts at the left edge moves the page and is reported to the listeners;
 * let go past 30% of the width, it closes the screen (an Activity given as context).
 */
public class SwipeBackLayout extends FrameLayout {

    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;
    public static final int EDGE_LEFT = 1;
    private static final float THRESHOLD = 0.3f;

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final float edgeSize;
    private final int touchSlop;
    private boolean tracking;
    private boolean overThreshold;
    private float downX;

    public SwipeBackLayout(Context context) {
        super(context);
        edgeSize = 20 * getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            tracking = ev.getX() < edgeSize;
            overThreshold = false;
            downX = ev.getX();
            if (tracking) {
                for (SwipeListener l : listeners) l.onEdgeTouch(EDGE_LEFT);
            }
        }
        return tracking && ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getX() - downX > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!tracking || getChildCount() == 0) {
            return super.onTouchEvent(ev);
        }
        View page = getChildAt(0);
        float percent = Math.max(0, ev.getX() - downX) / getWidth();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                page.setTranslationX(percent * getWidth());
                for (SwipeListener l : listeners) l.onScrollStateChange(STATE_DRAGGING, percent);
                if (!overThreshold && percent >= THRESHOLD) {
                    overThreshold = true;
                    for (SwipeListener l : listeners) l.onScrollOverThreshold();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && percent >= THRESHOLD && getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                } else {
                    page.setTranslationX(0);
                }
                for (SwipeListener l : listeners) l.onScrollStateChange(STATE_IDLE, 0);
                break;
        }
        return true;
    }

    public interface SwipeListener {
        void onScrollStateChange(int state, float scrollPercent);

        void onEdgeTouch(int edgeFlag);

        void onScrollOverThreshold();
    }
}
