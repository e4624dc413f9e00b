package app.home.ui;

import android.animation.Animator;
import android.view.View;

import com.valdezo.thag.cqu.fragment.home.HomeFragment;

import widget.layer.dialog.DialogAnimator;
import widget.layer.dialog.DialogLayer;

/**
 * Supplies the enter and exit animators for a layer by delegating to DialogAnimator; the fragment
 * passed to the constructor is not kept.
 */
public class HomeAnimatorProvider implements DialogLayer.DialogAnimListener {

    public HomeAnimatorProvider(HomeFragment fragment) {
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
