package com.bytedance.sdk.openadsdk.api.plugin.a;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

/**
 * Stand-in for the Pangle ad plugin class that c_2 takes its HostnameVerifier from
 * (com.bytedance.sdk.openadsdk, not available): the platform's default verifier.
 */
public class a {
    public static final HostnameVerifier a = HttpsURLConnection.getDefaultHostnameVerifier();
}
