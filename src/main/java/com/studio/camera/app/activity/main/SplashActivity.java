package com.studio.camera.app.activity.main;

import android.content.Intent;
import android.os.Bundle;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.valdezo.thag.cqu.app.App;
import com.k7tq.a2149.jwi.R;

import app.dialog.ActionCallback;
import app.dialog.AdManager;
import app.dialog.AppConfigHelper;
import app.dialog.PrivacyDialogs;

/**
 * The launcher: the privacy consent on the first start (remembered in "isAgreePrivacy"), then the
 * ads and remote config, the splash ad, and the identity choice (first start) or the main screen.
 */
public class SplashActivity extends BFYBaseActivity {

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        // Consent given before: straight on, with no dialog.
        if (PreferenceUtil.getBoolean("isAgreePrivacy", false)) {
            start();
            return;
        }
        // Refusing leads to a second dialog; refusing there too leaves the app.
        PrivacyDialogs.showPrivacyDialog(this, new ActionCallback() {
            @Override
            public void onConfirm() {
                PreferenceUtil.put("isAgreePrivacy", true);
                start();
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
    }

    @Override
    public void initAnylayerShow() {

    }

    /**
     * Sets up ads, then, once the audit check answers and back on the UI thread, marks init done,
     * sets the update flag and shows the splash ad.
     */
    public final void start() {
        App.getInstance().initAds();
        AppConfigHelper.checkAuditState(isAudit -> runOnUiThread(() -> {
            App.getInstance().initDone = true;
            // An update is offered when the remote config names a version other than this one.
            String update = BFYConfig.getOtherParamsForKey("update_version", "");
            // Example: update_version "2.1" against app version "2.0" sets isReady; an empty or
            // equal value clears it.
            App.isReady = !update.isEmpty() && !update.equals(BFYConfig.getAppVersion());
            // goNext runs only once the splash ad is done, so leaving this screen depends on that
            // callback.
            AdManager.showSplashAd(this, findViewById(R.id.fl_splash_ad), true, this::goNext);
        }));
    }

    /**
     * With no identity stored yet the user chooses one first.
     */
    public final void goNext() {
        boolean hasIdentity = !PreferenceUtil.getString("identity", "").isEmpty();
        startActivity(new Intent(this, hasIdentity ? MainActivity.class : ChooseIdentityActivity.class));
        finish();
    }
}
