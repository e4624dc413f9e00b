/*
 * Shows a right-side PopupWindow that lists strings in a RecyclerView. The constructor stores its
 * arguments and then calls init, which builds the list with a PopupAdapter, sizes and styles the
 * window, and installs a touch listener on the content view. Choosing an item dismisses the popup
 * before the text and position are passed to the ItemSelectListener. dimBackground animates the
 * host Activity window's alpha; the touch listener calls it when the user releases above the list.
 */
package app.dialog;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.k7tq.a2149.jwi.R;

import java.util.List;

import app.adapter.PopupAdapter;

/**
 * 从右侧弹出的列表选择窗口
 */
public class SidePopup extends PopupWindow {
    public Context context;
    public List<String> items;
    public RecyclerView recyclerView;
    public View contentView;
    public int mode = 0;
    public ItemSelectListener listener;

    public SidePopup(Context context, List<String> items, int mode, ItemSelectListener listener) {
        super(context);
        this.context = context;
        this.items = items;
        this.mode = mode;
        this.listener = listener;
        // init reads context, items, mode and listener, so it must run after these fields are
        // assigned.
        init();
    }

    public final void init() {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the popup's size comes from setWidth and setHeight below
        // rather than from the XML root's layout params.
        contentView = inflater.inflate(R.layout.pop, null);

        recyclerView = contentView.findViewById(R.id.rlv_right_pop);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        PopupAdapter popupAdapter = new PopupAdapter(context, items, mode,
                new PopupAdapter.PopupListener() {
            @Override
            public void onSelect(String content, int position) {
                // Dismissed before the listener runs, so the popup is already closed whatever the
                // listener does.
                SidePopup.this.dismiss();
                listener.onItemSelect(content, position);
            }
        });

        recyclerView.setAdapter(popupAdapter);

        setContentView(contentView);
        setAnimationStyle(R.style.AnimationRightFade); // 设置动画
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setClippingEnabled(false);
        // 300 dp is converted to pixels for the current screen density.
        setWidth(SizeUtils.dp2px(300.0F)); // 设置宽度
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT); // 设置高度
        // Focusable so the popup receives key events such as back; the transparent drawable gives
        // the window a background without a visible colour.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                View scrollview = contentView.findViewById(R.id.rlv_right_pop);
                // getTop is the list's top edge relative to its parent and event.getY is relative
                // to contentView, so the check lines up when the list's parent is contentView.
                // Example: with top 120 px, a release at y 80 dismisses the popup and a release at
                // y 200 does nothing here.
                int height = scrollview.getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        SidePopup.this.dismiss();
                        //隐藏时 调用 设置背景为正常色
                        dimBackground(false);
                    }

                }
                // Returning true consumes every touch on contentView, including ACTION_DOWN, which
                // is needed to keep receiving the ACTION_UP checked above.
                return true;
            }
        });
    }

    public interface ItemSelectListener {
        void onItemSelect(String item, int pos);
    }

    /**
     * 使屏幕背景变暗或恢复正常
     * @param isShow true 变暗，false 恢复
     */
    public void dimBackground(boolean isShow) {

        // context must be an Activity; any other Context makes this cast throw.
        final Window window = ((Activity) context).getWindow();

        // A single LayoutParams instance is fetched here, changed on every animation frame and
        // written back with setAttributes.
        final WindowManager.LayoutParams layoutParams = window.getAttributes();

        window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        ValueAnimator valueAnimator;

        if (isShow) {
            // Darkening animates alpha from 1.0 to 0.5 and restoring runs the reverse, each over
            // 400 ms, so the final alpha is 0.5 when darkened and 1.0 when restored.
            valueAnimator = ValueAnimator.ofFloat(1.0f, 0.5f);
        } else {
            valueAnimator = ValueAnimator.ofFloat(0.5f, 1.0f);
        }

        valueAnimator.setDuration(400);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            @TargetApi(11)
            public void onAnimationUpdate(ValueAnimator animation) {

                float animatedValue = (float) animation.getAnimatedValue();

                layoutParams.alpha = animatedValue;

                window.setAttributes(layoutParams);

            }

        });

        valueAnimator.start();

    }

}
