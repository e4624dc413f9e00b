package com.bfy.adlibrary.impl;

/** Stand-in for the ad SDK's splash callback (com.bfy.adlibrary, not available). */
public interface SplashAdCallBack {
    void OnShow(boolean isCache);

    void OnClick();

    void skipNextPager();

    void OnError(boolean success, String errorMsg, int adType);
}
