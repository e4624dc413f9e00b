package n.a.a;

import android.view.View;

import widget.layer.dialog.DialogBuilder;
import widget.layer.dialog.DialogLayer;

/**
 * Obfuscated name of AnyLayer 2.5.0's LayerManager listener types: the stand-in
 * widget.layer.dialog.DialogLayer's listeners, with the builder typed as g_2.
 */
public interface i_2 {

    interface m_2 extends DialogLayer.DialogAnimListener {
    }

    /** bind */
    interface n_2 extends DialogLayer.DialogViewListener {
        void a(g_2 dialog);

        @Override
        default void bind(DialogBuilder dialog) {
            a((g_2) dialog);
        }
    }

    interface o_2 extends DialogLayer.DialogClickListener {
        void onClick(g_2 dialog, View view);

        @Override
        default void onClick(DialogBuilder dialog, View view) {
            onClick((g_2) dialog, view);
        }
    }
}
