/*
 * Runnable, run on the UI thread, that hands a response's "data" entry as text to a
 * WechatPayObserver's listener and payment type.
 */
package app.pay.network;

import java.util.HashMap;
import java.util.Objects;

public class PayResultRunnable implements Runnable {

    public final WechatPayObserver observer;
    public final HashMap result;

    public PayResultRunnable(WechatPayObserver observer, HashMap result) {
        this.observer = observer;
        this.result = result;
    }

    @Override
    public void run() {
        // A response without "data" makes requireNonNull throw NullPointerException here, and the
        // listener is not called.
        observer.listener.onPaySuccess(observer.payType, Objects.requireNonNull(this.result.get("data")).toString());
    }
}
