package app.home.ui;

import android.animation.Animator;
import android.view.View;

import com.valdezo.thag.cqu.fragment.home.HomeFragment;

import n.a.a.f_2;
import n.a.a.i_2;

/**
 * Supplies the enter and exit animators for a layer by delegating to f_2; the fragment passed to
 * the constructor is not kept.
 */
public class HomeAnimatorProvider implements i_2.m_2 {

    public HomeAnimatorProvider(HomeFragment fragment) {
    }

    @Override
    public Animator inAnim(View view) {
        return f_2.a(view);
    }

    @Override
    public Animator outAnim(View view) {
        return f_2.b(view);
    }
}
