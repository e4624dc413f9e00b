/*
 * Shows a fixed notice layout whose only wired control is the back image, which finishes the
 * activity unless isFastClick() reports true.
 */
package com.valdezo.thag.cqu.activity.about_we;

import android.os.Bundle;

import com.k7tq.a2149.jwi.R;

import app.ui.camera.BaseCameraActivity;

public class AttentionActivity extends BaseCameraActivity {
    @Override
    public int getLayoutResId() {
        return R.layout.activity_attention;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        setupClickListeners();
    }

    private void setupClickListeners() {
        setClickListeners(new int[]{R.id.img_set_back}, view -> {
            if (isFastClick()) return;
            finish();
        });
    }
}
