package com.tencent.smtt.export.external.interfaces;

/** Stand-in for Tencent X5's SSL error (com.tencent.smtt, not available): android's, held. */
public class SslError {

    private final android.net.http.SslError error;

    public SslError(android.net.http.SslError error) {
        this.error = error;
    }
}
