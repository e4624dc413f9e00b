/*
 * Shows an about screen. It fills in the app name and a combined version string, and sends taps on
 * a fixed set of rows to update, contact, agreement, privacy and notice actions. Each time the
 * screen resumes it refreshes a red dot and an update icon. Two fields hold tap state, so a rapid
 * run of taps on the about area can make the version line visible. The privacy row compares a
 * stored number with a remote one, keeps the remote number when it is larger, and then opens the
 * policy page.
 */
package com.valdezo.thag.cqu.activity.about_we;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.valdezo.thag.cqu.app.App;
import com.k7tq.a2149.jwi.R;

import app.tools.GradleDeps;
import app.ui.camera.BaseCameraActivity;
import com.blankj.utilcode.util.AppUtils;

@SuppressLint("NonConstantResourceId")
public class AboutWeActivity extends BaseCameraActivity {

    /**
     * These views are assigned by AboutWeActivity_ViewBinding. The about container cl_about is not
     * among them and is looked up with findViewById instead.
     */
    @BindView(R.id.tv_update)
    public TextView tv_update;
    @BindView(R.id.tv_call)
    public TextView tv_call;
    @BindView(R.id.tv_clause)
    public TextView tv_clause;
    @BindView(R.id.tv_policy)
    public TextView tv_policy;
    @BindView(R.id.tv_attention)
    public TextView tv_attention;
    @BindView(R.id.tv_app_name)
    public TextView tv_app_name;
    @BindView(R.id.tv_app_version)
    public TextView tv_app_version;
    @BindView(R.id.red_point_view)
    public View mRedPointView;
    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_about_we;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData(Bundle savedInstanceState) {
        tv_app_name.setText(AppUtils.getAppName());
        // The version text is a fixed "Version " prefix, then the app version, a slash, and the
        // value BFYMethod derives from the dependency lines.
        tv_app_version.setText("Version " + BFYConfig.getAppVersion() + "/" + BFYMethod.getRelyVersion(GradleDeps.dependencyLines));
        // A quick series of taps on the about area reveals the version line
        findViewById(R.id.cl_about).setOnClickListener(v -> {
            // Each tap on the about area runs the counter. The version line is only ever made
            // visible here and is never hidden again.
            if (countRapidTaps()) {
                tv_app_version.setVisibility(View.VISIBLE);
            }
        });
        setupClickListeners();
    }

    /**
     * This is counter state for countRapidTaps. lastTapTime starts at 0, so the first tap always
     * sees a huge gap and resets the count.
     */
    public int tapCount = 0;
    public long lastTapTime;

    /**
     * Counts taps that follow each other within 400 ms; returns true once the count reaches five.
     */
    private boolean countRapidTaps() {
        long currentTime = System.currentTimeMillis();
        // Any gap of 400 ms or more resets the count to 0 rather than 1, so the tap that starts a
        // run is not counted. Example: after a pause, six taps spaced 300 ms apart give counts 0,
        // 1, 2, 3, 4 and 5, so only the sixth returns true. Math.abs also treats a small backward
        // clock jump as a quick tap.
        if (Math.abs(currentTime - lastTapTime) < 400) {
            tapCount++;
        } else {
            tapCount = 0;
        }
        lastTapTime = currentTime;
        if (tapCount >= 5) {
            // Resetting on success means another full run of quick taps is needed before the next
            // true.
            tapCount = 0;
            return true;
        }
        return false;
    }

    private void openPrivacyPolicyPage() {
        // The stored number only moves up. When the remote PrivacyPolicy parameter is larger, it
        // is saved and the red point is refreshed. Example: local 0 and remote 2 saves 2; the next
        // open compares 2 < 2 and skips the update. A non-numeric remote value makes
        // Integer.parseInt throw NumberFormatException.
        int localPrivacyPolicy = PreferenceUtil.getInt("localPrivacyPolicy", 0);
        int remotePrivacyPolicy = Integer.parseInt(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "0"));
        if (localPrivacyPolicy < remotePrivacyPolicy) {
            PreferenceUtil.put("localPrivacyPolicy", remotePrivacyPolicy);
            App.applyPrivacyVisibility(mRedPointView);
        }
        // The policy page opens whether or not the stored number changed.
        BFYMethod.openUrl(AboutWeActivity.this, com.bafenyi.zh.bafenyilib.util.Enum.UrlType.UrlTypePrivacy);
    }

    private void setupClickListeners() {
        // One handler serves the five rows and the back image and dispatches on the clicked view's
        // id. It returns without doing anything whenever isFastClick() reports true.
        setClickListeners(new int[]{R.id.line_update, R.id.line_call_we, R.id.line_use_clause, R.id.line_policy, R.id.line_attention, R.id.img_set_back}, view -> {
            if (isFastClick()) return;
            Intent intent;
            switch (view.getId()) {
                case R.id.line_update:
                    // App.isReady decides between starting the APK update through BFYMethod and
                    // showing a long toast. onResume uses the same flag to show or hide the update
                    // icon.
                    if (App.isReady) {
                        BFYMethod.updateApk(AboutWeActivity.this);
                    } else {
                        ToastUtils.showLong("当前已是最新版本！");
                    }
                    break;
                case R.id.line_call_we:
                    intent = new Intent(AboutWeActivity.this, CallWeActivity.class);
                    startActivity(intent);
                    break;
                case R.id.line_use_clause:
                    BFYMethod.openUrl(AboutWeActivity.this, com.bafenyi.zh.bafenyilib.util.Enum.UrlType.UrlTypeUserAgreement);
                    break;
                case R.id.line_policy:
                    // Once the policy page is opened, an implicit broadcast with the UPDATE_UI
                    // action goes out to any receiver registered for it.
                    openPrivacyPolicyPage();
                    sendUpdateBroadcastNow();
                    break;
                case R.id.line_attention:
                    intent = new Intent(AboutWeActivity.this, AttentionActivity.class);
                    startActivity(intent);
                    break;
                case R.id.img_set_back:
                    finish();
                    break;
                default:
            }
        });
    }

    private void sendUpdateBroadcastNow() {
        sendBroadcast(new Intent("com.sample.app.UPDATE_UI"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the red dot and the update icon reflect App state after
        // returning from any opened page. INVISIBLE, unlike GONE, keeps the icon's space in the
        // layout.
        App.applyPrivacyVisibility(mRedPointView);
        iv_new_update.setVisibility(App.isReady ? View.VISIBLE : View.INVISIBLE);
    }
}
