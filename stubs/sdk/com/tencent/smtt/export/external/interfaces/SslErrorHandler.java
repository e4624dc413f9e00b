package com.tencent.smtt.export.external.interfaces;

/** Stand-in for Tencent X5's SSL error handler (com.tencent.smtt, not available): android's. */
public class SslErrorHandler {

    private final android.webkit.SslErrorHandler handler;

    public SslErrorHandler(android.webkit.SslErrorHandler handler) {
        this.handler = handler;
    }

    public void cancel() {
        handler.cancel();
    }
}
