package com.bafenyi.zh.bafenyipaylib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the pay SDK's "problem with paying" page (com.bafenyi.zh.bafenyipaylib, not
 * available): a plain page, views built in code, that names the device id the pay centre knows
 * the order by ("deviceId" extra) and closes on its button.
 */
public class PayQuestionActivity extends Activity {

    protected String title() {
        return "支付遇到问题";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(title());
        TextView text = new TextView(this);
        text.setText("请联系客服，并提供设备号：" + getIntent().getStringExtra("deviceId"));
        Button ok = new Button(this);
        ok.setText("知道了");
        ok.setOnClickListener(v -> finish());
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(title);
        page.addView(text);
        page.addView(ok);
        setContentView(page);
    }
}
