/*
 * Told by AdManager.showSplashAd when the splash ends and the next page is due.
 */
package app.dialog;

public interface SplashSkipListener {
    void skipNextPager();
}
