/*
 * Runs slow loads on new background threads and hands each result to a callback on the activity's
 * UI thread through runOnUiThread. The loads cover Realm study data, a BookLoader prewarm, and
 * word, sentence, idiom and related-idiom fetches through WordScraper. waitForLoadFinish instead
 * polls a preference flag. Each call starts its own thread and builds its own repository or
 * scraper, so calls share no state here and their results may arrive in any order.
 */
package app.loader;

import android.app.Activity;
import android.content.Context;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.valdezo.thag.cqu.bean.BasicIdiomDataBean;
import com.valdezo.thag.cqu.bean.BasicWordDataBean;
import com.valdezo.thag.cqu.bean.DetailWordDataBean;
import com.valdezo.thag.cqu.bean.StudyDataBean;

import app.dialog.BookLoader;
import app.dialog.BookRepository;
import app.dialog.WordScraper;

import java.util.ArrayList;
import java.util.List;

public class BackgroundRunner {

    /**
     * Polls "is_load_finish" once a second with at most seven sleeps, so the worst-case wait is
     * about seven seconds. The flag is read again on the UI thread, so a flag set during the last
     * sleep still counts as success.
     */
    public static void waitForLoadFinish(Activity activity, LoadCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int count = 0;
                while (!PreferenceUtil.getBoolean("is_load_finish", false) && count < 7) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // An interrupt only cuts that one sleep short; the loop keeps counting.
                        e.printStackTrace();
                    }
                    count++;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (PreferenceUtil.getBoolean("is_load_finish", false)) {
                            callback.onSuccess();
                        } else {
                            callback.onFailure();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * The repository is built inside the thread, so its Realm instance belongs to that thread. The
     * list is delivered as returned, which is empty when no course matches.
     */
    public static void loadStudyData(Activity activity, String bookname, String coursename, TotalDataCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                BookRepository bookRepository = new BookRepository(activity);
                List<StudyDataBean.TotalDataBean> data = bookRepository.getTotalData(bookname, coursename);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onTotalDataLoaded(data);
                    }
                });
            }
        }).start();
    }

    /**
     * Constructs a BookLoader off the UI thread and does not keep it; only what its constructor
     * does takes effect.
     */
    public static void prewarmDatabase(Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                new BookLoader(context);
            }
        }).start();
    }

    /**
     * The sentence list for the keyword is passed to the callback exactly as fetched.
     */
    public static void loadWordList(BFYBaseActivity activity, String keyword, StringListCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                WordScraper rep = new WordScraper();
                List<String> sentences = rep.fetchSentences(keyword);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onStringsLoaded(sentences);
                    }
                });
            }
        }).start();
    }

    public static void loadChapterList(BFYBaseActivity activity, String word, ChapterListCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                WordScraper rep = new WordScraper();
                // Related idioms are fetched with the second argument "1" and delivered as the
                // chapter list.
                List<String> chapters = rep.fetchRelatedIdioms(word, "1");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onChaptersLoaded(chapters);
                    }
                });
            }
        }).start();
    }

    public static void loadWordDetail(BFYBaseActivity activity, String character, WordDetailCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                WordScraper rep = new WordScraper();
                // The two fetches run one after the other on the same thread, and both results
                // arrive together in one callback call.
                BasicWordDataBean basic = rep.fetchWordDetails(character);
                DetailWordDataBean detail = rep.fetchDetailMeaning(character);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onWordDetailLoaded(basic, detail);
                    }
                });
            }
        }).start();
    }

    /**
     * One result is added per input character whose fetch succeeded; a failed fetch is left out,
     * so the list may be shorter than characters.size().
     */
    public static void loadIdioms(BFYBaseActivity activity, List<String> characters, IdiomListCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<BasicIdiomDataBean> idiom = new ArrayList<>();
                WordScraper rep = new WordScraper();
                // Characters are fetched one at a time, so the wait grows with the number of
                // characters.
                for (int i = 0; i < characters.size(); i++) {
                    BasicIdiomDataBean word = rep.fetchIdiom(characters.get(i));
                    // A failed fetch is left out, so when all fail the list is empty and reads as a network error.
                    if (word == null) {
                        continue;
                    }
                    idiom.add(word);
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onIdiomsLoaded(idiom);
                    }
                });
            }
        }).start();
    }
}
