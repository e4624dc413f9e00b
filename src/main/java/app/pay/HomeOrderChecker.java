/*
 * Second step of the home-screen payment check. PayFlow.init creates it with the caller's callback
 * and context. Once the server timestamp arrives, it asks for the pay status of the goods code
 * saved under currentGoodsCode and hands the answer to a HomeOrderCallback, which reads these
 * fields back.
 */
package app.pay;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import app.pay.network.PayUtils;
import app.pay.network.TimeStampListener;
import com.blankj.utilcode.util.SPUtils;

public final class HomeOrderChecker implements TimeStampListener {
    public final PayFinishCallback callback;
    public final Application application;
    public final String productCode;
    public final AppCompatActivity activity;

    public HomeOrderChecker(PayFinishCallback callback, Application application, String productCode, AppCompatActivity activity) {
        this.callback = callback;
        this.application = application;
        this.productCode = productCode;
        this.activity = activity;
    }

    @Override
    public void onTimeStamp(String timeStamp) {
        PayUtils.checkPayStatus(PayFlow.getActivity(), PayFlow.getAppId(), PayFlow.getAppSecret(), timeStamp, PayFlow.getDeviceId(), SPUtils.getInstance().getString("currentGoodsCode", ""), new HomeOrderCallback(this));
    }

    @Override
    public void onError(Throwable throwable) {
        // A timestamp failure is handled like an unpaid result: the counter rises and init, seeing
        // it, ends the check.
        activity.runOnUiThread(() -> {
            //获取时间戳异常重新检查订单是否支付成功
            SPUtils.getInstance().put("checkOrderForHomeNum", SPUtils.getInstance().getInt("checkOrderForHomeNum", 0) + 1);
            PayFlow.init(application, PayFlow.getActivity(), PayFlow.getAppId(), PayFlow.getAppSecret(), PayFlow.getGoodsCode(), PayFlow.getExtra(), productCode, PayFlow.isSandbox(), callback);
        });
    }
}
