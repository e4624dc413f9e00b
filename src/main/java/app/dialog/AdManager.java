/*
 * Shows splash and rewarded video ads through the ad library and gates a reward behind a loading
 * dialog and a six-second timer. showRewardAd skips straight to success when ads are off, then
 * requires a network, then opens the loading dialog, starts the timer and requests the ad. Showing
 * the ad cancels the timer and closes the dialog, and closing it reports the reward flag to the
 * caller. The static fields rewardState, countDownTimer and loadingDialog are shared by every
 * call, so a second call overwrites the first call's timer and dialog references.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;
import com.bfy.adlibrary.impl.SplashAdCallBack;
import com.k7tq.a2149.jwi.R;

import widget.layer.dialog.DialogBuilder;

public class AdManager {
    /**
     * Reward state checked when the timer ends; this class itself only sets 0 and 1, while a
     * secondary reward (isPrimaryReward false) needs 2.
     */
    public static int rewardState = 0;
    /**
     * Timer of the latest showRewardAd call, cancelled once the ad shows.
     */
    public static CountDownTimer countDownTimer;
    /**
     * Builder of the latest loading dialog; dismissLoadingDialog closes only this one.
     */
    public static DialogBuilder loadingDialog;

    public AdManager() {
        super();
    }

    public static int getRewardState(){
        return rewardState;
    }

    public static int setRewardState(int changeState){
        rewardState = changeState;
        return rewardState;
    }

    /**
     * Ad server and ad JSON come from config, with "splashAd" defaulting to "one". Only
     * skipNextPager reaches the listener, so it must be non-null and is the caller's only signal
     * that the splash is over.
     */
    public static void showSplashAd(final Activity activity, ViewGroup adContainerView, boolean showLogo, final SplashSkipListener listener) {
        if (activity.isFinishing()) {
            return;
        }
        BFYAdMethod.showSplashAd(activity, adContainerView, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), showLogo, BFYConfig.getOtherParamsForKey("splashAd", "one"), new SplashAdCallBack() {
            @Override
            public void OnShow(boolean isCache) {
            }

            @Override
            public void OnClick() {
            }

            @Override
            public void skipNextPager() {
                // Show, click and error events are ignored; only this one moves the caller on.
                listener.skipNextPager();
            }

            @Override
            public void OnError(boolean success, String errorMsg, int adType) {
            }
        });
    }

    /**
     * activity, prompt and callback must be non-null, since showLoadingDialog reads prompt. A
     * finishing activity or a missing network returns without ever calling the callback, so the
     * caller gets no result in those cases.
     */
    public static void showRewardAd(Activity activity, String prompt, boolean isPrimaryReward, AdGateCallback callback) {
        if (activity.isFinishing()) {
            return;
        }
        if (AppConfigHelper.isAdFree()) {
            // 广告被禁用，直接回调成功
            callback.onAdClosed(true);
            return;
        }
        // No network gives a toast only; no dialog is opened and no callback runs.
        if (!isNetworkAvailable(activity)) {
            AppConfigHelper.showToast(activity, "网络未连接，请连接网络！");
            return;
        }
        showLoadingDialog(activity, prompt);
        // Runs six seconds with one-second ticks; if the ad has not shown by then, onFinish
        // decides the outcome. The ticks only log the seconds left, counting down from 5.
        countDownTimer = new CountDownTimer(6000, 1000) {
            public void onTick(long l) {
                Log.e("1910", "l: " + l / 1000);
            }

            public void onFinish() {
                dismissLoadingDialog();
                try {
                    // A primary reward needs state 1 and a secondary one needs 2. Example: a
                    // primary call whose timer ends with state 0 shows the retry toast and leaves
                    // 1, so if the state is still 1 when a later primary timer ends, that timeout
                    // counts as success and resets to 0.
                    int stateRequired = isPrimaryReward ? 1 : 2;
                    if (getRewardState() == stateRequired) {
                        setRewardState(0);
                        callback.onAdClosed(true);
                    } else {
                        AppConfigHelper.showToast(activity, "加载失败，请重试！");
                        setRewardState(1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        countDownTimer.start();

        BFYAdMethod.showRewardVideoAd(activity, true, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new RewardVideoAdCallBack() {
            @Override
            public void onShowRewardVideo(boolean isCache) {
                // The "banAd" preference is set while the video is up, and onCloseRewardVideo
                // clears it.
                PreferenceUtil.put("banAd", true);
                callback.onAdShown();
                // Timer and dialog are touched on the UI thread, and cancelling here keeps
                // onFinish from also reporting a result.
                activity.runOnUiThread(() -> {
                    setRewardState(0);
                    if (AdManager.getCountDownTimer() != null) {
                        AdManager.getCountDownTimer().cancel();
                    }
                    dismissLoadingDialog();
                });
            }

            @Override
            public void onCloseRewardVideo(boolean isReward) {
                PreferenceUtil.put("banAd", false);
                // The Handler posts to the calling thread's looper; after 100 ms the state is
                // reset and the library's reward flag is passed on, so an ad closed without a
                // reward reports false.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setRewardState(0);
                        callback.onAdClosed(isReward);
                    }
                }, 100);
            }

            // Load errors and reward grants are ignored; a failed load is only caught when the
            // timer ends.
            @Override
            public void onErrorRewardVideo(boolean success, String errorMsg, int adType, boolean isReward) {
            }

            @Override
            public void onGetReward(boolean success, int rewardAmount, String rewardName, int adType, String requestId) {
            }
        });
    }

    /**
     * Neither an outside touch nor the back key closes the dialog, so only dismissLoadingDialog
     * does. An empty prompt keeps the layout's own text, and a null prompt fails at prompt.equals.
     */
    public static void showLoadingDialog(Context context, String prompt) {
        DialogBuilder builder = DialogBuilder.with(context);
        builder.contentView(R.layout.dialog_loading_ad);
        builder.cancelableOnTouchOutside(false);
        builder.cancelableOnClickKeyBack(false);
        builder.setBackgroundColor(context.getResources().getColor(R.color.dialog_bg));
        builder.bindData(layer -> {
            TextView txtInfo = layer.getView(R.id.tv_text);
            if (!prompt.equals("")) {
                txtInfo.setText(prompt);
            }
            ImageView imgLoading = layer.getView(R.id.ivLoading);
            // Spins the icon about its own center, one full turn per second, with no repeat limit.
            RotateAnimation rotateAnim = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnim.setDuration(1000);
            rotateAnim.setInterpolator(new LinearInterpolator());
            rotateAnim.setRepeatCount(Animation.INFINITE);
            rotateAnim.setRepeatMode(Animation.RESTART);
            imgLoading.startAnimation(rotateAnim);
        });
        // After this, only this newest dialog can be dismissed through dismissLoadingDialog.
        loadingDialog = builder;
        builder.show();
    }

    /**
     * False for a null context or when there is no active network; otherwise the active network's
     * availability.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }

    public static CountDownTimer getCountDownTimer() {
        return countDownTimer;
    }

    /**
     * Does nothing until a dialog has been built.
     */
    public static void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
