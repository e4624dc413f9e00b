package com.valdezo.thag.cqu.fragment.like;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.valdezo.thag.cqu.bean.LikeWordBean;
import com.k7tq.a2149.jwi.R;

import app.adapter.MyLikeAdapter;
import app.ui.camera.BaseCameraFragment;

import java.util.List;

/**
 * One tab of the favourites screen (tabIndex 0 生字, 1 词语, 2 成语): the liked words of its type,
 * each row opening the word. The listener hears whether the tab has any words.
 */
public class LikeFragment extends BaseCameraFragment {
    public List<LikeWordBean> words;
    public int tabIndex;
    public OnDataListener listener;
    public RecyclerView rlv_like;

    public interface OnDataListener {
        void onDataChanged(boolean hasData);
    }

    /**
     * words, tabIndex and listener are kept as given; listener must not be null, since refreshData
     * calls it.
     */
    public LikeFragment(List<LikeWordBean> words, int tabIndex, OnDataListener listener) {
        this.words = words;
        this.tabIndex = tabIndex;
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_like;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Looked up in this fragment's own view: the three tabs share the layout and its ids.
        rlv_like = requireView().findViewById(R.id.rlv_like);
        rlv_like.setLayoutManager(new LinearLayoutManager(getContext()));
        // Shows the words kept from the constructor or from an earlier refreshData.
        refreshData(words);
    }

    /**
     * Shows the given words; before the view exists they are only kept for initData.
     */
    public void refreshData(List<LikeWordBean> words) {
        this.words = words;
        if (rlv_like != null) {
            // A fresh adapter is built on each call with the new list.
            rlv_like.setAdapter(new MyLikeAdapter((BFYBaseActivity) requireActivity(), words));
        }
        // Told on every call, also before the view exists; an empty list reports false.
        listener.onDataChanged(words.size() > 0);
    }

    /**
     * Back to the top of the list, for a tab that is left.
     */
    public void resetState() {
        if (rlv_like != null) {
            rlv_like.scrollToPosition(0);
        }
    }
}
