/*
 * Runs a once-a-day sign-in flow through chained dialogs, with progress kept in SPUtils and earned
 * queries added to the "lookCount" preference. showSignIn first refreshes the two reward amounts
 * from the remote "ad_config" JSON, then uses isSignedInToday and "signInCount" to pick a dialog.
 * A count of 0 means nothing claimed today, 1 means the base reward was taken, and 2 means the
 * extra reward was also earned through a rewarded ad. Confirming the base reward leads to
 * showSignInSuccess, whose buttons lead to showSignInAgain or straight to the ad; a completed ad
 * leads to showLuckyDrawSuccess. Rewards are doubles but are truncated to int wherever they are
 * shown or added.
 */
package app.dialog;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.k7tq.a2149.jwi.R;

import java.util.Date;

import com.blankj.utilcode.util.SPUtils;
import widget.layer.dialog.DialogAnimator;
import widget.layer.dialog.DialogBuilder;
import widget.layer.dialog.DialogLayer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签到及领取奖励相关弹窗
 */
public class SignInDialogs {
    /**
     * Defaults until showSignIn parses ad_config; both are static, so a value read once stays for
     * the rest of the process.
     */
    public static double signInReward = 2.0;
    public static double againSignInReward = 10.0;

    public static double getSignInReward() {
        return signInReward;
    }

    /**
     * Returns the string stored under key in the JSON text s. It returns "" when either argument
     * is empty, the text is not valid JSON, or the key is absent, since the last two raise
     * JSONException. E.g. key "sign_in" with s {"sign_in":"3"} returns "3".
     */
    public static String getJsonValue(String key, String s) {
        String value = "";
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(s)) {
            return "";
        }

        try {
            JSONObject jsonObject = new JSONObject(s);
            value = jsonObject.getString(key);
            if (TextUtils.isEmpty(value)) {
                value = "";
            }
        } catch (JSONException e) {
            e.printStackTrace();
            value = "";
        }

