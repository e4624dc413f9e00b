/*
 * Shows a word as a grid of characters above its explanation text, and lets the user save a
 * screenshot of that scroll view to the gallery or share it as an image. Both save and share first
 * check the storage permission. On the first ask, a guide dialog leads to the system request. The
 * answer comes back in onRequestPermissionsResult and is routed by request code to the same save
 * or share step. A refusal goes through showEnableStorageHint, which clears a per-action
 * preference so that later taps only show a toast. The saved file and its flag are kept in fields,
 * so one screenshot file is reused by later saves and shares.
 */
package com.fenrorel.app.main.activity.share;

import android.Manifest;
import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.k7tq.a2149.jwi.R;

import app.adapter.WordAdapter;
import app.ui.camera.BaseCameraActivity;
import app.dialog.ScreenshotUtils;

import java.io.File;
import java.io.IOException;

import widget.layer.dialog.DialogAnimator;
import widget.layer.dialog.DialogBuilder;
import widget.layer.dialog.DialogLayer;

@SuppressLint("NonConstantResourceId")
public class ShareActivity extends BaseCameraActivity {

    /**
     * Separate request codes let onRequestPermissionsResult tell whether a grant should lead to
     * saving or to sharing.
     */
    private static final int WRITE_EXTERNAL_STORAGE_SAVE_REQUEST_CODE = 104;
    private static final int WRITE_EXTERNAL_STORAGE_SHARE_REQUEST_CODE = 105;

    @BindView(R.id.scroll_main)
    public ScrollView scroll_main;

