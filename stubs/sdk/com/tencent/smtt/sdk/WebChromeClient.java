package com.tencent.smtt.sdk;

/** Stand-in for Tencent X5's WebChromeClient (com.tencent.smtt, not available): android.webkit's. */
public class WebChromeClient extends android.webkit.WebChromeClient {
}
