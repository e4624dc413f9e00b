package com.valdezo.thag.cqu.netApi;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.valdezo.thag.cqu.bean.SearchResultBean;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Search suggestions of the dictionary site (system property "dictionary.url", by default the
 * real site), asked off the UI thread and answered on it.
 */
public class SearchNetApi {

    public interface SearchCallback {
        void onResult(SearchResultBean data, boolean isOk);
    }

    public void getSearchResult(String text, Activity activity, SearchCallback callback) {
        // One thread per call; the answer is posted to the given activity's UI thread.
        new Thread(() -> {
            SearchResultBean data = null;
            try {
                URL url = new URL(System.getProperty("dictionary.url", "https://hanyu.baidu.com")
                        + "/hanyu/ajax/sugs?mainkey=" + URLEncoder.encode(text, "UTF-8"));
                try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    data = new Gson().fromJson(in, SearchResultBean.class);
                }
            } catch (IOException | JsonParseException e) {
                // Network and parse failures leave data null; the callback still runs, with isOk
                // false.
                e.printStackTrace();
            }
            // isOk promises a ret_array to read.
            SearchResultBean result = data;
            // result is a final copy of data, which the lambda needs.
            activity.runOnUiThread(() -> callback.onResult(result, result != null && result.getRet_array() != null));
        }).start();
    }
}
