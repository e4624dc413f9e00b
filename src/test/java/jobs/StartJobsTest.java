/*
 * Robolectric tests for the start flow: the privacy consent on the splash screen, choosing an
 * identity, and the main screen that identity shapes. The splash screen waits for consent and then
 * goes to identity choice, or to the main screen once an identity is stored. The chosen identity
 * is kept in preferences and drives the home title and idiom list, and it can be changed later
 * from settings. `nextName` reads and removes the class name of the screen an activity started.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.click;
import static support.TestSupport.idle;
import static support.TestSupport.next;
import static support.TestSupport.start;
import static support.TestSupport.waitFor;

import android.app.Activity;
import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.k7tq.a2149.jwi.R;
import com.renteno.app.main.activity.LuckyDrawActivity;
import com.studio.camera.app.activity.main.ChooseIdentityActivity;
import com.studio.camera.app.activity.main.MainActivity;
import com.studio.camera.app.activity.main.SplashActivity;
import com.valdezo.thag.cqu.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.android.controller.ActivityController;

/** J25 splash and privacy consent, J20 choosing an identity, and the main screen they lead to. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Test
    public void firstStartAsksConsentThenIdentityAndASecondStartSkipsIt() {
        // A first start shows the consent view and starts nothing until the user answers.
        SplashActivity splash = start(SplashActivity.class);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Agreeing runs the app's init, which sets `initDone` but leaves `isReady` false.
        click(splash, R.id.tvKnow);
        assertTrue(App.getInstance().initDone);
        assertFalse(App.isReady);
        // With no stored identity, the splash screen goes to identity choice and finishes itself.
        assertEquals(ChooseIdentityActivity.class.getName(), nextName(splash));
        assertTrue(splash.isFinishing());

        PreferenceUtil.put("identity", "初中生");
        // After the earlier agreement and with an identity stored, a second start skips the
        // consent view and goes straight to the main screen.
        SplashActivity again = start(SplashActivity.class);
        assertNull(again.findViewById(R.id.tvKnow));
        assertEquals(MainActivity.class.getName(), nextName(again));
    }

    @Test
    public void refusingTwiceLeavesTheApp() {
        // The first refusal keeps the splash screen open, and the second closes it without
        // starting anything or storing agreement.
        SplashActivity splash = start(SplashActivity.class);
        click(splash, R.id.tvRefuse);
        assertFalse(splash.isFinishing());
        click(splash, R.id.tvRefuse);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(PreferenceUtil.getBoolean("isAgreePrivacy", false));
    }

    @Test
    public void chosenIdentityTitlesHomeAndSettingsChangesIt() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0)); // Home's idiom audio
        // Choosing senior stores 高中生 and opens the main screen.
        ChooseIdentityActivity choose = start(ChooseIdentityActivity.class);
        click(choose, R.id.tv_identity_senior);
        assertEquals("高中生", PreferenceUtil.getString("identity", ""));
        assertEquals(MainActivity.class.getName(), nextName(choose));
        // The controller is kept so the main screen can be paused and resumed after the identity
        // changes.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Home's idioms load asynchronously, so the test waits before reading the title they set.
        waitFor(() -> !main.homeFragment.queryHomeIdioms().isEmpty()); // Home's idioms, from the 高中 list
        assertEquals("高考常考成语", ((TextView) main.findViewById(R.id.tv_home_title)).getText().toString());

        // Each tab tap hides the fragment that was showing and shows the tapped one.
        click(main, R.id.tv_tab_learn);
        assertTrue(main.homeFragment.isHidden() && !main.learnFragment.isHidden());
        click(main, R.id.tv_tab_setting);
        assertTrue(main.learnFragment.isHidden() && !main.settingFragment.isHidden());
        // Changing the identity from settings finishes the chooser and does not start a new main
        // screen.
        click(main, R.id.line_identity);
        ChooseIdentityActivity change = (ChooseIdentityActivity) next(main);
        click(change, R.id.tv_identity_primary);
        assertTrue(change.isFinishing());
        assertNull(shadowOf(change).getNextStartedActivity());
        // A pause and resume makes the existing main screen read the stored identity again.
        controller.pause().resume();
        idle();
        assertEquals("小学生", ((TextView) main.findViewById(R.id.tv_set_identity)).getText().toString());
        click(main, R.id.tv_tab_home);
        // Home's title follows the identity: 高考常考成语 for 高中生 and 日习一词 for 小学生.
        assertEquals("日习一词", ((TextView) main.findViewById(R.id.tv_home_title)).getText().toString());
        waitFor(() -> !main.homeFragment.queryHomeIdioms().isEmpty()); // reloaded for 小学生

        click(main, R.id.tv_lucky_draw);
        assertEquals(LuckyDrawActivity.class.getName(), nextName(main));
    }

    /**
     * Reads and removes the next started intent, and fails with a NullPointerException if nothing
     * was started.
     */
    private static String nextName(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
