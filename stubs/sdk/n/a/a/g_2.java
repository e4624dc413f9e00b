package n.a.a;

import android.content.Context;
import android.view.View;

import widget.layer.dialog.DialogBuilder;
import widget.layer.dialog.DialogLayer;

/**
 * Obfuscated name of AnyLayer 2.5.0's AnyLayer, kept for its many callers: it is the stand-in
 * widget.layer.dialog.DialogBuilder, and its short methods only hand on to the readable ones.
 */
public class g_2 extends DialogBuilder {

    protected g_2(Context context) {
        super(context);
    }

    /** with */
    public static g_2 a(Context context) {
        return new g_2(context);
    }

    /** contentView */
    public g_2 b(int layoutId) { contentView(layoutId); return this; }

    /** setBackgroundColor */
    public g_2 a(int color) { setBackgroundColor(color); return this; }

    /** cancelableOnTouchOutside */
    public g_2 b(boolean cancelable) { cancelableOnTouchOutside(cancelable); return this; }

    /** cancelableOnClickKeyBack */
    public g_2 a(boolean cancelable) { cancelableOnClickKeyBack(cancelable); return this; }

    /** setGravity */
    public g_2 d(int gravity) { setGravity(gravity); return this; }

    /** setAnimDuration */
    public g_2 a(long duration) { setAnimDuration(duration); return this; }

    /** setDimAmount */
    public g_2 a(float amount) { setDimAmount(amount); return this; }

    /** contentAnim */
    public g_2 a(DialogLayer.DialogAnimListener anim) { contentAnim(anim); return this; }

    /** bindData */
    public g_2 a(i_2.n_2 binder) { bindData(binder); return this; }

    /** onClick */
    public g_2 a(int viewId, i_2.o_2 listener) { onClick(viewId, listener); return this; }

    /** onClickToDismiss */
    public g_2 b(int viewId, i_2.o_2 listener) { onClickToDismiss(viewId, listener); return this; }

    /** dismissOnClick */
    public g_2 a(int viewId, int[] more) { dismissOnClick(viewId); dismissOnClick(more); return this; }

    /** getView */
    public <V extends View> V c(int viewId) { return getView(viewId); }

    /** show */
    public void c() { show(); }

    /** dismiss */
    public void a() { dismiss(); }

    /** isShowing */
    public boolean b() { return isShowing(); }
}
