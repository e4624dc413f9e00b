/*
 * Adapts these callbacks to an android.webkit.WebViewClient: handOn wraps this client so each
 * webkit callback calls the matching method here with the owning WebView frame.
 */
package com.tencent.smtt.sdk;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;

/**
 * Stand-in for Tencent X5's WebViewClient (com.tencent.smtt, not available): the callbacks the app
 * overrides, called from an android.webkit.WebViewClient with the stand-in WebView. By default a
 * page loads in place and an SSL error cancels the load.
 */
public class WebViewClient {

    public void onPageFinished(WebView webView, String url) {
    }

    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
    }

    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return false;
    }

    @SuppressWarnings("deprecation")
    android.webkit.WebViewClient handOn(WebView owner) {
        return new android.webkit.WebViewClient() {
            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                WebViewClient.this.onPageFinished(owner, url);
            }

            @Override
            public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
                WebViewClient.this.onReceivedError(owner, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(android.webkit.WebView view, android.webkit.SslErrorHandler handler, android.net.http.SslError error) {
                WebViewClient.this.onReceivedSslError(owner, new SslErrorHandler(handler), new SslError(error));
            }

            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                return WebViewClient.this.shouldOverrideUrlLoading(owner, url);
            }
        };
    }
}