        return value;
    }

    public static void showSignIn(BFYBaseActivity act) {
        String ad_config = BFYConfig.getOtherParamsForKey("ad_config", "");
        // If a key is missing, getJsonValue returns "", and a value that is not a number keeps the
        // reward's current value.
        if (!ad_config.isEmpty()) {
            String signInStr = getJsonValue("sign_in", ad_config);
            String againSignInStr = getJsonValue("again_sign_in", ad_config);
            try {
                // Both parses share one try block: if sign_in parses but again_sign_in does not,
                // only signInReward changes; if sign_in fails, neither changes.
                signInReward = Double.parseDouble(signInStr);
                againSignInReward = Double.parseDouble(againSignInStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        boolean isSignedInToday = isSignedInToday();
        // A count of 1 on the same day means only the base reward was taken, so the extra-reward
        // offer is shown; any other non-zero count on the same day shows the already-signed-in
        // dialog. A new day or a count of 0 falls to the first-time dialog.
        if (isSignedInToday && SPUtils.getInstance().getInt("signInCount", 0) != 0) {
            if (SPUtils.getInstance().getInt("signInCount", 0) == 1) {
                showSignInAgain(act);
            } else {
                showSignInAgainSuccess(act);
            }
        } else {
            // The date is saved as soon as this dialog is shown, with the count reset to 0. If the
            // user closes it with iv_close, the count stays 0 and the next call today shows this
            // dialog again.
            SPUtils.getInstance().put("signInCount", 0);
            SPUtils.getInstance().put("signInTime", DateFormatter.formatDate(new Date().getTime()).replace("·",""));
            DialogBuilder layer = DialogBuilder.with(act);
            layer.contentView(R.layout.dialog_sign_in_not);
            layer.setBackgroundColor(ContextCompat.getColor(act, R.color.black_60));
            layer.cancelableOnTouchOutside(false);
            layer.dismissOnClick(R.id.iv_close);
            layer.bindData(new DialogLayer.DialogViewListener() {
                @Override
                @SuppressLint("SetTextI18n")
                public void bind(DialogBuilder dialog) {
                    TextView tvTitle = dialog.getView(R.id.tv_title);
                    tvTitle.setText("签到可获得" + (int)signInReward + "次查询次数");
                }
            });
            layer.contentAnim(new DialogLayer.DialogAnimListener() {
                @Override
                public Animator inAnim(View view) {
                    return DialogAnimator.createInAnim(view);
                }

                @Override
                public Animator outAnim(View view) {
                    return DialogAnimator.createOutAnim(view);
                }
            });
            layer.onClickToDismiss(R.id.tv_continue, (dialog, v) -> {
                SPUtils.getInstance().put("signInCount", 1);
                // Adds the truncated base reward to the query balance, e.g. 5 stored plus 2.0
                // gives 7. Count 1 was stored just before, so a later showSignIn today offers the
                // extra reward.
                PreferenceUtil.put("lookCount", PreferenceUtil.getInt("lookCount", 0) + (int) signInReward);
                showSignInSuccess(act);
            });
            layer.show();
        }
    }


    /**
     * Only forwards to showLuckyDrawSuccess; sign is the number of queries shown in its text.
     */
    public static void showLuckyDraw(BFYBaseActivity act, int sign) {
        showLuckyDrawSuccess(act, sign);

    }

    public static double getAgainSignInReward() {
        return againSignInReward;
    }

    /**
     * Shown after the base reward is granted. The title shows the base reward, and the description
     * and the yes button show the extra reward.
     */
    public static void showSignInSuccess(final BFYBaseActivity activity) {
        DialogBuilder layer = DialogBuilder.with(activity);
        layer.contentView(R.layout.dialog_sign_in_success);
        layer.setBackgroundColor(ContextCompat.getColor(activity, R.color.black_60));
        layer.cancelableOnTouchOutside(false);
        layer.bindData(new DialogLayer.DialogViewListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void bind(DialogBuilder dialog) {
                TextView tvTitle = dialog.getView(R.id.tv_title);
                tvTitle.setText("获得" + (int) SignInDialogs.getSignInReward() + "次查询次数");
                TextView tvDesc = dialog.getView(R.id.tv_desc);
                tvDesc.setText("系统额外赠送您" + (int) SignInDialogs.getAgainSignInReward() + "次查询！");
                TextView tvYes = dialog.getView(R.id.tv_yes);
                tvYes.setText("再领" + (int) SignInDialogs.getAgainSignInReward() + "次");
            }
        });
        layer.contentAnim(new DialogLayer.DialogAnimListener() {
            @Override
            public Animator inAnim(View view) {
                return DialogAnimator.createInAnim(view);
            }

            @Override
            public Animator outAnim(View view) {
                return DialogAnimator.createOutAnim(view);
            }
        });
        // Declining still opens showSignInAgain, so the extra-reward offer can still be reached.
        layer.onClickToDismiss(R.id.tv_no, (dialog, v) -> {
            SignInDialogs.showSignInAgain(activity);
        });
        // Uses onClick rather than onClickToDismiss, so this dialog stays open while the ad loads
        // and is dismissed from onAdShown.
        layer.onClick(R.id.tv_yes, (dialog, v) -> AdManager.showRewardAd(activity, "广告加载中...", false, new AdGateCallback() {
            @Override
            public void onAdClosed(boolean isSuccess) {
                // The extra reward is granted only when the ad reports success. It is added to
                // lookCount, the count becomes 2 so later calls today show the already-signed-in
                // dialog, and the amount is stored in isShowSignInSuccessAnyLayer.
                if (isSuccess) {
                    PreferenceUtil.put("lookCount", PreferenceUtil.getInt("lookCount", 0) + (int) SignInDialogs.getAgainSignInReward());
                    SPUtils.getInstance().put("signInCount", 2);
                    SPUtils.getInstance().put("isShowSignInSuccessAnyLayer", (int) SignInDialogs.getAgainSignInReward());
                    SignInDialogs.showLuckyDraw(activity, (int) SignInDialogs.getAgainSignInReward());
                } else {
                    // On failure nothing is stored, so the count keeps its value of 1 and the
                    // offer returns on the next showSignIn today.
                    ToastUtils.showShort("未看完，不能获得的奖励！");
                }

            }

            @Override
            public void onAdShown() {
                dialog.dismiss();
                // onAdShown resets the flag to -1; the dialog announcing the extra amount opens on
                // close, only when the reward was granted.
                SPUtils.getInstance().put("isShowSignInSuccessAnyLayer", -1);
            }
        }));
        layer.show();
    }

    /**
     * Final confirmation after the extra reward; it uses the lighter black_20 backdrop and closes
     * only through tv_continue.
     */
    public static void showLuckyDrawSuccess(final BFYBaseActivity activity, int sign) {
        DialogBuilder layer = DialogBuilder.with(activity);
        layer.contentView(R.layout.dialog_lucky_draw_success);
        layer.setBackgroundColor(ContextCompat.getColor(activity, R.color.black_20));
        layer.cancelableOnTouchOutside(false);
        layer.dismissOnClick(R.id.tv_continue);
        layer.bindData(new DialogLayer.DialogViewListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void bind(DialogBuilder dialog) {
                TextView tvDesc = dialog.getView(R.id.tv_desc);
                tvDesc.setText("成功领取" + sign + "次查询");
                TextView tvContinue = dialog.getView(R.id.tv_continue);
                tvContinue.setText("马上使用");
            }
        });
        layer.contentAnim(new DialogLayer.DialogAnimListener() {
            @Override
            public Animator inAnim(View view) {
                return DialogAnimator.createInAnim(view);
            }

            @Override
            public Animator outAnim(View view) {
                return DialogAnimator.createOutAnim(view);
            }
        });
        layer.show();
    }

    /**
     * Offer dialog for the extra reward, reached from showSignIn when the count is 1 or by
     * declining in showSignInSuccess. Its button works like the yes button there: the ad grants
     * the reward only on success, and this dialog is dismissed once the ad shows.
     */
    public static void showSignInAgain(final BFYBaseActivity activity) {
        DialogBuilder layer = DialogBuilder.with(activity);
        layer.contentView(R.layout.dialog_sign_in_again);
        layer.setBackgroundColor(ContextCompat.getColor(activity, R.color.black_60));
        layer.cancelableOnTouchOutside(false);
        layer.dismissOnClick(R.id.iv_close);
        layer.bindData(new DialogLayer.DialogViewListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void bind(DialogBuilder dialog) {
                TextView tvContinue = dialog.getView(R.id.tv_continue);
                tvContinue.setText("再领" + (int) SignInDialogs.getAgainSignInReward() + "次");
            }
        });
        layer.contentAnim(new DialogLayer.DialogAnimListener() {
            @Override
            public Animator inAnim(View view) {
                return DialogAnimator.createInAnim(view);
            }

            @Override
            public Animator outAnim(View view) {
                return DialogAnimator.createOutAnim(view);
            }
        });
        layer.onClick(R.id.tv_continue, (dialog, v) -> AdManager.showRewardAd(activity, "广告加载中...", false, new AdGateCallback() {
            @Override
            public void onAdClosed(boolean isSuccess) {
                if (isSuccess) {
                    PreferenceUtil.put("lookCount", PreferenceUtil.getInt("lookCount", 0) + (int) SignInDialogs.getAgainSignInReward());
                    SPUtils.getInstance().put("signInCount", 2);
                    SPUtils.getInstance().put("isShowSignInSuccessAnyLayer", (int) SignInDialogs.getAgainSignInReward());
                    SignInDialogs.showLuckyDraw(activity, (int) SignInDialogs.getAgainSignInReward());
                } else {
                    ToastUtils.showShort("未看完，不能获得的奖励！");
                }

            }

            @Override
            public void onAdShown() {
                SPUtils.getInstance().put("isShowSignInSuccessAnyLayer", -1);
                dialog.dismiss();
            }
        }));
        layer.show();
    }

    /**
     * Compares today's formatted date with the stored signInTime after removing every "·" from
     * both, so only the text DateFormatter produces decides whether it is a new day. The default
     * "0" is read when no sign-in time has been stored.
     */
    public static boolean isSignedInToday() {
        Date now = new Date();

        String lastSignInTime = SPUtils.getInstance().getString("signInTime", "0").replace("·","");
        return DateFormatter.formatDate(now.getTime()).replace("·","").equals(lastSignInTime);
    }

    /**
     * Closes from either iv_close or tv_continue and grants nothing; its title repeats the base
     * reward amount.
     */
    public static void showSignInAgainSuccess(final BFYBaseActivity activity) {
        DialogBuilder layer = DialogBuilder.with(activity);
        layer.contentView(R.layout.dialog_sign_in_again_success);
        layer.setBackgroundColor(ContextCompat.getColor(activity, R.color.black_60));
        layer.cancelableOnTouchOutside(false);
        layer.dismissOnClick(R.id.iv_close, R.id.tv_continue);
        layer.bindData(new DialogLayer.DialogViewListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void bind(DialogBuilder dialog) {
                TextView tvTitle = dialog.getView(R.id.tv_title);
                tvTitle.setText("签到可获得" + (int) SignInDialogs.getSignInReward() + "次查询次数");
                TextView tvContinue = dialog.getView(R.id.tv_continue);
                tvContinue.setText("今日已签到，明天再来哦");
            }
        });
        layer.contentAnim(new DialogLayer.DialogAnimListener() {
            @Override
            public Animator inAnim(View view) {
                return DialogAnimator.createInAnim(view);
            }

            @Override
            public Animator outAnim(View view) {
                return DialogAnimator.createOutAnim(view);
            }
        });
        layer.show();
    }
}
