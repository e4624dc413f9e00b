/*
 * Callback for a payment attempt: a result string, or the failure.
 */
package app.pay.network;

import app.pay.model.PayType;

public interface AlipayListener {

    void onPaySuccess(PayType type, String result);

    void onPayFailure(PayType type, Throwable e);

}
