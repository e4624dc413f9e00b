package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stand-in for the camera screen of Baidu's OCR UI module (:ocr_ui, not available): a plain
 * screen, views built in code, where the text the camera would read is typed (android.R.id.edit);
 * its button (android.R.id.button1) returns it as the String extra "DATA" with result code 10012.
 */
public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText input = new EditText(this);
        input.setId(android.R.id.edit);
        input.setHint("输入相机要识别的文字");
        Button done = new Button(this);
        done.setId(android.R.id.button1);
        done.setText("识别");
        done.setOnClickListener(v -> {
            setResult(10012, new Intent().putExtra("DATA", input.getText().toString()));
            finish();
        });
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(input);
        page.addView(done);
        setContentView(page);
    }
}
