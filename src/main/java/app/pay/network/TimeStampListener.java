/*
 * Callback for the server timestamp request: the timestamp text, or the error.
 */
package app.pay.network;

public interface TimeStampListener {

    void onTimeStamp(String timeStamp);

    void onError(Throwable e);
}
