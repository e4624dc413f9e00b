/*
 * Robolectric tests for the search screen, its history, photo search from home and from search,
 * and the lookup screen with its pinyin, radical and stroke modes, all run against the app's test
 * data. Helpers that share no state drive each flow. `texts` flattens visible text, `type` enters
 * a keyword and waits for the list, `opened` reads which screen was started and with what word,
 * `photo` plays through the camera screen, and `later` waits out the wall-clock tap debounces.
 * Those debounces live in statics, so `setUp` zeroes them before each test. Each `later` call sits
 * between taps that would otherwise land inside a debounce window and be dropped.
 */
package jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.*;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.k7tq.a2149.jwi.R;
import com.studio.camera.app.activity.main.MainActivity;
import com.valdezo.thag.cqu.activity.detail.DetailActivity;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;
import com.valdezo.thag.cqu.activity.search.LookupActivity;
import com.valdezo.thag.cqu.activity.search.SearchActivity;
import com.valdezo.thag.cqu.bean.HistorySearchBean;
import com.valdezo.thag.cqu.bean.QueryContentItemModel;
import com.valdezo.thag.cqu.bean.QueryContentSectionModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapter.LookupAdapter;
import app.ui.camera.BaseCameraActivity;
import app.ui.camera.BaseCameraFragment;
import io.realm.Realm;
import support.TestSupport;

