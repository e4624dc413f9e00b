/*
 * Receives the WeChat order response and posts it to the activity's UI thread through
 * PayResultRunnable, which reads this object's public listener and payType. Errors go straight to
 * the listener.
 */
package app.pay.network;

import androidx.core.app.ComponentActivity;

import app.pay.model.PayType;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public final class WechatPayObserver implements Observer<HashMap<String, Object>> {

    public final ComponentActivity activity;
    public final AlipayListener listener;
    public final PayType payType;

    public WechatPayObserver(ComponentActivity activity, AlipayListener listener, PayType payType) {
        this.activity = activity;
        this.listener = listener;
        this.payType = payType;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(HashMap<String, Object> params) {
        // The listener runs on the UI thread, not on the thread that delivered the response.
        activity.runOnUiThread(new PayResultRunnable(this, params));
    }

    @Override
    public void onError(Throwable e) {
        // Unlike onNext, the failure is reported on whichever thread delivers the error, not the
        // UI thread.
        listener.onPayFailure(payType, e);
    }

    @Override
    public void onComplete() {

    }
}
