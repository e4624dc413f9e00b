/*
 * Application class that sets up app-wide services once per process: touch effects at class load,
 * then in onCreate the singleton, BFYConfig, Realm, the OCR token and the remote config.
 * initConfig and initAds share the OAID through the "oaid_" preference, where "error" marks a
 * failed lookup. configReady turns true once BFYConfig.init has run with the best OAID known.
 */
package com.valdezo.thag.cqu.app;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.bfy.adlibrary.BFYAdMethod;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import app.loader.BackgroundRunner;
import app.dialog.AppConfigHelper;
import com.lky.toucheffectsmodule.TouchEffectsManager;
import com.lky.toucheffectsmodule.types.TouchEffectsWholeType;

import io.realm.Realm;

public class App extends Application {

    public static App instance;
    public static boolean isReady = false;
    public boolean configReady = false;
    public boolean initDone = false;

    static {
        // Runs at class load, before onCreate, setting the scale effect for all view types and no
        // effect for lists.
        TouchEffectsManager.build(TouchEffectsWholeType.SCALE)
                .addViewType("ALL")
                .setListWholeType(TouchEffectsWholeType.NONE);
    }


    /**
     * Hides the view once the locally stored privacy-policy level reaches the remote PrivacyPolicy
     * level. With both defaults, 0 >= 0 gives GONE; a stored 1 against a remote "2" gives VISIBLE.
     * A non-numeric remote value makes parseInt throw NumberFormatException.
     */
    public static void applyPrivacyVisibility(View view) {
        int localPrivacyPolicy = PreferenceUtil.getInt("localPrivacyPolicy", 0);
        int levelPrivacyPolicy = Integer.parseInt(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "0"));
        view.setVisibility(
                localPrivacyPolicy >= levelPrivacyPolicy
                        ? View.GONE
                        : View.VISIBLE
        );
    }


    public static App getInstance() {
        return instance;
    }

    public static synchronized App getInstanceSynchronized() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before initConfig runs, because initConfig passes instance to BFYConfig.init.
        instance = this;
        BFYConfig.setApp(this);
        Realm.init(this);
        BackgroundRunner.prewarmDatabase(getApplicationContext());

        OCR.getInstance(getApplicationContext()).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                // 调用成功，返回AccessToken对象
            }

            @Override
            public void onError(OCRError error) {
                // 调用失败，返回OCRError错误对象
            }
        }, getApplicationContext());

        initConfig();
    }

    /**
     * Applies the OAID saved by initConfig unless it is empty or the "error" marker.
     */
    public void initAds() {
        String oaid_ = SPStaticUtils.getString("oaid_", "");
        if (!TextUtils.isEmpty(oaid_)) {
            if (!oaid_.equals("error")) {
                BFYAdMethod.setOAID(oaid_);
            }
        }

        // Only the exact remote value "true" enables it; a missing key yields "" and so false.
        BFYAdMethod.setIsRequestAndroidId(BFYConfig.getOtherParamsForKey("reportUserData", "").equals("true"));

        BFYAdMethod.initAd(instance, AppUtils.getAppName() + "_android", true, AppConfigHelper.getAdIdsJson(), true);
    }

    /**
     * Without a stored OAID, this initialises the config at once without one, then initialises
     * again when the fetch reports back, and only then sets configReady. With a stored value it
     * initialises once and sets configReady at once. For example, a failed first lookup stores
     * "error", so the next launch takes the else branch and passes "error" as the OAID.
     */
    public final void initConfig()  {
        String oaidInfo = SPStaticUtils.getString("oaid_", "");
        if (oaidInfo.equals("")) {
            BFYConfig.init(AppUtils.getAppName(), AppUtils.getAppPackageName(), "YOUR_APP_ID",
                    "YOUR_APP_SECRET",
                    AppUtils.getAppVersionName(),
                    String.valueOf(AppUtils.getAppVersionCode()),
                    "huawei", instance);
            // 获取设备 OAID，成功或失败后都带上结果重新初始化配置
            new app.dialog.OaidHelper(new app.dialog.OaidHelper.IdCallback() {
                @Override
                public void onIdSuccess(@NonNull String oaid) {
                    SPStaticUtils.put("oaid_", oaid);
                    setOaid(App.this, oaid);
                    // Posted to the main looper so the second init and the configReady write run
                    // on the main thread, whichever thread delivers the callback.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        BFYConfig.init(AppUtils.getAppName(), AppUtils.getAppPackageName(), "YOUR_APP_ID",
                                "YOUR_APP_SECRET",
                                AppUtils.getAppVersionName(),
                                String.valueOf(AppUtils.getAppVersionCode()),
                                "huawei", getOaid(App.this), getInstance());
                        configReady = true;
                    });
                }

                @Override
                public void onIdError(@NonNull String errMsg) {
                    // The marker is persisted too, so later launches skip the lookup and initAds
                    // skips setOAID.
                    setOaid(App.this, "error");
                    SPStaticUtils.put("oaid_", getOaid(App.this));
                    new Handler(Looper.getMainLooper()).post(() -> {
                        BFYConfig.init(AppUtils.getAppName(), AppUtils.getAppPackageName(), "YOUR_APP_ID",
                                "YOUR_APP_SECRET",
                                AppUtils.getAppVersionName(),
                                String.valueOf(AppUtils.getAppVersionCode()),
                                "huawei", getOaid(App.this), getInstance());
                        configReady = true;
                    });
                }
            }).fetchDeviceIds(this);


        } else {
            BFYConfig.init(AppUtils.getAppName(), AppUtils.getAppPackageName(), "YOUR_APP_ID",
                    "YOUR_APP_SECRET",
                    AppUtils.getAppVersionName(),
                    String.valueOf(AppUtils.getAppVersionCode()),
                    "huawei", oaidInfo, instance);
            configReady = true;
        }
    }

    public static String getOaid(App instance) {
        return instance.oaid;
    }

    public static String setOaid(App instance, String oaid) {
        return instance.oaid = oaid;
    }


    /**
     * Empty until an OAID callback assigns it; only those callbacks read it back through getOaid.
     */
    public String oaid = "";

}
