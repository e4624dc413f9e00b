package com.tencent.smtt.sdk;

/**
 * Stand-in for Tencent X5's WebSettings (com.tencent.smtt, not available): hands each setting on to
 * android.webkit.WebSettings.
 */
public class WebSettings {

    private final android.webkit.WebSettings settings;

    WebSettings(android.webkit.WebSettings settings) {
        this.settings = settings;
    }

    public void setUseWideViewPort(boolean use) {
        settings.setUseWideViewPort(use);
    }

    public void setDomStorageEnabled(boolean enabled) {
        settings.setDomStorageEnabled(enabled);
    }

    public void setAllowFileAccess(boolean allow) {
        settings.setAllowFileAccess(allow);
    }

    public void setJavaScriptEnabled(boolean enabled) {
        settings.setJavaScriptEnabled(enabled);
    }

    /** android.webkit has no application cache any more (removed in API 33): nothing to hand on. */
    public void setAppCacheEnabled(boolean enabled) {
    }

    public void setBlockNetworkImage(boolean block) {
        settings.setBlockNetworkImage(block);
    }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean can) {
        settings.setJavaScriptCanOpenWindowsAutomatically(can);
    }

    public void setMixedContentMode(int mode) {
        settings.setMixedContentMode(mode);
    }
}
