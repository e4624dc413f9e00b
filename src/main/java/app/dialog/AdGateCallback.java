/*
 * Hears when a gated reward ad shows and when it closes, with a success flag.
 */
package app.dialog;

public interface AdGateCallback {
    void onAdShown();
    void onAdClosed(boolean what);
}