    public boolean imageSaved = false;   // 图片已保存标志
    public File savedImageFile;          // 已保存的图片文件
    /**
     * Set just before the guide dialog opens. showEnableStorageHint reads it to pick which
     * preference key to clear, and it stays empty if the dialog was never shown.
     */
    public String pendingAction = "";    // 待执行操作: "save" 或 "share"
    @BindView(R.id.tv_share_data)
    public TextView tv_share_data;
    @BindView(R.id.rlv_share)
    public RecyclerView rlv_share;
    /**
     * word comes from the "word" extra and drives the character grid; text is the "data" extra,
     * reformatted for display.
     */
    public String word, text;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_share;
    }


    /**
     * 保存图片（如果尚未保存）
     *
     * @param isshare 是否用于分享
     * @return File file
     */
    public final File saveScreenshot(boolean isshare) {
        // A fresh capture is taken on every call, but it is written to disk only while imageSaved
        // is false; after that the cached file is returned. Example: the first save writes the
        // file and toasts success, a second save toasts that the image exists, and a share after
        // that returns the same file with no toast.
        Bitmap bitmap = ScreenshotUtils.captureScrollView(scroll_main);
        try {
            if (!imageSaved) {
                // saveBitmap answers null when it could not write the file: then nothing is saved.
                savedImageFile = ScreenshotUtils.saveBitmap(ShareActivity.this, bitmap);
                imageSaved = savedImageFile != null;
                ToastUtils.showShort(imageSaved ? "图片保存成功" : "图片保存失败");
            } else if (!isshare && savedImageFile != null) {
                ToastUtils.showShort("图片已经存在");
            } else if (!isshare) {
                ToastUtils.showShort("图片保存失败");
            }
        } catch (Exception e) {
            // Any exception leaves the fields as they were, and the method still returns
            // savedImageFile, which may be null; shareFile does nothing for null.
            e.printStackTrace();
        }
        return savedImageFile;
    }

    /**
     * 显示存储权限引导弹窗
     *
     * @param requestCode 权限请求码
     */
    public final void showStoragePermissionDialog(final int requestCode) {
        DialogBuilder dialog = DialogBuilder.with(this);
        dialog.contentView(R.layout.dialog_need_storage_permission);
        // Back key and outside taps are disabled, so the user has to choose agree or refuse.
        dialog.cancelableOnClickKeyBack(false);
        dialog.cancelableOnTouchOutside(false);
        dialog.setBackgroundColor(getResources().getColor(R.color.color_000000_90));
        dialog.setGravity(Gravity.CENTER);
        dialog.setAnimDuration(200L);
        dialog.contentAnim(new DialogLayer.DialogAnimListener() {
            @Override
            public Animator inAnim(View view) {
                return DialogAnimator.createSecondaryInAnim(view);
            }

            @Override
            public Animator outAnim(View view) {
                return DialogAnimator.createSecondaryOutAnim(view);
            }
        });
        dialog.bindData(new DialogLayer.DialogViewListener() {
            @Override
            public void bind(DialogBuilder dialogBuilder) {
                final TextView tv_tips2 = dialogBuilder.getView(com.k7tq.a2149.jwi.R.id.tv_tips2);
                tv_tips2.setText("储存权限：用于用户可保存相关文字信息的图片至相册内以及便于分享给好友");
            }
        });
        // Agree dismisses the dialog and asks the system; the result arrives in
        // onRequestPermissionsResult with the same request code.
        dialog.onClickToDismiss(R.id.rl_agree, new DialogLayer.DialogClickListener() {
            @Override
            public void onClick(DialogBuilder dialogBuilder, View view) {
                ActivityCompat.requestPermissions(ShareActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
            }
        });
        // Refuse is handled like a denial: it clears the preference for the pending action, so
        // this dialog is not offered again for it.
        dialog.onClickToDismiss(R.id.rl_refuse, new DialogLayer.DialogClickListener() {
            @Override
            public void onClick(DialogBuilder dialogBuilder, View view) {
                showEnableStorageHint();
            }
        });
        dialog.show();
    }


    @Override
    public void initData(Bundle bundle) {
        word = getIntent().getStringExtra("word");
        // The "data" extra must be present, since replace is called on it directly. Each "。 "
        // becomes "。\n" and each "：" becomes a line break, e.g. "释义：好。 例句" reads "释义\n好。\n例句".
        text = getIntent().getStringExtra("data").replace("。 ", "。\n").replace("：", "\n");
        // initViews needs both word and text, so it runs only after they are read above.
        initViews();
        bindActions();
    }


    /**
     * 分享文件
     *
     * @param file 文件
     */
    public final void shareFile(File file) {
        if (file != null) {
            // The authority is the package name plus ".fileprovider". It must match a FileProvider
            // declared for this app, or getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType("image/*");
            startActivity(Intent.createChooser(intent, "share"));
        }
    }
    /**
     * 提示开启储存权限
     */
    public final void showEnableStorageHint() {
        String permissionKey = null;

        // Only the key for the pending action is set to false. With an empty pendingAction, no
        // preference changes and only the toast shows.
        if ("save".equals(pendingAction)) {
            permissionKey = "sharePermissionState_save";
            PreferenceUtil.put(permissionKey, false);
        } else if ("share".equals(pendingAction)) {
            permissionKey = "sharePermissionState_share";
            PreferenceUtil.put(permissionKey, false);
        }
        Toast.makeText(this, "请到系统设置开启存储权限", Toast.LENGTH_SHORT).show();
    }

    public final void saveImage() {
        // 检查存储权限
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The preference defaults to true, so the guide dialog shows until a refusal or denial
            // for saving sets it to false; from then on, only the toast appears.
            if (PreferenceUtil.getBoolean("sharePermissionState_save", true)) { //存储权限第一次申请
                pendingAction = "save";
                showStoragePermissionDialog(WRITE_EXTERNAL_STORAGE_SAVE_REQUEST_CODE);
            } else {
                Toast.makeText(this, "请到系统设置开启存储权限", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // 有权限直接保存
        saveScreenshot(false);
    }

    public final void shareImage() {
        // 检查存储权限
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Uses its own preference key, so refusing for sharing does not stop the guide dialog
            // from appearing for saving.
            if (PreferenceUtil.getBoolean("sharePermissionState_share", true)) { //存储权限第一次申请
                pendingAction = "share";
                showStoragePermissionDialog(WRITE_EXTERNAL_STORAGE_SHARE_REQUEST_CODE);
            } else {
                Toast.makeText(this, "请到系统设置开启存储权限", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // 有权限直接分享
        shareFile(saveScreenshot(true));
    }


    public final void bindActions() {
        setClickListeners(new int[]{R.id.img_share_back, R.id.tv_btn_share, R.id.tv_btn_save}, new OnViewClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // 返回
                    case R.id.img_share_back:
                        finish();
                        break;
                    //保存到手机.
                    case R.id.tv_btn_save:
                        saveImage();
                        break;
                    //分享
                    case R.id.tv_btn_share:
                        shareImage();
                        break;
                }
            }
        });
    }

    public final void initViews() {
        //设置显示的word
        rlv_share.setLayoutManager(new GridLayoutManager(ShareActivity.this, word.length() <= 4 ? word.length() : 4));
        WordAdapter wordAdapter = new WordAdapter(word);
        rlv_share.setAdapter(wordAdapter);
        //设置文字数据.
        tv_share_data.setText(text + "");

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty permissions array leaves everything unchanged; otherwise only the first result
        // is read.
        if (permissions.length != 0) {
            boolean granted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            // A grant runs the action that matches the request code. A denial, or a grant with any
            // other code, falls through to showEnableStorageHint.
            if (granted) {
                if (requestCode == WRITE_EXTERNAL_STORAGE_SAVE_REQUEST_CODE) {
                    saveScreenshot(false);
                    return;
                } else if (requestCode == WRITE_EXTERNAL_STORAGE_SHARE_REQUEST_CODE) {
                    shareFile(saveScreenshot(true));
                    return;
                }
            }
            // 提示用户开启权限
            showEnableStorageHint();
        }

    }
}
