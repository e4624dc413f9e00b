/*
 * Handles the outcome of a gated ad on a lucky-draw screen, with rewardCount choosing the reward:
 * -1 turns on the is_pro preference, and any other value adds that many to the stored lookCount.
 * onAdShown closes the dialog, then either finishes the activity or shows its success dialog.
 * onAdClosed grants the reward only when the ad was fully watched and otherwise shows a toast.
 */
package app.luckydraw;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.renteno.app.main.activity.LuckyDrawActivity;

import com.blankj.utilcode.util.SPUtils;
import app.dialog.AdGateCallback;
import widget.layer.dialog.DialogBuilder;

public class LuckyDrawHandler implements AdGateCallback {
    public final LuckyDrawActivity activity;
    public final DialogBuilder anyLayer;
    public final int rewardCount; // -1 表示无广告奖励，其他值表示奖励次数

    public LuckyDrawHandler(LuckyDrawActivity activity, DialogBuilder anyLayer, int rewardCount) {
        this.activity = activity;
        this.anyLayer = anyLayer;
        this.rewardCount = rewardCount;
    }

    @Override
    public void onAdShown() {
        anyLayer.dismiss();
        SPUtils.getInstance().put("isShowSignInSuccessAnyLayer", -1);

        if (rewardCount == -1) {
            activity.finish(); // 只在无广告时关闭页面

        } else {
            activity.showSuccessDialog(rewardCount);
        }
    }

    @Override
    public void onAdClosed(boolean isFullyWatched) {
        if (isFullyWatched) {
            if (rewardCount == -1) {
                // 无广告版本
                PreferenceUtil.put("is_pro", true);
                SPUtils.getInstance().put("isShowSignInSuccessAnyLayer", -2); // 无广告

            } else {
                // 奖励版本，累加次数
                int lookCount = PreferenceUtil.getInt("lookCount", 0);
                // Adds to the stored total rather than replacing it, e.g. 2 stored plus a reward
                // of 3 saves 5.
                lookCount += rewardCount;
                PreferenceUtil.put("lookCount", lookCount);
                SPUtils.getInstance().put("isShowSignInSuccessAnyLayer", rewardCount);
            }
        } else {
            ToastUtils.showShort("未看完，不能获得的奖励！");

        }
    }
}
