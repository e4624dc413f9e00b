package com.bfy.adlibrary;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import com.bfy.adlibrary.impl.RewardVideoAdCallBack;
import com.bfy.adlibrary.impl.SplashAdCallBack;

/**
 * Stand-in for the maker's ad SDK (com.bfy.adlibrary, not available). There is no ad network:
 * no ad is ever shown, a splash goes on at once and a reward video reports an error, never a
 * reward, so every ad gate stays closed. The settings have nothing to be handed to.
 */
public class BFYAdMethod {

    public static void setOAID(String oaid) {
    }

    public static void setIsRequestAndroidId(boolean isRequestAndroidId) {
    }

    public static void initAd(Application application, String appName, boolean flag, String adIdsJson, boolean flag2) {
    }

    public static void showSplashAd(Activity activity, ViewGroup container, String adServer, String adJson,
                                    boolean showLogo, String splashMode, SplashAdCallBack callBack) {
        callBack.skipNextPager();
    }

    public static void showRewardVideoAd(Activity activity, boolean flag, String adServer, String adJson,
                                         RewardVideoAdCallBack callBack) {
        callBack.onErrorRewardVideo(false, "no ad network", 0, false);
    }
}
