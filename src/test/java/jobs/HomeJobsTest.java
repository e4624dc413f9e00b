/*
 * Robolectric tests of the Home tab of MainActivity, run against the test server named by the
 * dictionary.url property. Each test stores an identity, starts the activity and waits through the
 * helpers home and text. dialogView finds views in the newest dialog, and stored reads the
 * HomeIdiomBean rows in Realm to check what Home fetched, used up or left alone. The media player
 * is checked through its Robolectric shadow, whose provider reports one second for every source.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.idle;
import static support.TestSupport.tap;
import static support.TestSupport.waitFor;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.SPUtils;
import com.k7tq.a2149.jwi.R;
import com.studio.camera.app.activity.main.MainActivity;
import com.valdezo.thag.cqu.activity.detail.WordDetailActivity;
import com.valdezo.thag.cqu.bean.HomeIdiomBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.List;

import app.dialog.DateFormatter;
import io.realm.Realm;
import support.TestSupport;

/** Home (HomeFragment in MainActivity): daily idioms, switch, retry, dates, countdown, audio, sign-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Before
    public void setUp() {
        // Home asks the dictionary site for its idioms, so every test starts pointed at the test
        // server.
        System.setProperty("dictionary.url", TestSupport.SERVER);
        // The device's media framework: every source plays for one second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void restoreServer() {
        // A test that points the property at a closed port would otherwise leave it there for the
        // next test.
        System.setProperty("dictionary.url", TestSupport.SERVER);
    }

    /** The main screen for an identity, on the given day (y, m, d) if any, once Home shows its idiom. */
    private static MainActivity home(String identity, int... date) {
        // Stored before the activity is built, since the identity chooses Home's title and idiom
        // list.
        PreferenceUtil.put("identity", identity);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        if (date.length > 0) {
            // Set on the fragment before setup runs its lifecycle, so Home draws this day.
            // Calendar months start at zero, so (2024, 2, 9) sets month index 1, February.
            controller.get().homeFragment.calendar.set(date[0], date[1] - 1, date[2]);
        }
        MainActivity activity = controller.setup().get();
        // Waits first for the book import to be marked finished, then for a non-empty main word.
        waitFor(() -> PreferenceUtil.getBoolean("is_load_finish", false));
        waitFor(() -> text(activity, R.id.tv_home_main_word).length() > 0);
        return activity;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The view of the topmost dialog layer (dialogs share ids). */
    private static TextView dialogView(MainActivity activity, int id) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Each dialog adds a layer to the content view, so the last child is the newest. A search
        // of the whole activity could hit an older dialog's view with the same id.
        return content.getChildAt(content.getChildCount() - 1).findViewById(id);
    }

    private static List<HomeIdiomBean> stored() {
        // All HomeIdiomBean rows in the default Realm.
        return Realm.getDefaultInstance().where(HomeIdiomBean.class).findAll();
    }

    @Test
    public void dailyIdiomsShowSwitchAndOpen() throws Exception {
        MainActivity activity = home("小学生");
        List<HomeIdiomBean> idioms = stored();
        // One fetch stores three idioms, in the same order as the fragment's wordList.
        assertEquals(3, idioms.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(activity.homeFragment.wordList.get(i).getN(), idioms.get(i).getIdiom());
        }
        HomeIdiomBean first = idioms.get(0), second = idioms.get(1);
        assertEquals("日习一词", text(activity, R.id.tv_home_title));
        assertEquals(first.getIdiom(), text(activity, R.id.tv_home_main_word));
        // The pinyin is shown wrapped as "[ ... ]", with a space inside each bracket.
        assertTrue(text(activity, R.id.tv_home_pinyin).matches("\\[ .+ ]"));
        assertEquals(first.getData(), text(activity, R.id.tv_home_main_data));
        // Each idiom's audio URL is the server's /audio path with the URL-encoded idiom as wd and
        // r=0.
        assertEquals(TestSupport.SERVER + "/audio?wd=" + URLEncoder.encode(first.getIdiom(), "UTF-8") + "&r=0", first.getUrl());

        // Kept from before the switch: switching must release this player, which leaves it in
        // state END.
        ShadowMediaPlayer firstPlayer = shadowOf(activity.homeFragment.m_mediaPlayer);
        tap(activity.findViewById(R.id.img_home_switch));
        waitFor(() -> text(activity, R.id.tv_home_main_word).equals(second.getIdiom()));
        // The idiom that is switched away is removed from the store, so three rows become two.
        assertEquals(2, stored().size());
        assertEquals(ShadowMediaPlayer.State.END, firstPlayer.getState());
        // When the last one is switched away, three new ones are fetched.
        tap(activity.findViewById(R.id.img_home_switch));
        tap(activity.findViewById(R.id.img_home_switch));
        // After the first switch two rows remain. These two taps bring them to one and then none,
        // and waitFor allows for the new fetch.
        waitFor(() -> stored().size() == 3);

        // One look credit is given before the card is tapped; the detail screen then opens with
        // the shown idiom as its word extra.
        PreferenceUtil.put("lookCount", 1);
        tap(activity.findViewById(R.id.cl_home_main));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WordDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(text(activity, R.id.tv_home_main_word), opened.getStringExtra("word"));
    }

    @Test
    public void failedFetchShowsErrorDialogWhoseRetryLoads() {
        // Port 1 on the loopback address refuses connections, so the fetch fails and Home shows
        // its error dialog.
        System.setProperty("dictionary.url", "http://127.0.0.1:1");
        PreferenceUtil.put("identity", "初中生");
        MainActivity activity = TestSupport.start(MainActivity.class);
        waitFor(() -> activity.findViewById(R.id.tv_err_web_refresh) != null);
        assertEquals(0, stored().size());
        assertEquals("", text(activity, R.id.tv_home_main_word));
        // Play is tapped with no idiom loaded; the test only needs this not to throw.
        tap(activity.findViewById(R.id.img_home_pay)); // nothing to play yet

        System.setProperty("dictionary.url", TestSupport.SERVER);
        // The retry button is in the newest dialog layer. By now the property points back at the
        // working server.
        dialogView(activity, R.id.tv_err_web_refresh).performClick();
        waitFor(() -> text(activity, R.id.tv_home_main_word).length() > 0);
        // The junior identity picks the 中考 list, shown as the title once the retry has loaded.
        assertEquals("中考常考成语", text(activity, R.id.tv_home_title));
        assertEquals(3, stored().size());
        tap(activity.findViewById(R.id.img_home_pay));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.homeFragment.m_mediaPlayer).getState());
    }

    @Test
    public void leavingHomeWhileItsIdiomsLoadShowsNothingLater() throws Exception {
        PreferenceUtil.put("identity", "小学生");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The idiom list has arrived, and the activity is destroyed while the rest of the load may
        // still be under way.
        waitFor(() -> controller.get().homeFragment.wordList.size() > 0);
        controller.pause().stop().destroy();
        // Real time for any background work to finish; idle then runs whatever it posted to the
        // main looper.
        Thread.sleep(2000);
        idle();
        // Nothing reaches the store after the activity is gone.
        assertEquals(0, stored().size());
    }

    @Test
    public void dateLineAndLunarDate() {
        // 2024-02-09 is the thirtieth day of the twelfth lunar month (New Year's Eve).
        MainActivity activity = home("其他身份", 2024, 2, 9);
        // The date line starts with year, month and day joined by unpadded dots, and more text
        // follows after a space.
        assertTrue(text(activity, R.id.tv_calendar_data).startsWith("2024.2.9 "));
        assertEquals("腊月三十", text(activity, R.id.tv_calendar_title));
        // The day countdown is hidden for this identity.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_home_days).getVisibility());
    }

    @Test
    public void seniorStudentSeesDaysToTheGaokao() {
        MainActivity activity = home("高中生", 2024, 5, 7);
        // From 7 May 2024 to the gaokao on 7 June: 24 days left in May plus 7 gives 31.
        waitFor(() -> text(activity, R.id.tv_home_days).equals("31"));
        assertEquals("高考常考成语", text(activity, R.id.tv_home_title));
        // For senior students the countdown takes the place of the lunar date.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_calendar_title).getVisibility());
    }

    @Test
    public void playButtonPlaysTheIdiomsSound() {
        MainActivity activity = home("小学生");
        ShadowMediaPlayer player = shadowOf(activity.homeFragment.m_mediaPlayer);
        // The player is given the first stored idiom's URL before any tap.
        assertEquals(DataSource.toDataSource(activity, Uri.parse(stored().get(0).getUrl())), player.getDataSource());
        tap(activity.findViewById(R.id.img_home_pay));
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
    }

    @Test
    public void signInGivesCreditsOnceADayAndTheAdNeverGrantsMore() {
        MainActivity activity = home("小学生");
        tap(activity.findViewById(R.id.iv_ad));
        // iv_ad opens the sign-in dialog, whose title offers two look credits.
        assertEquals("签到可获得2次查询次数", dialogView(activity, R.id.tv_title).getText().toString());
        tap(dialogView(activity, R.id.tv_continue));
        // Continuing signs in: two credits are added and the sign-in count becomes one.
        assertEquals(2, PreferenceUtil.getInt("lookCount", 0));
        assertEquals(1, SPUtils.getInstance().getInt("signInCount"));

        // The extra reward needs a reward ad; the stand-in ad never shows, so the 6 s fallback refuses.
        tap(dialogView(activity, R.id.tv_yes));
        // Seven seconds of main-looper time runs past the six-second fallback.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals("加载失败，请重试！", ShadowToast.getTextOfLatestToast());
        // The refused reward leaves the credits at two.
        assertEquals(2, PreferenceUtil.getInt("lookCount", 0));

        // Again the same day: only the offer of the extra reward, no second credit.
        tap(activity.findViewById(R.id.iv_ad));
        assertEquals("再领10次", dialogView(activity, R.id.tv_continue).getText().toString());
        assertEquals(2, PreferenceUtil.getInt("lookCount", 0));
    }

    @Test
    public void signInDialogsFollowCountAndDay() {
        MainActivity activity = home("小学生");
        // Both rewards taken today: the dialog says so and adds nothing.
        SPUtils.getInstance().put("signInCount", 2);
        // Today's date in DateFormatter's format, so the stored sign-in counts as today's.
        SPUtils.getInstance().put("signInTime", DateFormatter.formatDate(System.currentTimeMillis()));
        tap(activity.findViewById(R.id.iv_ad));
        assertEquals("今日已签到，明天再来哦", dialogView(activity, R.id.tv_continue).getText().toString());
        tap(dialogView(activity, R.id.tv_continue));
        // Continuing from the done-for-today dialog adds no credits.
        assertEquals(0, PreferenceUtil.getInt("lookCount", 0));

        // A new day: signing in is offered again.
        SPUtils.getInstance().put("signInTime", "2024·02·09");
        tap(activity.findViewById(R.id.iv_ad));
        tap(dialogView(activity, R.id.tv_continue));
        // A stored day other than today starts a new day: signing in gives two credits again, and
        // the count restarts at one.
        assertEquals(2, PreferenceUtil.getInt("lookCount", 0));
        assertEquals(1, SPUtils.getInstance().getInt("signInCount"));
    }
}
