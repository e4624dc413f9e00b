/*
 * Lists idioms for the word given in the fragment arguments. initData reads the serialized
 * BasicWordDataBean, and loadIdioms asks BackgroundRunner.loadChapterList for strings keyed by the
 * bean's title. The callback shows them in a two-column grid or reveals the empty-state layout.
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

import app.adapter.DetailWordAdapter;
import app.loader.BackgroundRunner;
import app.loader.ChapterListCallback;
import app.ui.camera.BaseCameraFragment;

import java.util.List;

public class IdiomFragment extends BaseCameraFragment {

    @BindView(R.id.rlv_detail_idiom)
    public RecyclerView rlv_detail_idiom;
    @BindView(R.id.cl_none_data)
    public ConstraintLayout cl_none_data;

    public BasicWordDataBean basicWordData;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_idiom;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            basicWordData = (BasicWordDataBean) bundle.getSerializable("basicWordData");
        }
        // With no bundle, or no bean under "basicWordData", loadIdioms returns without starting a
        // request and the list keeps its layout defaults.
        loadIdioms(basicWordData);
    }

    public final void loadIdioms(BasicWordDataBean basicWordData) {
        if (basicWordData != null) {
            // Stores the bean so the field reflects the bean last loaded, even when this method is
            // called directly rather than from initData.
            this.basicWordData = basicWordData;
            String title = basicWordData.getTitle();

            BackgroundRunner.loadChapterList((BFYBaseActivity) getActivity()
                    , title, new ChapterListCallback() {
                        @Override
                        public void onChaptersLoaded(List<String> idiomList) {
                            if (idiomList.size() > 0) {
                                rlv_detail_idiom.setHasFixedSize(true);
                                // Two equal columns; the adapter gets the host activity through
                                // requireActivity, which throws if the fragment is no longer
                                // attached.
                                rlv_detail_idiom.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                                rlv_detail_idiom.setAdapter(new DetailWordAdapter((BFYBaseActivity) requireActivity(), idiomList));
                            } else {
                                rlv_detail_idiom.setVisibility(View.GONE);
                                cl_none_data.setVisibility(View.VISIBLE);
                            }
                        }
                    });
        }
    }
}
