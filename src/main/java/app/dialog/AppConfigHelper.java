/*
 * Groups app-wide helpers: the ad-ID JSON, long toasts, a press-scale effect for views, the server
 * audit-state check, and the two flags that decide whether ads run. isAdFree builds on
 * shouldShowAd and adds the "is_pro" preference, and AdManager.showRewardAd reads it to skip ads.
 */
package app.dialog;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.Toast;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.request.BFYRequest;
import com.bafenyi.zh.bafenyilib.request.BFYRequestListener;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

public class AppConfigHelper {

    /**
     * Builds a JSON object with the keys gdt_id and tt_id by string concatenation.
     */
    public static String getAdIdsJson() {
        return "{\"gdt_id\":\"\",\"tt_id\":\"" + "YOUR_TT_APP_ID" + "\"}";
    }

    /**
     * Always uses the long duration; like any toast, it needs a thread with a looper, usually the
     * UI thread.
     */
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Replaces any touch listener already set on the view.
     */
    public static void applyPressEffect(View v) {
        v.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent motionEvent) {
                ViewPropertyAnimator animator;
                // Down shrinks to 97% and up restores; returning false lets the
                // view still handle clicks.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        animator = v.animate();
                        animator.scaleX(0.97f).scaleY(0.97f).setDuration(50).start();
                        break;
                    case MotionEvent.ACTION_UP:
                        animator = v.animate();
                        animator.scaleX(1.0f).scaleY(1.0f).setDuration(50).start();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Fetches a server timestamp, then fetches the params with it and the last update time, and
     * hands isAudit to the callback. bool is fixed before any request: it is true when
     * "update_version" is absent or empty, and in that case "isAudit" is stored as false right
     * after the callback runs.
     */
    public static void checkAuditState(AuditCallback callback) {
        boolean bool = BFYConfig.getOtherParamsForKey("update_version", "").equals("");
        BFYRequest.getTimeStamp(new BFYRequestListener.TimeStampResult() {
            public void onResult(boolean success, String timeStamp) {
                if (success) {
                    BFYRequest.getParams(timeStamp, BFYConfig.getLastUpdateTime(), new BFYRequestListener.GetParamsResult() {
                        public void onResult(boolean isAudit) {
                            Log.e("asfafa0", "asd= " + BFYConfig.getOtherParamsForKey("isNeedAmend", ""));
                            callback.onResult(isAudit);
                            if (bool) {
                                PreferenceUtil.put("isAudit", false);
                            }
                        }
                    });
                } else {
                    // When the timestamp fetch fails, local time in whole seconds is used instead,
                    // e.g. 123456789 ms becomes "123456".
                    BFYRequest.getParams(String.valueOf(System.currentTimeMillis() / 1000), BFYConfig.getLastUpdateTime(), new BFYRequestListener.GetParamsResult() {
                        public void onResult(boolean isAudit) {
                            callback.onResult(isAudit);
                            if (bool) {
                                PreferenceUtil.put("isAudit", false);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Ads run only outside review state and while the show-ad state is on.
     */
    public static boolean shouldShowAd() {
        return !BFYMethod.isReviewState() && BFYMethod.isShowAdState();
    }

    /**
     * Ad-free when config turns ads off or when the "is_pro" preference is true; a missing
     * preference counts as false.
     */
    public static boolean isAdFree() {
        return !shouldShowAd() || PreferenceUtil.getBoolean("is_pro", false);
    }

    public interface AuditCallback {
        void onResult(boolean isAudit);
    }
}
