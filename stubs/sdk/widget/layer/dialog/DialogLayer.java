package widget.layer.dialog;

import android.animation.Animator;
import android.view.View;

/**
 * Stand-in for the listener types of AnyLayer 2.5.0 (per.goweii.anylayer.LayerManager: IAnim,
 * IDataBinder, OnLayerClickListener). The library is not served, so the app carries this family
 * (DialogBuilder, DialogLayer, DialogAnimator).
 */
public interface DialogLayer {

    /** Makes the content's enter and exit animators. */
    interface DialogAnimListener {
        Animator inAnim(View content);

        Animator outAnim(View content);
    }

    /** Fills the content once it is inflated. */
    interface DialogViewListener {
        void bind(DialogBuilder dialog);
    }

    interface DialogClickListener {
        void onClick(DialogBuilder dialog, View view);
    }
}
