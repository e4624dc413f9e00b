/*
 * Shows the word list for one entry on a detail screen. initData reads a BasicWordDataBean from
 * the fragment arguments under "basicWordData" and hands it to showWords. showWords fills a
 * three-column staggered grid through DetailWordAdapter, or, when there are no words, hides the
 * grid and shows the empty-state layout.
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
import app.ui.camera.BaseCameraFragment;

import java.util.ArrayList;
import java.util.List;

public class WordFragment extends BaseCameraFragment {

    @BindView(R.id.rlv_detail_words)
    public RecyclerView rlv_detail_words;
    @BindView(R.id.cl_none_data)
    public ConstraintLayout cl_none_data;
    public BasicWordDataBean wordData;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_word;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            wordData = (BasicWordDataBean) bundle.getSerializable("basicWordData");
        }
        // Runs even when there are no arguments; a null bean then leads straight to the
        // empty-state branch.
        showWords(wordData);
    }

    /**
     * 显示组词
     */
    public final void showWords(BasicWordDataBean wordData) {
        List<String> words = new ArrayList<>();
        if (wordData != null) {
            // Only a non-null bean replaces the stored one.
            this.wordData = wordData;
            words = wordData.getWord();
        }
        // A null list from getWord counts the same as an empty one.
        if (words != null && words.size() > 0) {
            rlv_detail_words.setHasFixedSize(true);
            rlv_detail_words.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            rlv_detail_words.setAdapter(new DetailWordAdapter((BFYBaseActivity) requireActivity(), words));
        } else {
            rlv_detail_words.setVisibility(View.GONE);
            cl_none_data.setVisibility(View.VISIBLE);
        }
    }

}
