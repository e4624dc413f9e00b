/*
 * Shows a contact page from a fixed layout, with six text views assigned by
 * CallWeActivity_ViewBinding. initData wires only the back image, which closes the page.
 */
package com.valdezo.thag.cqu.activity.about_we;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.k7tq.a2149.jwi.R;

import app.ui.camera.BaseCameraActivity;

@SuppressLint("NonConstantResourceId")
public class CallWeActivity extends BaseCameraActivity {

    @BindView(R.id.tv_set_title)
    public TextView tv_set_title;
    @BindView(R.id.tv_copyright)
    public TextView tv_copyright;
    @BindView(R.id.Emil_title)
    public TextView Emil_title;
    @BindView(R.id.Emil_data)
    public TextView Emil_data;
    @BindView(R.id.together_title)
    public TextView together_title;
    @BindView(R.id.together_data)
    public TextView together_data;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_call_we;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setupClickListeners();
    }

    private void setupClickListeners() {
        setClickListeners(new int[]{R.id.img_set_back}, view -> {
            // A click is ignored when isFastClick() reports true, so only a click that passes that
            // check finishes the activity.
            if (isFastClick()) return;
            finish();
        });
    }
}
