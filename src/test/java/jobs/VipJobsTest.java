/*
 * Tests the VIP purchase screen under Robolectric. The screen is reached from the main screen's
 * settings tab. The tests check that the "is_pro" preference turns true only after StandInServer
 * marks the goods code paid, and that restoring, cancelling or buying with no network all leave it
 * false. Taps sleep for real time before clicking, because the screens' guard reads the wall
 * clock. TestSupport.waitFor runs the main looper while the app's own threads post their answers
 * back.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.click;
import static support.TestSupport.next;
import static support.TestSupport.start;
import static support.TestSupport.waitFor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;
import android.widget.Toast;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.k7tq.a2149.jwi.R;
import com.studio.camera.app.activity.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.pay.PayFlow;
import app.pay.ViewIds;
import standin.StandInServer;

/** J21: buying and restoring VIP against the stand-in pay centre, which answers "not paid". */
@RunWith(RobolectricTestRunner.class)
public class VipJobsTest {

    @Before
    public void setUp() {
        // The device: an Android id (a real device answers it through Settings.System too), and
        // audio for Home's daily idiom.
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5a1c0ffee0ddba11");
        // Each media source reports a 1000 ms duration and a zero preparation delay, so the shadow
        // player can prepare any URL the home screen hands it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** A user's tap, past the screens' 500 ms double-tap guard (it reads the wall clock). */
    static void tap(Activity activity, int id) throws InterruptedException {
        // The main looper's fake clock does not move the wall clock, so only a real sleep gets
        // past the guard.
        Thread.sleep(500);
        click(activity, id);
    }

    static boolean shown(Activity activity, int id) {
        // isShown also requires every ancestor to be visible and attached, so a dismissed dialog
        // counts as not shown even while its view still exists.
        return activity.findViewById(id) != null && activity.findViewById(id).isShown();
    }

    /** The last toast's text (blankj's ToastUtils shows it in a view of its own). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // This assumes at least one toast has been shown; with none, getLatestToast is null and
        // this throws.
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Settings' VIP entry on the main screen opens the purchase screen. */
    static Activity openBuyVip() throws InterruptedException {
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.tv_tab_setting);
        tap(main, R.id.cl_vip_main);
        // next takes the intent the main screen queued and builds that activity with it, which
        // returns the purchase screen.
        return next(main);
    }

    @Test
    public void buyingStaysUnpaidUntilThePayCentreSaysPaid() throws Exception {
        Activity vip = openBuyVip();
        assertEquals("29", ((TextView) vip.findViewById(R.id.vip_now_money)).getText().toString());
        assertEquals("·限时抢购-原价¥99", ((TextView) vip.findViewById(R.id.tv_money)).getText().toString());
        // The ResolveInfo needs both a package and an activity name to stand as a resolvable
        // activity.
        ResolveInfo alipay = new ResolveInfo(); // the device has Alipay
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "com.alipay.PayActivity";
        // After this, queries for a view intent on this URI resolve to an activity, as they do on
        // a device with the payment app installed.
        shadowOf(vip.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);
        tap(vip, R.id.tv_buy_vip);
        waitFor(() -> shown(vip, ViewIds.ll_dialog_alipay));
        tap(vip, ViewIds.ll_dialog_alipay);
        // The payment page is the first child of PayFlow.webView. Its shadow records the last URL
        // loaded, which must be the pay.url property plus the signed request path.
        android.webkit.WebView page = (android.webkit.WebView) PayFlow.webView.getChildAt(0);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(System.getProperty("pay.url") + "rest/pay/v1/alipay?sign="));
        assertFalse(shown(vip, ViewIds.ll_dialog_alipay));
        // Advancing the looper clock by 10 s runs any delayed messages the payment step posted,
        // before the result button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Tapping "paid" while the server still has the order unpaid must show the retry button
        // and keep the user free.
        tap(vip, ViewIds.pay_success);
        waitFor(() -> shown(vip, ViewIds.pay_again));
        assertFalse(shown(vip, ViewIds.pay_success));
        assertFalse(PreferenceUtil.getBoolean("is_pro", false));
        try {
            // Once the goods code is marked paid, the retry check succeeds: the confirm dialog
            // appears and "is_pro" is written. Tapping yes ends the screen with result code 1044.
            StandInServer.markPaid("YOUR_GOODS_CODE");
            tap(vip, ViewIds.pay_again);
            waitFor(() -> shown(vip, R.id.tv_yes));
            assertTrue(PreferenceUtil.getBoolean("is_pro", false));
            tap(vip, R.id.tv_yes);
            assertEquals(1044, shadowOf(vip).getResultCode());
            assertTrue(vip.isFinishing());
        } finally {
            StandInServer.start(0); // a server with no paid orders for the tests after this one
        }
    }

    @Test
    public void restoreCancelAndNoNetworkLeaveTheUserUnpaid() throws Exception {
        Activity vip = openBuyVip();
        tap(vip, R.id.re_buy);
        // The restore answer comes back from another thread, so the test waits until a toast
        // exists before reading it.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(vip.getString(R.string.recover_failed), toast());
        tap(vip, R.id.tv_buy_vip);
        waitFor(() -> shown(vip, ViewIds.bottom_view));
        // Tapping the dialog's bottom area dismisses it without choosing a payment method.
        tap(vip, ViewIds.bottom_view);
        assertFalse(shown(vip, ViewIds.bottom_view));
        // With no active network, the buy tap must fail before any dialog is built, so the
        // dialog's view is not just hidden but absent.
        shadowOf((ConnectivityManager) vip.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(vip, R.id.tv_buy_vip);
        assertEquals("当前网络不可用，请检查网络是否可用", toast());
        assertNull(vip.findViewById(ViewIds.bottom_view));
        assertFalse(PreferenceUtil.getBoolean("is_pro", false));
    }
}
