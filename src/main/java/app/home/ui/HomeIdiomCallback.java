package app.home.ui;

import com.valdezo.thag.cqu.bean.BasicIdiomDataBean;
import com.valdezo.thag.cqu.bean.HomeIdiomBean;
import com.valdezo.thag.cqu.fragment.home.HomeFragment;

import app.loader.IdiomListCallback;

import java.util.ArrayList;
import java.util.List;

public class HomeIdiomCallback implements IdiomListCallback {
    public final HomeFragment.IdiomLoader owner;

    public HomeIdiomCallback(HomeFragment.IdiomLoader fragment) {
        this.owner = fragment;
    }

    @Override
    public void onIdiomsLoaded(List<BasicIdiomDataBean> idioms) {
        HomeFragment.callDismissLoading(owner.fragment);
        // An empty or null result is treated as a network failure, not as an empty list, so the
        // error view shows instead of an empty grid.
        if (idioms != null && idioms.size() > 0) {
            List<HomeIdiomBean> list = new ArrayList<>();
            for (int i = 0; i < idioms.size(); i++) {
                // Entries that are null, have no title, or have a one-character title are dropped,
                // so the list can be shorter than the input.
                if (idioms.get(i) != null && idioms.get(i).getTitle() != null && idioms.get(i).getTitle().length() > 1) {
                    list.add(new HomeIdiomBean(idioms.get(i).getTitle(), idioms.get(i).getPinyin(), idioms.get(i).getInterpretation(), idioms.get(i).getPronunciation()));
                }
            }
            // Clear before add so the adapter holds only this batch; notifyDataChanged must follow
            // or the view keeps stale rows.
            owner.fragment.adapter.clear();
            owner.fragment.adapter.addAll(list);
            owner.fragment.adapter.notifyDataChanged();
            HomeFragment.callShowHomeIdiom(owner.fragment);
        } else {
            HomeFragment.callShowNetworkError(owner.fragment);
        }
    }
}
