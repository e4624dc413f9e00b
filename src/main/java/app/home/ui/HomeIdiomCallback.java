/*
 * Takes a loaded idiom list for the home page, keeps the entries whose title is longer than one
 * character, stores them as HomeIdiomBean rows in Realm and has the fragment show them. A null or
 * empty list instead makes the fragment show a network error dialog. The fragment's loading dialog
 * is dismissed before either outcome.
 */
package app.home.ui;

import com.valdezo.thag.cqu.bean.BasicIdiomDataBean;
import com.valdezo.thag.cqu.bean.HomeIdiomBean;
import com.valdezo.thag.cqu.fragment.home.HomeFragment;

import app.loader.IdiomListCallback;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class HomeIdiomCallback implements IdiomListCallback {
    public final HomeFragment owner;

    public HomeIdiomCallback(HomeFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onIdiomsLoaded(List<BasicIdiomDataBean> idioms) {
        // A page left while the idioms loaded shows nothing.
        if (!owner.isAdded()) {
            return;
        }
        owner.dismissLoadingDialog();
        if (idioms != null && idioms.size() > 0) {
            List<HomeIdiomBean> list = new ArrayList<>();
            for (int i = 0; i < idioms.size(); i++) {
                // Null entries, null titles and titles of one character are dropped. If every
                // entry is dropped, the stored idioms are still cleared and replaced by nothing
                // before showHomeIdiom runs.
                if (idioms.get(i) != null && idioms.get(i).getTitle() != null && idioms.get(i).getTitle().length() > 1) {
                    list.add(new HomeIdiomBean(idioms.get(i).getTitle(), idioms.get(i).getPinyin(), idioms.get(i).getInterpretation(), idioms.get(i).getPronunciation()));
                }
            }
            // The stored home idioms are replaced by this batch in one write, and showHomeIdiom
            // reads them back.
            Realm.getDefaultInstance().executeTransaction(realm -> {
                realm.where(HomeIdiomBean.class).findAll().deleteAllFromRealm();
                realm.insertOrUpdate(list);
            });
            owner.showHomeIdiom();
        } else {
            owner.showNetworkErrorDialog();
        }
    }
}
