/*
 * Reports whether waitForLoadFinish saw the load flag set in time.
 */
package app.loader;

public interface LoadCallback {
    void onSuccess();
    void onFailure();
}
