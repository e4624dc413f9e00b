/*
 * Shows a word's basic and detailed definitions in two collapsible text blocks. initData reads
 * both serialized beans from the arguments, and showContent fills the texts or placeholders.
 * updateEllipsisIcons then reveals an expand icon for each text that is truncated.
 * bindToggleClicks lets each icon switch its text between a collapsed and an expanded line limit,
 * and each block keeps its state in its own click counter.
 */
package com.valdezo.thag.cqu.fragment.detail;

import android.os.Bundle;
import android.os.Handler;
import android.text.Layout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.valdezo.thag.cqu.bean.BasicWordDataBean;
import com.valdezo.thag.cqu.bean.DetailWordDataBean;
import com.valdezo.thag.cqu.view.MyNestedScrollView;
import com.k7tq.a2149.jwi.R;

import app.ui.camera.BaseCameraFragment;

public class InterpretationFragment extends BaseCameraFragment {

    @BindView(R.id.tv_interpretation)
    public TextView tv_interpretation;

    @BindView(R.id.tv_interpretation_tile)
    public TextView tv_interpretation_tile;

    @BindView(R.id.scroll_basic)
    public MyNestedScrollView scroll_basic;

    @BindView(R.id.line_interpretation)
    public LinearLayout line_interpretation;

    @BindView(R.id.tv_explain)
    public TextView tv_explain;

    @BindView(R.id.tv_explain_title)
    public TextView tv_explain_title;

    @BindView(R.id.img_interpretation_pop)
    public ImageView img_interpretation_pop;

    @BindView(R.id.img_explain_pop)
    public ImageView img_explain_pop;

    @BindView(R.id.cl_none_data)
    public ConstraintLayout none_data;

    /**
     * The parity of the count is the block's state: an even count means collapsed, so the next
     * click expands, and starting at 0 makes collapsed the initial state.
     */
    public int interpretationClicks = 0;

    public int explainClicks = 0;

    public BasicWordDataBean basicWordData;
    public DetailWordDataBean detailWordData;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_interpretation;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            basicWordData = (BasicWordDataBean) bundle.getSerializable("basicWordData");
            detailWordData = (DetailWordDataBean) bundle.getSerializable("detailWordData");
        }

        // Must run before updateEllipsisIcons, which measures the text set here.
        showContent(basicWordData, detailWordData);

        updateEllipsisIcons();
        bindToggleClicks();
    }

    public final void showContent(BasicWordDataBean basicWordData, DetailWordDataBean detailWordData) {
        String interpretation = "";
        String explain = "";

        if (basicWordData != null) {
            // Breaks the text into lines after a full stop followed by a space and at each
            // full-width colon; for example "甲。 乙：丙" becomes "甲。\n乙：丙" and then "甲。\n乙\n丙".
            interpretation = basicWordData.getInterpretation().replace("。 ", "。\n").replace("：", "\n");
        }

        if (detailWordData != null) {
            explain = detailWordData.getDetailData();
        }

        // A one-character text counts as missing: it gets the placeholder, and its expand icon is
        // hidden.
        if (interpretation != null && interpretation.length() > 1) {
            tv_interpretation.setText(interpretation);
        } else {
            tv_interpretation.setText("暂无基本释义");
            img_interpretation_pop.setVisibility(View.GONE);
        }

        if (explain != null && explain.length() > 1) {
            tv_explain.setText(explain);
        } else {
            tv_explain.setText("暂无详细释义");
            img_explain_pop.setVisibility(View.GONE);
        }

        // The full empty state needs both texts to be truly empty, so a one-character text shows
        // only its placeholder. When both are empty, this hides the content block and stops the
        // scroll view from scrolling.
        if (interpretation.length() <= 0 && (explain == null || explain.length() <= 0)) {
            none_data.setVisibility(View.VISIBLE);
            line_interpretation.setVisibility(View.GONE);
            scroll_basic.setScrollable(false);
        }
    }

    public final void updateEllipsisIcons() {
        // Posts to the calling thread's looper with a 30 ms delay so the TextViews can be laid out
        // first; getLayout returns null before layout, and such a view is skipped.
        new Handler().postDelayed(() -> {
            Layout interpretationLayout = tv_interpretation.getLayout();
            Layout explainLayout = tv_explain.getLayout();

            if (interpretationLayout != null) {
                int lines = interpretationLayout.getLineCount();
                if (lines > 0) {
                    // Only the last line is checked: a positive ellipsis count there means the
                    // line limit cut the text off, so the expand icon is shown, and a text that
                    // fits hides it.
                    int ellipsisCount = interpretationLayout.getEllipsisCount(lines - 1);
                    if (ellipsisCount > 0) {
                        img_interpretation_pop.setVisibility(View.VISIBLE);
                    } else {
                        img_interpretation_pop.setVisibility(View.GONE);
                    }
                } else {
                    img_interpretation_pop.setVisibility(View.GONE);
                }
            }

            if (explainLayout != null) {
                int lines = explainLayout.getLineCount();
                if (lines > 0) {
                    int ellipsisCount = explainLayout.getEllipsisCount(lines - 1);
                    if (ellipsisCount > 0) {
                        img_explain_pop.setVisibility(View.VISIBLE);
                    } else {
                        img_explain_pop.setVisibility(View.GONE);
                    }
                } else {
                    img_explain_pop.setVisibility(View.GONE);
                }
            }
        }, 30);
    }

    public final void bindToggleClicks() {
        setClickListeners(new int[]{R.id.img_interpretation_pop, R.id.img_explain_pop}, new OnViewClickListener() {
            @Override
            public void onClick(View view) {
                // When isFastClick reports true, the method returns early and leaves the counters
                // and views unchanged.
                if (isFastClick()) return;
                switch (view.getId()) {
                    case R.id.img_explain_pop:
                        if (explainClicks % 2 == 0) {
                            // On an even count the limit rises to 99 lines and the icon turns
                            // upside down; on an odd count it returns to 7 lines and upright.
                            // Trace: a count of 0 expands and becomes 1, then a count of 1
                            // collapses and becomes 2.
                            tv_explain.setMaxLines(99);
                            view.setRotation(180);
                        } else {
                            tv_explain.setMaxLines(7);
                            view.setRotation(0);
                        }
                        explainClicks++;
                        break;
                    case R.id.img_interpretation_pop:
                        // Sets the rotation pivot to the icon's centre, for example 24 for a
                        // 48-pixel-wide icon.
                        view.setPivotX(view.getWidth() / 2);
                        view.setPivotY(view.getHeight() / 2);

                        if (interpretationClicks % 2 == 0) {
                            tv_interpretation.setMaxLines(99);
                            view.setRotation(180);
                        } else {
                            tv_interpretation.setMaxLines(7);
                            view.setRotation(0);
                        }

                        interpretationClicks++;
                        // Scrolls the outer scroll view to the icon's own scroll offsets, not to
                        // the icon's position in the layout.
                        scroll_basic.scrollTo(view.getScrollX(),view.getScrollY());
                        break;
                }
            }
        });
    }
}
