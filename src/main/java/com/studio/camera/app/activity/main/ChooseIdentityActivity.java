package com.studio.camera.app.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.k7tq.a2149.jwi.R;

import app.ui.camera.BaseCameraActivity;

/**
 * Stores "identity" (小学生, 初中生, 高中生 or 其他身份, the texts of the four choices). On the first
 * start it goes on to the main screen; from Settings it goes back.
 */
public class ChooseIdentityActivity extends BaseCameraActivity {
    public boolean firstStart;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_choose_identity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must be read before the click handler stores a choice; an empty identity marks the first
        // start.
        firstStart = PreferenceUtil.getString("identity", "").isEmpty();
        setClickListeners(new int[]{R.id.tv_identity_primary, R.id.tv_identity_junior, R.id.tv_identity_senior, R.id.tv_identity_other}, view -> {
            // The tapped view's text is stored, so changing a label changes the stored identity.
            PreferenceUtil.put("identity", ((TextView) view).getText().toString());
            if (firstStart) {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        });
    }
}
