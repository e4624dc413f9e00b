package com.bafenyi.zh.bafenyilib.config;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's SDK configuration (com.bafenyi.zh.bafenyilib, not available). There is
 * no configuration server here: every remote parameter answers the default its caller gives, no
 * ad server is named and no "more apps" pictures exist. It keeps the Application and the version
 * name given to init; the ids, channel and OAID would only go to that server.
 */
public class BFYConfig {

    private static Application app;
    private static String appVersion = "";
    private static String lastUpdateTime = "0";

    public static void setApp(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }

    public static void init(String appName, String packageName, String appId, String appSecret,
                            String versionName, String versionCode, String channel, Application application) {
        init(appName, packageName, appId, appSecret, versionName, versionCode, channel, "", application);
    }

    public static void init(String appName, String packageName, String appId, String appSecret,
                            String versionName, String versionCode, String channel, String oaid, Application application) {
        app = application;
        appVersion = versionName;
    }

    public static String getOtherParamsForKey(String key, String defValue) {
        return defValue;
    }

    public static String getAdServer() {
        return "";
    }

    /** Time stamp of the last BFYRequest.getParams check ("0" before the first). */
    public static String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public static void setLastUpdateTime(String timeStamp) {
        lastUpdateTime = timeStamp;
    }

    public static String getAppVersion() {
        return appVersion;
    }

    public static List<String> getMoreAppPics() {
        return new ArrayList<>();
    }
}
