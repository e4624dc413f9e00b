/*
 * Sends one HTTPS GET or POST and returns the response body as text, or null when the status is
 * not 2xx or any step throws. Before it opens the connection, the request method sets a
 * process-wide default socket factory. That factory is built from the platform's default X509
 * trust manager. The method writes the body when posting and decodes the reply with the charset
 * parsed from Content-Type. Its helpers parse that charset and drain a stream into a byte array,
 * and the instance is a singleton reached through a().
 */
package com.bytedance.sdk.openadsdk.api.plugin.a;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class c_2 {

    /**
     * Private, so the only instance is the one held by the nested class below.
     */
    private c_2() {
    }

    public static c_2 a() {
        return a.a();
    }

    /**
     * The JVM initializes this nested class on its first use, so the instance is created on the
     * first call to a() without explicit locking.
     */
    public static final class a {
        public static final c_2 a = new c_2();

        public static c_2 a() {
            return a;
        }
    }

    public String a(boolean isPost, String urlValue, byte[] bodyData) {
        HttpsURLConnection connection = null;
        try {
            URL url = new URL(urlValue);
            // This replaces the default factory for every HttpsURLConnection opened later in the
            // process, not just this one, and it is rebuilt on each call.
            HttpsURLConnection.setDefaultSSLSocketFactory(a(b()));

            connection = (HttpsURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setHostnameVerifier(com.bytedance.sdk.openadsdk.api.plugin.a.a.a);

            String method = "GET";
            // A POST flag with a null or empty body falls back to GET, and then no output stream
            // is opened.
            if(isPost && bodyData != null && bodyData.length != 0){
                method = "POST";
                // The method must be set before getOutputStream opens the connection.
                connection.setRequestMethod(method);
                connection.setDoOutput(true);
                // A fixed length sends Content-Length and streams the body rather than buffering
                // it inside the connection.
                connection.setFixedLengthStreamingMode(bodyData.length);
                OutputStream outputStream = new BufferedOutputStream(connection.getOutputStream());
                outputStream.write(bodyData);
                outputStream.flush();
                outputStream.close();
            }

            // For a GET this call is what actually sends the request; any status outside 200–299
            // falls through to the final return null.
            int responseCode = connection.getResponseCode();
            if (responseCode >= 200 && responseCode < 300) {
                String contentType = connection.getHeaderField("Content-Type");
                // For example "application/json; charset=gbk" gives "gbk" and a missing header
                // gives "utf-8"; a charset name the platform doesn't support makes new String
                // throw, which is caught and yields null.
                String charset = a(contentType, "utf-8");
                return new String(a(connection.getInputStream(), 1024), charset);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception ignored) {
                }
            }
        }
        return null;
    }

    /**
     * 从ContentType字段解析charset.
     */
    public static String a(String contentType, String defaultValue) {
        if (contentType != null) {
            // The first segment is the media type and is skipped; each later one is trimmed and
            // split on '=', so "text/html; charset=utf-8" yields "utf-8". The key match is
            // case-sensitive and the value is returned as written, quotes included, so "Charset=x"
            // is ignored and the default is returned.
            String[] pairArray = contentType.split(";", 0);
            for (int i = 1; i < pairArray.length; ++i) {
                String[] itemArray = pairArray[i].trim().split("=", 0);
                if (itemArray.length == 2 && itemArray[0].equals("charset")) return itemArray[1];
            }
        }
        return defaultValue;
    }

    private X509TrustManager b() throws IOException {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trust anchors.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // Anything other than exactly one X509TrustManager is rejected, so the cast below
            // cannot fail.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }
            return (X509TrustManager) trustManagers[0];
        } catch (GeneralSecurityException e) {
            throw new IOException("No System TLS", e);
        }
    }

    private SSLSocketFactory a(X509TrustManager x509TrustManager) throws IOException {
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // No key managers are given, so no client certificate is offered; a null SecureRandom
            // lets the provider use its default source.
            sc.init(null, new TrustManager[]{x509TrustManager}, null);
            return sc.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IOException("No System TLS", e);
        }
    }

    /*
     * @param inputStream 输入流.
     * @param bufferSize 字节缓冲区大小.
     * @return byte[] 返回输入流的字节数组.
     */
    public static byte[] a(InputStream inputStream, int bufferSize) throws IOException {
        if (inputStream == null) return null;
        //读取输入流
        if (bufferSize < 1) bufferSize = 1;
        //缓冲区大小
        ByteArrayOutputStream outs = new ByteArrayOutputStream();
        //保存输出流的容器
        byte[] buffer = new byte[bufferSize];
        //缓冲区数组
        int readLength = 0;
        while ((readLength = inputStream.read(buffer)) != -1) {
            //读取数据到缓存数组中，长度不能超过缓冲区长度。
            //读取到流的尾端返回 -1
            outs.write(buffer, 0, readLength);
        }
        outs.close();
        // The input stream is closed here, so callers must not read from it again.
        inputStream.close();
        return outs.toByteArray();
    }
}
