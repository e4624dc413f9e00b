package n.a.a;

import android.animation.Animator;
import android.view.View;

import widget.layer.dialog.DialogAnimator;

/** Obfuscated name of AnyLayer 2.5.0's AnimHelper: the stand-in widget.layer.dialog.DialogAnimator. */
public class f_2 {

    /** createInAnim */
    public static Animator a(View target) {
        return DialogAnimator.createInAnim(target);
    }

    /** createOutAnim */
    public static Animator b(View target) {
        return DialogAnimator.createOutAnim(target);
    }
}
