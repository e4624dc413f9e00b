/*
 * Callback for a payment-status query: a paid flag, or the error.
 */
package app.pay.network;

public interface PayResultListener {

    void onResult(boolean isSuccess);

    void onError(Throwable e);
}