/** J1 search by text, J2 search history, J3 search by photo, J4 look up by pinyin / radical / strokes (issue 9). */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    /**
     * Resetting all three timestamps to 0 makes the first tap of a test count even when the
     * previous test tapped less than a second ago.
     */
    @Before
    public void setUp() {
        // The app's tap debounces are statics that outlive the previous test.
        DetailActivity.lastOpenTime = BaseCameraActivity.lastClickTime = BaseCameraFragment.lastClickTime = 0;
    }

    /**
     * Walks the tree depth-first in child order and appends each visible TextView's text to `out`,
     * which it also returns. A view that is GONE or INVISIBLE is skipped together with its whole
     * subtree. For example, a row with visible texts "心" and "xīn" adds ["心", "xīn"].
     */
    static List<String> texts(View v, List<String> out) {
        if (v.getVisibility() == View.VISIBLE && v instanceof TextView) out.add(((TextView) v).getText().toString());
        // Visibility is part of the loop condition, so a hidden ViewGroup adds nothing from its
        // children.
        for (int i = 0; v.getVisibility() == View.VISIBLE && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    /**
     * Looks up the view by id in the activity and collects its texts into a fresh list.
     */
    static List<String> texts(Activity a, int id) {
        return texts(a.findViewById(id), new ArrayList<>());
    }

    /** Lets the debounces (0.5 s for taps, 1 s for opening a word, both on the wall clock) pass. */
    static void later() {
        try {
            // 1100 ms clears the longer 1 s debounce with 100 ms to spare, and also the 0.5 s one.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of letting it go on before the debounce has
            // passed.
            throw new AssertionError(e);
        }
        // The sleep passes real time only, so `idle` then runs whatever the main looper has queued
        // meanwhile.
        idle();
    }

    /**
     * Returns the same activity so that calls can chain, as in `type(type(s, "心"), "猫")`.
     */
    static SearchActivity type(SearchActivity s, String text) {
        s.et_input.setText(text);
        // `&&` binds tighter than `||`, so the wait ends when the adapter holds this keyword and
        // shows rows, or when the no-data view is visible.
        waitFor(() -> text.equals(s.adapter.keyword) && s.rv_search_list.getChildCount() > 0 || s.tv_none_data.getVisibility() == View.VISIBLE);
        return s;
    }

    /** "Class word" of the screen the activity opened last. */
    static String opened(Activity a) {
        // `getNextStartedActivity` removes the intent it returns, so each started screen can be
        // read only once.
        Intent i = shadowOf(a).getNextStartedActivity();
        // Intents with no component are skipped, so the next screen intent is the one reported.
        while (i != null && i.getComponent() == null) {
            i = shadowOf(a).getNextStartedActivity(); // the system's permission prompt
        }
        // The regex keeps only the text after the last dot, so a started
        // `...detail.WordDetailActivity` with extra "一心一意" gives "WordDetailActivity 一心一意". A
        // missing extra appends "null", and no started screen gives null.
        return i == null ? null : i.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + i.getStringExtra("word");
    }

    /**
     * With 3 lookups left, typing 心 lists two rows, each a word and its pinyin. Tapping one spends
     * a lookup and stores the word as search history.
     */
    @Test
    public void typingListsSuggestionsAndARowOpensTheWord() {
        PreferenceUtil.put("lookCount", 3);
        SearchActivity s = type(start(SearchActivity.class), "心");
        assertEquals(Arrays.asList("心", "xīn", "一心一意", "yī xīn yī yì"), texts(s, R.id.rv_search_list));
        assertEquals("剩余查询次数：3", s.tv_count.getText().toString());
        // Child 1 is the second row, 一心一意, so the count falls from 3 to 2 and the history holds
        // that word.
        s.rv_search_list.getChildAt(1).performClick();
        assertEquals("WordDetailActivity 一心一意", opened(s));
        assertEquals(2, PreferenceUtil.getInt("lookCount", 0));
        assertEquals("一心一意", Realm.getDefaultInstance().where(HistorySearchBean.class).findFirst().getWord());
    }

    /**
     * As a pro user, every search opens a word and the lookup count is hidden.
     */
    @Test
    public void historyIsNewestFirstOncePerWordOpensAndClears() {
        PreferenceUtil.put("is_pro", true);
        SearchActivity s = start(SearchActivity.class);
        // Searching 山, then 水, then 山 again checks both the newest-first order and that a repeated
        // word is kept once.
        for (String w : new String[]{"山", "水", "山"}) {
            // The keyboard's search action on a word that has results opens the word straight
            // away.
            type(s, w).et_input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            assertEquals("DetailActivity " + w, opened(s));
            later();
        }
        // Clearing the input swaps the result list for the history list, which is filled
        // asynchronously, hence the wait for two rows.
        s.et_input.setText("");
        waitFor(() -> s.rlv_history_search.getChildCount() == 2);
        assertEquals(Arrays.asList("山", "水"), texts(s, R.id.rlv_history_search));
        assertEquals(View.GONE, s.tv_count.getVisibility());
        // Row 1 is 水, since 山 was searched last and stands first.
        s.rlv_history_search.getChildAt(1).findViewById(R.id.tv_history_word).performClick();
        assertEquals("DetailActivity 水", opened(s));
        later();
        // The delete icon hides the whole history section and empties the stored HistorySearchBean
        // rows.
        click(s, R.id.img_history_del);
        assertEquals(View.GONE, s.cl_history_search.getVisibility());
        assertEquals(0, Realm.getDefaultInstance().where(HistorySearchBean.class).findAll().size());
    }

    /**
     * Sets an identity before starting the main screen. The media provider reports every source as
     * 1000 ms long with no preparation delay, so the home screen's audio player can prepare.
     */
    static MainActivity home() {
        PreferenceUtil.put("identity", "小学生");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0)); // Home's idiom audio
        return start(MainActivity.class);
    }

    /** Home's camera: explanation dialog, the system prompt, the camera screen, SearchActivity with the word. */
    @Test
    public void photoFromHomeThenFromSearchOpensSearchWithTheWord() {
        // Photo search from home: camera tap, agree in the explanation, camera permission granted,
        // then the camera screen's word is put into a search screen.
        MainActivity m = home();
        click(m, R.id.input_photo);
        // Agreeing in the explanation dialog is what triggers the camera permission request
        // checked next.
        click(m, R.id.rl_agree);
        ShadowActivity.PermissionsRequest ask = shadowOf(m).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, ask.requestedPermissions[0]);
        shadowOf(m.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // A result of 0 is PERMISSION_GRANTED, and it is delivered by hand because Robolectric
        // shows no prompt.
        m.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{0});
        SearchActivity s = (SearchActivity) photo(m, "山");
        // `photo` has already taken the camera and search intents off home, so nothing further
        // remains.
        assertNull(opened(m));
        assertEquals("山", s.et_input.getText().toString());
        waitFor(() -> s.rv_search_list.getChildCount() > 0);
        assertEquals("山", texts(s, R.id.rv_search_list).get(0));
        later();
        // The first tap on search's camera control leaves the input empty, and only a second tap,
        // after the debounce, leads to the camera.
        click(s, R.id.input_photo);
        assertEquals("", s.et_input.getText().toString());
        later();
        click(s, R.id.input_photo);
        assertEquals("水", ((SearchActivity) photo(s, "水")).et_input.getText().toString());
    }

    /** Types the word on the camera screen that the activity opened and hands its result back. */
    static Activity photo(Activity from, String word) {
        // `idle` lets the click's posted work start the camera before its intent is read.
        idle();
        Intent camera = shadowOf(from).getNextStartedActivity();
        // If the first started intent has no component, it is the permission prompt, and the
        // camera intent is the one after it.
        camera = camera.getComponent() == null ? shadowOf(from).getNextStartedActivity() : camera;
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        // The camera screen is started with the exact intent `from` sent, so its result matches
        // that request.
        Activity c = start(CameraActivity.class, camera);
        ((EditText) c.findViewById(android.R.id.edit)).setText(word);
        // button1 confirms the typed word, which sets the camera screen's result code and intent.
        c.findViewById(android.R.id.button1).performClick();
        // Hands that result back to `from` as if the camera screen had finished.
        shadowOf(from).receiveResult(camera, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        idle();
        // Returns the screen `from` opened in response to the result.
        return next(from);
    }

    /**
     * Covers an empty result, a stale network reply, empty input with no history, and a refused
     * camera permission.
     */
    @Test
    public void noResultEmptyInputAndRefusedCamera() throws Exception {
        PreferenceUtil.put("is_pro", true);
        // 心 has results and 猫 has none, so the second search must hide a list that was filled.
        SearchActivity s = type(type(start(SearchActivity.class), "心"), "猫");
        assertEquals(View.GONE, s.rv_search_list.getVisibility());
        assertEquals(View.VISIBLE, s.tv_none_data.getVisibility());
        // The search action on a word with no results opens nothing.
        s.et_input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(opened(s));
        // The reply for "一" comes once the text is "二" (whose own request fails): it is not shown.
        s.et_input.setText("一");
        Thread.sleep(1000);
        // Sending the 二 request to port 1 on the loopback address makes it fail to connect, so any
        // result shown would have to come from 一.
        System.setProperty("dictionary.url", "http://127.0.0.1:1");
        s.et_input.setText("二");
        Thread.sleep(500);
        idle();
        // The test server address is restored before the asserts, so a failure here cannot break
        // later requests.
        System.setProperty("dictionary.url", TestSupport.SERVER);
        assertNull(s.searchResult);
        // Empty input with no history shows neither the no-data text nor the history section.
        s.et_input.setText("");
        idle();
        assertEquals(View.GONE, s.tv_none_data.getVisibility());
        assertEquals(View.GONE, s.cl_history_search.getVisibility());
        click(s, R.id.input_photo);
        ShadowActivity.PermissionsRequest ask = shadowOf(s).getLastRequestedPermission();
        // -1 is PERMISSION_DENIED: no camera opens, and a toast points to the system settings.
        s.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{-1});
        assertNull(opened(s));
        assertEquals("请到系统设置开启相机权限", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Reads only the rows the section list's RecyclerView has laid out, in screen order.
     */
    static List<String> grid(QMUIStickySectionLayout list) {
        return texts(list.getRecyclerView(), new ArrayList<>());
    }

    /** A tap on the row of the list whose text is the given one. */
    static void tap(QMUIStickySectionLayout list, String text) {
        // Searches only attached rows and taps the first one whose texts contain `text`.
        RecyclerView rv = list.getRecyclerView();
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i), new ArrayList<>()).contains(text)) {
                // The click target depends on the row type: a character cell's line_main, a
                // left-list group's header, or else the row itself.
                View control = rv.getChildAt(i).findViewById(R.id.line_main); // a character
                control = control != null ? control : rv.getChildAt(i).findViewById(R.id.tv_type_header); // a left group
                (control != null ? control : rv.getChildAt(i)).performClick();
                // The tap's effect is posted, so it is run before returning.
                idle();
                return;
            }
        }
        // The failure message lists what was visible, to show why the text was not found.
        throw new AssertionError(text + " not in " + grid(list));
    }

    /**
     * Pinyin, radical and stroke modes each fill a left group list and a content list, and tapping
     * a character opens it.
     */
    @Test
    public void lookupModesShowGroupsAndCharactersAndATapOpensOne() {
        PreferenceUtil.put("is_pro", true);
        MainActivity m = home();
        click(m, R.id.item_pinyin);
        LookupActivity l = (LookupActivity) next(m);
        waitFor(() -> l.content_list_view.getRecyclerView().getChildCount() > 0);
        // Pinyin mode groups syllables under letters, with da and dai listed under D.
        assertEquals(Arrays.asList("D", "da", "dai", "H", "K", "M", "R", "S", "T", "X", "Y"), grid(l.left_list_view));
        // The first content section is headed dà and holds 1 character, 大 with its pinyin.
        assertEquals(Arrays.asList("dà", "1", "大", "dà"), grid(l.content_list_view));
        click(l, R.id.tv_lookup_bushou);
        waitFor(() -> grid(l.content_list_view).contains("0画"));
        // Radical mode groups radicals by stroke count, with 人 under 2画.
        assertEquals(Arrays.asList("2画", "人", "3画", "4画"), grid(l.left_list_view));
        later();
        // Tapping 3画 brings its radicals, including 大, into the left list, and tapping 大 then
        // shows the characters under that radical.
        tap(l.left_list_view, "3画");
        tap(l.left_list_view, "大");
        // Sections are keyed by the strokes beyond the radical: 0画 holds 2 entries (大 dà and 大
        // dài) and 1画 holds 1 (天).
        assertEquals(Arrays.asList("0画", "2", "大", "dà", "大", "dài", "1画", "1", "天", "tiān"), grid(l.content_list_view));
        later();
        click(l, R.id.tv_lookup_bihua);
        waitFor(() -> grid(l.content_list_view).contains("2画"));
        // Stroke mode's left list has a 2-3画 range followed by the single counts 2画, 3画 and 4画.
        assertEquals(Arrays.asList("2-3画", "2画", "3画", "4画"), grid(l.left_list_view));
        assertEquals(Arrays.asList("2画", "1", "人", "rén"), grid(l.content_list_view));
        later();
        tap(l.content_list_view, "人");
        assertEquals("DetailActivity 人", opened(l));
    }

    /**
     * A holder first bound to an item with empty pinyin, then rebound to one that has pinyin, must
     * show the pinyin again.
     */
    @Test
    public void aRecycledLookupRowShowsItsPinyinAgain() {
        LookupActivity l = start(LookupActivity.class);
        // The adapter is driven directly, without the lookup screen's own lists.
        LookupAdapter a = new LookupAdapter(null, l);
        LookupAdapter.LookupWordHolder row = (LookupAdapter.LookupWordHolder) a.onCreateSectionItemViewHolder(l.content_list_view);
        QMUISection<QueryContentSectionModel, QueryContentItemModel> section = new QMUISection<>(new QueryContentSectionModel("3"),
                Arrays.asList(new QueryContentItemModel("口", ""), new QueryContentItemModel("山", "shān")));
        // Item 0, 口, has an empty pinyin, which hides the pinyin view.
        a.onBindSectionItem(row, 0, section, 0);
        assertEquals(View.GONE, row.pinyinView.getVisibility());
        // Rebinding the same holder to 山 must make the pinyin view visible again, since hidden
        // views add no text.
        a.onBindSectionItem(row, 0, section, 1);
        assertEquals(Arrays.asList("山", "shān"), texts(row.itemView, new ArrayList<>()));
    }
}
