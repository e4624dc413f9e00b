/*
 * Receives the basic and the detailed data for one character together.
 */
package app.loader;

import com.valdezo.thag.cqu.bean.BasicWordDataBean;
import com.valdezo.thag.cqu.bean.DetailWordDataBean;

public interface WordDetailCallback {
    void onWordDetailLoaded(BasicWordDataBean basic, DetailWordDataBean detail);
}
