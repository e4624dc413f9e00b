/*
 * Robolectric tests for the study area: the shelf of courses liked for the current identity, the
 * list of all books, a book's courses, and a course's words with its unit filter. Every test waits
 * for the `is_load_finish` flag, so the imported books are in Realm before any screen reads them.
 * Whether a course is on the shelf is the `isLike` field of its stored CourseBean, which `liked`
 * reads. Adding courses needs pro: otherwise a dialog offers an ad or a VIP purchase. Helpers
 * flatten visible text, find a row by its text, and check which screen was started.
 */
package jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.*;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.fenrorel.app.main.activity.vip.BuyVipActivity;
import com.k7tq.a2149.jwi.R;
import com.studio.camera.app.activity.main.MainActivity;
import com.valdezo.thag.cqu.activity.detail.WordDetailActivity;
import com.valdezo.thag.cqu.activity.learn.AddMoreActivity;
import com.valdezo.thag.cqu.activity.learn.CourseDetailActivity;
import com.valdezo.thag.cqu.activity.learn.CourseWordDetailActivity;
import com.valdezo.thag.cqu.bean.CourseBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.realm.Realm;

/** J16–J19: the study bookshelf, all books, a book's courses and a course's words, on the imported books. */
@RunWith(RobolectricTestRunner.class)
public class StudyJobsTest {

    @Before
    public void imported() {
        // Any media source reports 1000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0)); // Home's idiom audio
        // Waits for the import flag, since the screens below read the imported books.
        waitFor(() -> PreferenceUtil.getBoolean("is_load_finish", false));
    }

    /**
     * Same result as SearchJobsTest's helper: a depth-first list of visible TextView texts, with
     * hidden views skipped along with their subtrees.
     */
    static List<String> texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    static List<String> texts(View v) {
        return texts(v, new ArrayList<>());
    }

    /**
     * Only attached children are searched, so a row off screen must be scrolled into view first,
     * as `allBooksShowCountsAndOpen` does.
     */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    /**
     * Reads the first stored course with that name and returns whether it is on the shelf.
     */
    static boolean liked(String course) {
        return Realm.getDefaultInstance().where(CourseBean.class).equalTo("name", course).findFirst().isLike();
    }

    static Intent started(Activity a, Class<?> type) {
        // Asserts the started screen's class and returns the intent so its extras can be checked.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void shelfShowsTheIdentitysCoursesAndEdits() {
        PreferenceUtil.put("identity", "高中生");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_tab_learn);
        RecyclerView shelf = main.findViewById(R.id.rlv_learn_books);
        // The shelf lists the identity's three recommended courses and ends with an add cell that
        // has empty text.
        assertEquals(Arrays.asList("高中常用成语", "高考必考实词", "双重含义的成语", ""), texts(shelf));
        assertEquals(View.VISIBLE, row(shelf, "高中常用成语").findViewById(R.id.img_learn_recommend).getVisibility());

        // The top banner opens a book's course list, and a shelf book opens that course's words.
        tap(main.findViewById(R.id.img_learn_top));
        assertEquals("高考高分攻略", started(main, CourseDetailActivity.class).getStringExtra("bookName"));
        tap(row(shelf, "高考必考实词").findViewById(R.id.img_learn_book_bg));
        assertEquals("高考必考实词", started(main, CourseWordDetailActivity.class).getStringExtra("courseName"));
        // Child 3 is the trailing add cell, which opens the list of all books.
        tap(shelf.getChildAt(3).findViewById(R.id.img_learn_book_bg));
        started(main, AddMoreActivity.class);

