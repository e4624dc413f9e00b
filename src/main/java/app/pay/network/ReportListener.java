/*
 * Callback for a log upload: success, or the error that stopped it.
 */
package app.pay.network;

public interface ReportListener {

    void onSuccess();

    void onError(Throwable e);
}
