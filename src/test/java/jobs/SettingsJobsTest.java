/*
 * Robolectric tests for the settings tab's entries, the about screen, its hidden version line, and
 * the lucky draw with its reward-ad outcomes. `opens` taps an entry and reports the started
 * screen's class, or an implicit intent's action and data. `tap` and `toast` come from
 * VipJobsTest. The main screen plays audio, so each test first sets a media provider for the
 * shadow player.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static jobs.VipJobsTest.tap;
import static jobs.VipJobsTest.toast;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.click;
import static support.TestSupport.next;
import static support.TestSupport.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.k7tq.a2149.jwi.R;
import com.renteno.app.main.activity.LuckyDrawActivity;
import com.studio.camera.app.activity.main.MainActivity;
import com.valdezo.thag.cqu.activity.about_we.AboutWeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import app.luckydraw.LuckyDrawHandler;

/** J23 settings and about, J22 the lucky draw. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    @Before
    public void setUp() {
        // Home plays the daily idiom's audio on the main screen.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Taps the entry and names what it started: a screen's class or an intent's action and address. */
    static String opens(Activity activity, int id) throws InterruptedException {
        // `tap` comes from VipJobsTest and returns only after the entry has acted.
        tap(activity, id);
        // Taking the intent removes it, so each entry's check reads only what that entry started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // A screen intent gives its component's short class name. An implicit one gives its
        // action, plus a space and the data URI when there is one, so a share chooser gives just
        // its action.
        return intent.getComponent() != null ? intent.getComponent().getShortClassName()
                : intent.getAction() + (intent.getData() == null ? "" : " " + intent.getData());
    }

    /**
     * Casts the view to TextView and returns its current text.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsShowTheIdentityAndOpenEachEntry() throws Exception {
        PreferenceUtil.put("identity", "小学生");
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.tv_tab_setting);
        assertEquals("小学生", text(main, R.id.tv_set_identity));
        assertEquals("com.valdezo.thag.cqu.activity.like.MyLikeActivity", opens(main, R.id.line_like));
        assertEquals("com.studio.camera.app.activity.main.ChooseIdentityActivity", opens(main, R.id.line_identity));
        assertEquals("android.intent.action.VIEW https://app.example/feedback?app=com.k7tq.a2149.jwi", opens(main, R.id.line_user));
        assertEquals("android.intent.action.VIEW market://details?id=com.k7tq.a2149.jwi", opens(main, R.id.line_good));
        assertEquals(Intent.ACTION_CHOOSER, opens(main, R.id.line_share));
        assertEquals("android.intent.action.VIEW https://app.example/more-apps?app=com.k7tq.a2149.jwi", opens(main, R.id.line_moreapp));
        tap(main, R.id.line_about);
        Activity about = next(main);
        tap(about, R.id.line_update);
        // The update line shows a toast that the app is already current.
        assertEquals("当前已是最新版本！", toast());
        assertEquals("com.valdezo.thag.cqu.activity.about_we.CallWeActivity", opens(about, R.id.line_call_we));
        assertEquals("com.valdezo.thag.cqu.activity.about_we.AttentionActivity", opens(about, R.id.line_attention));
        assertEquals("android.intent.action.VIEW https://app.example/agreement?app=com.k7tq.a2149.jwi", opens(about, R.id.line_use_clause));
        // The red dot is checked before the policy entry is tapped, because opening the policy is
        // what removes it from the main screen.
        assertNotNull(main.findViewById(R.id.red_point_view));
        assertEquals("android.intent.action.VIEW https://app.example/privacy?app=com.k7tq.a2149.jwi", opens(about, R.id.line_policy));
        assertNull(main.findViewById(R.id.red_point_view)); // the main screen's receiver took the red dot away
    }

    @Test
    public void theVersionLineNeedsSixQuickTaps() {
        AboutWeActivity about = start(AboutWeActivity.class);
        // No `later` or sleep runs between these taps, so they come one right after another.
        for (int i = 0; i < 5; i++) {
            click(about, R.id.cl_about);
        }
        assertEquals(View.INVISIBLE, about.tv_app_version.getVisibility());
        click(about, R.id.cl_about);
        assertEquals(View.VISIBLE, about.tv_app_version.getVisibility());
        // The version line joins several version strings with slashes and underscores.
        assertEquals("Version 1.0/3.0.0_2.0.5_3.2.2", about.tv_app_version.getText().toString());
    }

    @Test
    public void theDrawLandsOnAPrizeAndTheRefusedAdGrantsNothing() throws Exception {
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.tv_lucky_draw);
        Activity draw = next(main);
        tap(draw, R.id.iv_start);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)); // 2.7 s fast, then up to 9 steps of 0.3 s
        // The drawn text is passed as the assertion message, so a failure shows which prize
        // appeared.
        assertTrue(text(draw, R.id.tv_num), Arrays.asList("88", "50", "10", "5", "VIP会员").contains(text(draw, R.id.tv_num)));
        // Claiming the prize waits for a reward ad.
        tap(draw, R.id.tv_enter);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)); // no ad comes: the 6 s wait ends
        assertEquals("加载失败，请重试！", ShadowToast.getTextOfLatestToast());
        // No lookups were added and pro stays off.
        assertEquals(0, PreferenceUtil.getInt("lookCount", 0));
        assertFalse(PreferenceUtil.getBoolean("is_pro", false));
        // Declining closes the draw screen.
        tap(draw, R.id.ll_no);
        assertTrue(draw.isFinishing());
    }

    /** What a reward ad would grant (the stand-in never grants one): nothing unless fully watched; told on the next visit. */
    @Test
    public void onlyAWatchedAdStoresTheDrawnPrize() {
        // The handler's third argument is the prize: a positive number is a lookup count, and -1
        // is VIP, as the asserts below show.
        LuckyDrawActivity draw = start(LuckyDrawActivity.class);
        // An ad closed before the end grants nothing.
        new LuckyDrawHandler(draw, null, 10).onAdClosed(false);
        assertEquals(0, PreferenceUtil.getInt("lookCount", 0));
        assertFalse(PreferenceUtil.getBoolean("is_pro", false));
        // With prize -1, a watched ad turns pro on.
        new LuckyDrawHandler(draw, null, -1).onAdClosed(true);
        assertTrue(PreferenceUtil.getBoolean("is_pro", false));
        // With prize 10, a watched ad sets the lookup count to 10.
        new LuckyDrawHandler(draw, null, 10).onAdClosed(true);
        assertEquals(10, PreferenceUtil.getInt("lookCount", 0));
        // A fresh draw screen then tells the user about the prize stored above, as a dialog added
        // on top of the content.
        ViewGroup screen = start(LuckyDrawActivity.class).findViewById(android.R.id.content);
        // The dialog was added last, so it is the content view's final child.
        View dialog = screen.getChildAt(screen.getChildCount() - 1); // the layer over the screen
        assertEquals("成功领取10次查询", ((TextView) dialog.findViewById(R.id.tv_desc)).getText().toString());
    }
}
