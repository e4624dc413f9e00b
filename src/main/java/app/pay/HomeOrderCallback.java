/*
 * Handles the pay-status answer for the check that runs when the app reaches its home screen,
 * moving to the UI thread before touching stored state or the caller's callback.
 */
package app.pay;

import android.os.Handler;

import app.pay.network.PayResultListener;
import com.blankj.utilcode.util.SPUtils;

public class HomeOrderCallback implements PayResultListener {
    public final HomeOrderChecker checker;

    public HomeOrderCallback(HomeOrderChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onResult(boolean isPay) {
        PayFlow.getActivity().runOnUiThread(() -> {
            new Handler().postDelayed(() -> {
                if (isPay) {
                    // A confirmed payment clears both the retry counter and the pending flag, so
                    // the next init skips the home check.
                    SPUtils.getInstance().put("checkOrderForHomeNum", 0);
                    SPUtils.getInstance().put("isPaying", false);
                    checker.callback.onPayFinished();
                } else {
                    //重新检查订单是否支付成功
                    SPUtils.getInstance().put("checkOrderForHomeNum", SPUtils.getInstance().getInt("checkOrderForHomeNum", 0) + 1);
                    // Re-entering init with the counter now at 1 or more makes init clear isPaying
                    // and the counter and return, so a failed check is not repeated.
                    PayFlow.init(checker.application, PayFlow.getActivity(), PayFlow.getAppId(), PayFlow.getAppSecret(), PayFlow.getGoodsCode(), PayFlow.getExtra(), checker.productCode, PayFlow.isSandbox(), checker.callback);
                }
            }, 200);
        });
    }

    @Override
    public void onError(Throwable throwable) {
        checker.activity.runOnUiThread(() -> {
            //检查订单异常重新检查订单是否支付成功
            SPUtils.getInstance().put("checkOrderForHomeNum", SPUtils.getInstance().getInt("checkOrderForHomeNum", 0) + 1);
            PayFlow.init(checker.application, PayFlow.getActivity(), PayFlow.getAppId(), PayFlow.getAppSecret(), PayFlow.getGoodsCode(), PayFlow.getExtra(), checker.productCode, PayFlow.isSandbox(), checker.callback);
        });
    }
}
