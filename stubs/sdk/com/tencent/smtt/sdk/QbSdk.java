package com.tencent.smtt.sdk;

import android.content.Context;

/**
 * Stand-in for Tencent X5's set-up (com.tencent.smtt, not available): there is no X5 core, the
 * stand-in WebView hands on to android.webkit, so the callback (if any) hears "not X5".
 */
public class QbSdk {

    public interface PreInitCallback {
        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onViewInitFinished(false);
        }
    }
}