        // Edit mode puts a 删除 label on each book. Deleting one unlikes its course and removes its
        // row.
        tap(main.findViewById(R.id.tv_learn_admin));
        tap(row(shelf, "高考必考实词").findViewById(R.id.rl_learn_book_del));
        assertFalse(liked("高考必考实词"));
        assertEquals(Arrays.asList("删除", "高中常用成语", "删除", "双重含义的成语"), texts(shelf));
    }

    @Test
    public void anIdentityChangeRecommendsAgain() {
        PreferenceUtil.put("identity", "高中生");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        click(main, R.id.tv_tab_setting);
        tap(main.findViewById(R.id.line_identity));
        Activity choose = next(main);
        // Choosing the other identity, then a resume, replaces the shelf with that identity's
        // recommendations and unlikes the previous ones.
        tap(choose.findViewById(R.id.tv_identity_other));
        c.pause().resume();
        click(main, R.id.tv_tab_learn);
        assertEquals(Arrays.asList("AABB式的成语", "成语中的人物", "通用规范汉字表-三级汉字", ""), texts(main.findViewById(R.id.rlv_learn_books)));
        assertFalse(liked("高中常用成语"));
    }

    @Test
    public void allBooksShowCountsAndOpen() {
        AddMoreActivity more = start(AddMoreActivity.class);
        RecyclerView list = more.findViewById(R.id.rlv_add_more_books);
        // All 12 books are in the adapter, even though fewer rows are attached.
        assertEquals(12, list.getAdapter().getItemCount());
        View first = row(list, "高考高分攻略");
        // Item 0 of the row's texts is the title, so indices 1 to 4 are the description, the added
        // state, and the progress of 0 out of 2 courses.
        assertEquals(Arrays.asList("考前复习冲刺高分拿下基础题", "已加入", "0", "/2"),
                texts(first).subList(1, 5));
        // Scrolling and idling attaches row 7 so that `row` can find it.
        list.scrollToPosition(7);
        idle();
        tap(row(list, "组合式成语").findViewById(R.id.tv_go_add));
        Intent intent = started(more, CourseDetailActivity.class);
        assertEquals("组合式成语", intent.getStringExtra("bookName"));
        assertEquals(R.mipmap.add_more_zu, intent.getIntExtra("bookImgId", 0));
    }

    @Test
    public void addingCoursesIsForVip() {
        CourseDetailActivity detail = start(CourseDetailActivity.class, new Intent().putExtra("bookName", "高考高分攻略")
                .putExtra("bookColor", "red").putExtra("bookImgId", R.mipmap.add_more_gao).putExtra("bookData", "考前复习冲刺高分拿下基础题"));
        RecyclerView list = detail.findViewById(R.id.rlv_course_data);
        // Each course row shows its number, name, word count and add button.
        assertEquals(Arrays.asList("1", "高中常用成语", "5个词", "添加到学习", "2", "高考必考实词", "2个词", "添加到学习"), texts(list));

        // Without pro, tapping add opens a dialog instead of liking the course.
        tap(row(list, "高考必考实词").findViewById(R.id.tv_course_add));
        tap(detail.findViewById(R.id.cl_no)); // the reward ad: the stand-in never grants it
        // Seven seconds lets the ad wait run out, and the course stays unliked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertFalse(liked("高考必考实词"));
        // The other choice asks for VIP with request code 1001 and passes the action in the `word`
        // extra.
        tap(detail.findViewById(R.id.cl_yes));
        ShadowActivity.IntentForResult vip = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(BuyVipActivity.class.getName(), vip.intent.getComponent().getClassName());
        assertEquals(1001, vip.requestCode);
        assertEquals("add_course", vip.intent.getStringExtra("word"));
        // Idling two seconds lets the dialog's work finish before the add-all button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tap(detail.findViewById(R.id.tv_course_detail_add));
        tap(detail.findViewById(R.id.cl_yes));
        // The add-all button goes through the same dialog, with the extra add_all_course.
        assertEquals("add_all_course", shadowOf(detail).getNextStartedActivityForResult().intent.getStringExtra("word"));
        assertFalse(liked("高中常用成语") || liked("高考必考实词"));

        PreferenceUtil.put("is_pro", true);
        // With pro, add likes only the tapped course, and add-all then likes the rest.
        tap(row(list, "高考必考实词").findViewById(R.id.tv_course_add));
        assertTrue(liked("高考必考实词") && !liked("高中常用成语"));
        tap(detail.findViewById(R.id.tv_course_detail_add));
        assertTrue(liked("高中常用成语"));
        // Indices 3 and 7 are the two rows' buttons, whose labels change to remove.
        assertEquals(Arrays.asList("从学习移除", "从学习移除"), Arrays.asList(texts(list).get(3), texts(list).get(7)));
    }

    @Test
    public void unitFilterNarrowsTheWords() {
        // One lookup is set so that opening a word below is allowed.
        PreferenceUtil.put("lookCount", 1);
        Intent intent = new Intent().putExtra("bookName", "组合式成语").putExtra("courseName", "AABB式的成语");
        CourseWordDetailActivity words = start(CourseWordDetailActivity.class, intent);
        RecyclerView list = words.findViewById(R.id.rlv_course_word_data);
        waitFor(() -> list.getChildCount() > 0);
        assertEquals(Arrays.asList("第一组", "2", "高高兴兴", "gāo gāo xìng xìng", "形容非常愉快。"), texts(list).subList(0, 5));
        // The list mixes unit header rows and word rows, so 2 units with 4 words make 6 items.
        assertEquals(6, list.getAdapter().getItemCount()); // two unit rows, four words

        // Filtering to 第二组, back to all, then to 第二组 again checks that the filter can be both
        // undone and reapplied.
        for (String unit : Arrays.asList("第二组", "全部内容", "第二组")) {
            tap(words.findViewById(R.id.tv_course_word_search));
            // The unit picker is a popup, found through the application's shadow rather than the
            // activity.
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            RecyclerView units = popup.getContentView().findViewById(R.id.rlv_right_pop);
            assertEquals(Arrays.asList("全部内容", "第一组", "第二组"), texts(units));
            tap(row(units, unit).findViewById(R.id.rl_pop_main));
            // The filter is applied asynchronously, so the test waits until 第一组 shows exactly when
            // all units are chosen.
            waitFor(() -> texts(list).contains("第一组") == unit.equals("全部内容"));
        }
        // One unit header and its 2 words remain.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("第二组", "2", "快快乐乐", "kuài kuài lè lè", "形容十分快乐。", "干干净净"), texts(list).subList(0, 6));

        tap(row(list, "快快乐乐").findViewById(R.id.cl_word_main));
        assertEquals("快快乐乐", started(words, WordDetailActivity.class).getStringExtra("word"));
        TextView add = words.findViewById(R.id.tv_course_add);
        // Without pro, add keeps its label and shows the dialog, found through cl_yes.
        tap(add);
        assertEquals("添加到学习", add.getText().toString());
        assertNotNull(words.findViewById(R.id.cl_yes));
        PreferenceUtil.put("is_pro", true);
        // With pro, add likes the course and the button changes to remove.
        tap(add);
        assertTrue(liked("AABB式的成语"));
        assertEquals("从学习移除", add.getText().toString());
    }
}
