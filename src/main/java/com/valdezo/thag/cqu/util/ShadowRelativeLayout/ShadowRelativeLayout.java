package com.valdezo.thag.cqu.util.ShadowRelativeLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The detail screens' header card inside the collapsing toolbar; the screens only move it through
 * its layout params.
 */
public class ShadowRelativeLayout extends RelativeLayout {

    /**
     * Only the two-argument constructor, the one layout inflation calls, is provided.
     */
    public ShadowRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
