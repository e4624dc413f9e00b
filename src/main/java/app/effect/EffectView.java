package app.effect;

import android.app.Activity;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 特效的容器VIew
 */
public class EffectView extends View {

    public List<EffectItem> effects = new ArrayList<>();

    /**
     * Attaching happens inside the constructor, so creating an EffectView is enough to put it on
     * screen above the activity's existing content.
     */
    public EffectView(Activity activity) {
        super(activity);
        attachToActivity(activity);
        initCanvas();
    }

    public final void initCanvas() {
        new Canvas();
    }

    //添加到Activity中，使用最顶层的FrameLayout Window
    public final void attachToActivity(Activity activity) {
        // android.R.id.content is the frame that holds the activity's layout, so views added here
        // draw over that layout.
        ViewGroup content = activity.findViewById(android.R.id.content);
        // MATCH_PARENT on both sides, so the overlay covers the whole content area and
        // particles can be drawn anywhere in it.
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Items draw in list order, so later entries paint over earlier ones.
        for (EffectItem effect : effects) {
            effect.draw(canvas);
        }
    }

}
