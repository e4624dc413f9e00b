/*
 * Shows example sentences for the word passed in the fragment arguments. initData reads the
 * serialized BasicWordDataBean, and loadExamples asks BackgroundRunner for a string list keyed by
 * the bean's title. The callback either fills the RecyclerView or swaps it for the empty-state
 * layout. The loader dialog is dismissed both when initData finishes and when results arrive.
 */
package com.valdezo.thag.cqu.fragment.detail;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.valdezo.thag.cqu.bean.BasicWordDataBean;
import com.k7tq.a2149.jwi.R;

import app.adapter.ExampleAdapter;
import app.loader.BackgroundRunner;
import app.loader.StringListCallback;
import app.ui.camera.BaseCameraFragment;

import java.util.List;

import widget.layer.dialog.DialogBuilder;

public class ExampleFragment extends BaseCameraFragment {

    @BindView(R.id.rlv_detail_example)
    public RecyclerView rlv_detail_example;

    @BindView(R.id.cl_none_data)
    public ConstraintLayout cl_none_data;

    /**
     * Optional progress dialog; cancelLoader does nothing while it is null or not showing.
     */
    public DialogBuilder loader;
    public BasicWordDataBean basicWordData;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_example;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            basicWordData = (BasicWordDataBean) bundle.getSerializable("basicWordData");
        }
        // A missing argument bundle leaves basicWordData null, and then loadExamples starts no
        // request.
        loadExamples(basicWordData);
        cancelLoader();
    }

    public final void loadExamples(BasicWordDataBean bean) {
        if (bean != null) {
            String title = bean.getTitle();
            BackgroundRunner.loadWordList((BFYBaseActivity) this.getActivity(), title, new StringListCallback() {
                @Override
                public void onStringsLoaded(List<String> examples) {
                    // A null list only dismisses the loader: the list view stays as it is and the
                    // empty-state layout is not shown.
                    cancelLoader();
                    if (examples != null) {
                        if (examples.size() > 0) {
                            rlv_detail_example.setHasFixedSize(true);
                            // A span count of one makes the staggered grid a single vertical
                            // column, and the adapter receives the title along with the examples.
                            rlv_detail_example.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                            rlv_detail_example.setAdapter(new ExampleAdapter(getContext(), examples, title));
                        } else {
                            rlv_detail_example.setVisibility(View.GONE);
                            cl_none_data.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    }

    public final void cancelLoader() {
        if (loader != null && loader.isShowing()) {
            loader.dismiss();
        }
    }
}
