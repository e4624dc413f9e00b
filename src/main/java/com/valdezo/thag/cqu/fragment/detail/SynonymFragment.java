/*
 * Shows a word's synonyms and antonyms in two independent grids. initData reads the serialized
 * BasicWordDataBean from the arguments, and loadSynonyms picks a column count for each non-empty
 * list from the length of its first entry. It hides the list and title of each empty list, and it
 * shows the empty-state layout only when both lists are empty.
 */
package com.valdezo.thag.cqu.fragment.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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

public class SynonymFragment extends BaseCameraFragment {

    @BindView(R.id.tv_synonym_title)
    public TextView tv_synonym_title;
    @BindView(R.id.tv_antonym_title)
    public TextView tv_antonym_title;
    @BindView(R.id.rlv_detail_synonym)
    public RecyclerView rlv_detail_synonym;
    @BindView(R.id.rlv_detail_antonym)
    public RecyclerView rlv_detail_antonym;
    @BindView(R.id.cl_none_data)
    public ConstraintLayout none_data;

    public BasicWordDataBean basicWordData;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_sysnomy;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            basicWordData = (BasicWordDataBean) bundle.getSerializable("basicWordData");
        }
        loadSynonyms(basicWordData);
    }

    public final void loadSynonyms(BasicWordDataBean basicWordDataBean) {
        // Both lists start empty, so a null bean flows into the empty branches below and ends in
        // the empty state.
        List<String> synonymList = new ArrayList<>();
        List<String> antonymList = new ArrayList<>();

        if (basicWordDataBean != null) {
            this.basicWordData = basicWordDataBean;
            // Either getter may return null, and the checks below treat null the same as an empty
            // list.
            synonymList = basicWordDataBean.getSynonyms();
            antonymList = basicWordDataBean.getAntonyms();
        }

        // Handle synonyms
        if (synonymList != null && synonymList.size() > 0) {
            rlv_detail_synonym.setHasFixedSize(true);
            // Only the first entry decides the column count: fewer than 3 characters gives 3
            // columns, and anything longer gives 2. A first synonym of length 2 gives 3 columns
            // and one of length 4 gives 2, whatever the lengths of the rest.
            if (synonymList.get(0).length() < 3) {
                rlv_detail_synonym.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            } else {
                rlv_detail_synonym.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            }
            rlv_detail_synonym.setAdapter(new DetailWordAdapter((BFYBaseActivity) requireActivity(), synonymList));
        } else {
            rlv_detail_synonym.setVisibility(View.GONE);
            tv_synonym_title.setVisibility(View.GONE);
        }

        // Handle antonyms
        if (antonymList != null && antonymList.size() > 0) {
            rlv_detail_antonym.setHasFixedSize(true);
            // The antonym grid follows the same rule, decided independently of the synonym grid.
            if (antonymList.get(0).length() < 3) {
                rlv_detail_antonym.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            } else {
                rlv_detail_antonym.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            }
            rlv_detail_antonym.setAdapter(new DetailWordAdapter((BFYBaseActivity) requireActivity(), antonymList));
        } else {
            rlv_detail_antonym.setVisibility(View.GONE);
            tv_antonym_title.setVisibility(View.GONE);
        }

        // Handle empty data
        if ((antonymList == null || antonymList.size() == 0) && (synonymList == null || synonymList.size() == 0)) {
            // Each list hides only its own views above; the shared empty-state layout appears only
            // when neither list has entries, and nothing here hides it otherwise.
            none_data.setVisibility(View.VISIBLE);
        }
    }
}
