package widget.layer.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.core.graphics.ColorUtils;

/**
 * Stand-in for AnyLayer 2.5.0 (per.goweii.anylayer.AnyLayer, JitPack only, not served): a dialog
 * layer that is its own builder. show() inflates the content layout into a full-screen FrameLayout
 * added to the activity's content view, over a view of the background colour; the content is
 * placed by the gravity and animated in and out (default animators from DialogAnimator). A tap on
 * the background dismisses when cancelable on touch outside, the back key when cancelable on back;
 * the back key never reaches the activity while the layer is shown.
 */
public class DialogBuilder {
    private final Activity activity;
    private int layoutId;
    private int backgroundColor = Color.TRANSPARENT;
    private float dimAmount;
    private boolean cancelableOnTouchOutside = true;
    private boolean cancelableOnClickKeyBack = true;
    private int gravity = Gravity.CENTER;
    private long animDuration;
    private DialogLayer.DialogAnimListener contentAnim;
    private DialogLayer.DialogViewListener binder;
    private final SparseArray<View.OnClickListener> clicks = new SparseArray<>();
    private FrameLayout root;
    private View background;
    private View content;
    private Animator running;
    private boolean showing;

    protected DialogBuilder(Context context) {
        this.activity = (Activity) context;
    }

    public static DialogBuilder with(Context context) {
        return new DialogBuilder(context);
    }

    public DialogBuilder contentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public DialogBuilder setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    /** Darkens the background colour by this fraction towards black. */
    public DialogBuilder setDimAmount(float amount) {
        this.dimAmount = amount;
        return this;
    }

    public DialogBuilder cancelableOnTouchOutside(boolean cancelable) {
        this.cancelableOnTouchOutside = cancelable;
        return this;
    }

    public DialogBuilder cancelableOnClickKeyBack(boolean cancelable) {
        this.cancelableOnClickKeyBack = cancelable;
        return this;
    }

    public DialogBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /** Duration of the enter and exit animations; 0 keeps the animators' own. */
    public DialogBuilder setAnimDuration(long duration) {
        this.animDuration = duration;
        return this;
    }

    public DialogBuilder contentAnim(DialogLayer.DialogAnimListener anim) {
        this.contentAnim = anim;
        return this;
    }

    /** The binder is called once, after the content is inflated. */
    public DialogBuilder bindData(DialogLayer.DialogViewListener binder) {
        this.binder = binder;
        return this;
    }

    /** The layer stays shown; the listener may dismiss it. */
    public DialogBuilder onClick(int viewId, DialogLayer.DialogClickListener listener) {
        clicks.put(viewId, v -> listener.onClick(this, v));
        return this;
    }

    /** Dismisses the layer, then calls the listener (if any). */
    public DialogBuilder onClickToDismiss(int viewId, DialogLayer.DialogClickListener listener) {
        clicks.put(viewId, v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(this, v);
            }
        });
        return this;
    }

    public DialogBuilder dismissOnClick(int... viewIds) {
        for (int id : viewIds) {
            onClickToDismiss(id, null);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        return content == null ? null : (V) content.findViewById(viewId);
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        if (showing) {
            return;
        }
        showing = true;
        if (root == null) {
            build();
        }
        if (running != null) {
            running.cancel(); // a dismiss still animating removes the layer first
        }
        ViewGroup parent = activity.findViewById(android.R.id.content);
        parent.addView(root);
        root.requestFocus();
        root.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                root.getViewTreeObserver().removeOnPreDrawListener(this);
                if (showing) {
                    animate(contentAnim != null ? contentAnim.inAnim(content) : DialogAnimator.createInAnim(content), DialogAnimator.createSecondaryInAnim(background), null);
                }
                return true;
            }
        });
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (running != null) {
            running.cancel();
        }
        animate(contentAnim != null ? contentAnim.outAnim(content) : DialogAnimator.createOutAnim(content), DialogAnimator.createSecondaryOutAnim(background), new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                running = null;
                ((ViewGroup) root.getParent()).removeView(root);
            }
        });
    }

    private void animate(Animator contentAnimator, Animator backgroundAnimator, AnimatorListenerAdapter end) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(backgroundAnimator, contentAnimator);
        if (animDuration > 0) {
            set.setDuration(animDuration);
        }
        if (end != null) {
            set.addListener(end);
        }
        running = set;
        set.start();
    }

    private void build() {
        root = new FrameLayout(activity);
        root.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        background = new View(activity);
        background.setBackgroundColor(ColorUtils.blendARGB(backgroundColor, Color.BLACK, dimAmount));
        background.setOnClickListener(v -> {
            if (cancelableOnTouchOutside) {
                dismiss();
            }
        });
        root.addView(background, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        content = LayoutInflater.from(activity).inflate(layoutId, root, false);
        ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = gravity;
        content.setClickable(true); // taps on the content are not taps outside
        root.addView(content);
        root.setFocusableInTouchMode(true);
        root.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP && cancelableOnClickKeyBack) {
                dismiss();
            }
            return true;
        });
        if (binder != null) {
            binder.bind(this);
        }
        for (int i = 0; i < clicks.size(); i++) {
            content.findViewById(clicks.keyAt(i)).setOnClickListener(clicks.valueAt(i));
        }
    }
}
