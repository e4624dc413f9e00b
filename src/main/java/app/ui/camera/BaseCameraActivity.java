/*
 * Base activity for screens that open the OCR camera and search the recognized word. Subclasses
 * supply a layout and initData, and a default Realm instance is opened in initBaseView before
 * initData runs. checkCameraPermission either opens the camera straight away or shows an
 * explanatory dialog, as long as the "canShowPermissionDialog_home" preference allows it. The
 * dialog's agree button requests the CAMERA permission under code 10012; refusing there or in the
 * system prompt stores false so later checks only toast. The camera starts with request code 1,
 * and a 10012 result's "DATA" text is sent to SearchActivity as "word".
 */
package app.ui.camera;

import android.Manifest;
import android.animation.Animator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.valdezo.thag.cqu.activity.search.SearchActivity;
import com.k7tq.a2149.jwi.R;

import app.common.tools.screen.WindowHelper;
import app.support.view.util.ActivitySetup;

import io.realm.Realm;

import widget.layer.dialog.DialogAnimator;
import widget.layer.dialog.DialogBuilder;
import widget.layer.dialog.DialogLayer;

public abstract class BaseCameraActivity extends BFYBaseActivity {

    /**
     * Set by checkCameraPermission and read by the dialog's agree button, so it reflects the state
     * at the moment the dialog was shown.
     */
    public int permissionState;

    public Realm db;
    /**
     * Static, so the 500 ms window covers every caller of isFastClick, including
     * SearchResultAdapter, not just one screen.
     */
    public static long lastClickTime;
    @Override
    public void onPrepareCreate() {
        ActivitySetup.apply(this);
    }

    @Override
    public int getBaseLayout() {
        return getLayoutResId();
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        // Opened before initData so subclasses can already use db there.
        db = Realm.getDefaultInstance();
        initData(savedInstanceState);
    }

    @Override
    public void initAnylayerShow() {

    }

    @LayoutRes
    public abstract int getLayoutResId();

    public abstract void initData(Bundle savedInstanceState);

    public interface OnViewClickListener {
        void onClick(View view);
    }

    /**
     * Attaches the same listener to each id, so every id must exist in the layout given by
     * getLayoutResId.
     */
    public void setClickListeners(@IdRes int[] viewIds, OnViewClickListener listener) {
        for (int viewId : viewIds) {
            findViewById(viewId).setOnClickListener(view -> listener.onClick(view));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only its own camera request (1): a camera opened by a fragment (BaseCameraFragment) comes
        // back here too, under another request code, and the fragment opens the search itself.
        if (requestCode == 1 && resultCode == 10012) {
            // Relies on the camera returning a non-null intent carrying the "DATA" extra whenever
            // it answers with 10012.
            String word = data.getStringExtra("DATA");
            Intent intent = new Intent(BaseCameraActivity.this, SearchActivity.class);
            intent.putExtra("word", word);
            startActivity(intent);
        }
    }

    /**
     * 防连点方法
     *
     * @return 是否快点击
     */
    public static synchronized boolean isFastClick() {
        // Returns true when fewer than 500 ms have passed since the last accepted click. For
        // example, clicks at 1000 and 1300 ms: the second returns true and lastClickTime stays
        // 1000, so a third click at 1600 is accepted, because a rejected click does not extend the
        // window.
        boolean flag = true;
        long    currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 500) {
            flag = false;
        } else {
            lastClickTime = currentTime;
        }
        return !flag;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 10012:
                // Checks the permission again instead of reading grantResults. If granted, it
                // opens the camera at once; if denied, it turns off the explanatory dialog for
                // later checks.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(new Intent(this, CameraActivity.class), 1);
                } else {
                    PreferenceUtil.put("canShowPermissionDialog_home", false);
                    Toast.makeText(BaseCameraActivity.this, "请到系统设置开启相机权限", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 打开相机
     */
    public void openCamera() {
        // Asks under 10012 so that onRequestPermissionsResult can finish opening the camera once
        // permission is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 10012);
        } else {
            startActivityForResult(new Intent(this, CameraActivity.class), 1);
        }
    }

    public void checkCameraPermission() {
        permissionState = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (permissionState != PackageManager.PERMISSION_GRANTED) {
            // The preference defaults to true, so the dialog keeps showing until a refusal stores
            // false; finding the permission granted later resets it to true.
            if (PreferenceUtil.getBoolean("canShowPermissionDialog_home", true)) {
                WindowHelper.prepare(BaseCameraActivity.this);
                showPermissionDialog();
            } else {
                Toast.makeText(this, "请到系统设置开启相机权限", Toast.LENGTH_SHORT).show();
            }
        } else {
            openCamera();
            PreferenceUtil.put("canShowPermissionDialog_home", true);
        }
    }

    public void showPermissionDialog() {
        DialogBuilder builder = DialogBuilder.with(this);
        builder.contentView(R.layout.dialog_need_camera_permission);
        // Together with the next line, this means only the two buttons can close the dialog.
        builder.cancelableOnTouchOutside(false);
        builder.cancelableOnClickKeyBack(false);
        builder.setBackgroundColor(getResources().getColor(R.color.bg_90000));
        builder.setGravity(Gravity.CENTER);
        builder.setAnimDuration(200L);
        builder.contentAnim(new DialogLayer.DialogAnimListener() {

            @Override
            public Animator outAnim(View view) {
                    return DialogAnimator.createOutAnim(view);
            }

            @Override
            public Animator inAnim(View view) {
                    return DialogAnimator.createInAnim(view);
            }
        });
        builder.onClickToDismiss(R.id.rl_agree, new DialogLayer.DialogClickListener() {

            @Override
            public void onClick(DialogBuilder d, View v) {
                // Uses the state saved by checkCameraPermission instead of checking again.
                if (permissionState != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(BaseCameraActivity.this, new String[]{Manifest.permission.CAMERA}, 10012);
                }
            }
        });
        builder.onClickToDismiss(R.id.rl_refuse, new DialogLayer.DialogClickListener() {
            @Override
            public void onClick(DialogBuilder dialog, View v) {
                // Sets the same flag as a denial in the system prompt, so checkCameraPermission
                // stops offering this dialog.
                PreferenceUtil.put("canShowPermissionDialog_home", false);
                Toast.makeText(BaseCameraActivity.this, "请到系统设置开启相机权限", Toast.LENGTH_SHORT).show();
            }
        });
        builder.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
