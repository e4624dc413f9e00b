/*
 * Receives the idioms from BackgroundRunner.loadIdioms, which may be an empty list.
 */
package app.loader;

import com.valdezo.thag.cqu.bean.BasicIdiomDataBean;

import java.util.List;

public interface IdiomListCallback {
    void onIdiomsLoaded(List<BasicIdiomDataBean> words);
}
