/*
 * Provides a DialogLayer's entry and exit animators, delegating both directions to
 * DialogAnimator's standard in and out animations; the constructor's activity argument is not
 * stored.
 */
package app.detail.anim;

import android.animation.Animator;
import android.view.View;

import com.valdezo.thag.cqu.activity.detail.WordDetailActivity;

import widget.layer.dialog.DialogAnimator;
import widget.layer.dialog.DialogLayer;

//弹窗的进出场动画
public class WordDetailDialogAnim implements DialogLayer.DialogAnimListener {

    public WordDetailDialogAnim(WordDetailActivity activity) {
    }

    @Override
    public Animator inAnim(View view) {
        return DialogAnimator.createInAnim(view);
    }

    @Override
    public Animator outAnim(View view) {
        return DialogAnimator.createOutAnim(view);
    }

}
