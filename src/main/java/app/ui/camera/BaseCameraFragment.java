/*
 * Fragment counterpart of BaseCameraActivity: subclasses supply a layout and initData, a default
 * Realm instance is opened before initData, and a camera result opens SearchActivity with the
 * recognized word. Its permission flow keeps its own "canShowPermissionDialog_search" preference
 * and asks through an ActivityResult launcher. The launcher callback opens the camera when
 * permission is granted, or clears the preference and shows a toast when it is denied. openCamera
 * instead asks through the host activity with code 10012, so that answer goes to the host
 * activity's onRequestPermissionsResult rather than to this fragment.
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bafenyi.zh.bafenyilib.base.BFYBaseFragment;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.valdezo.thag.cqu.activity.search.SearchActivity;
import com.k7tq.a2149.jwi.R;

import app.common.tools.screen.WindowHelper;

import io.realm.Realm;

import widget.layer.dialog.DialogAnimator;
import widget.layer.dialog.DialogBuilder;
import widget.layer.dialog.DialogLayer;

public abstract class BaseCameraFragment extends BFYBaseFragment {

    public Realm db;
    /**
     * Static, but separate from BaseCameraActivity.lastClickTime, so fragments share a throttle
     * only with one another.
     */
    public static long lastClickTime;

    @Override
    public int getBaseLayoutId() {
        return getLayoutResId();
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        // Opened before initData so subclasses can already use db there.
        db = Realm.getDefaultInstance();
        initData(savedInstanceState);
    }

    @LayoutRes
    public abstract int getLayoutResId();

    public abstract void initData(Bundle savedInstanceState);

    public interface OnViewClickListener {
        void onClick(View view);
    }

    public void setClickListeners(@IdRes int[] viewIds, OnViewClickListener listener) {
        for (int viewId : viewIds) {
            // Looks ids up in the host activity's view tree, not in this fragment's own view, so
            // the fragment must be attached and the ids must exist there.
            getActivity().findViewById(viewId).setOnClickListener(view -> listener.onClick(view));
        }
    }

    /**
     * 防连点方法
     *
     * @return 是否快点击
     */
    public static synchronized boolean isFastClick() {
        // Returns true for a click less than 500 ms after the last accepted one. With
        // lastClickTime at 2000, a call at 2400 returns true, while a call at 2500 returns false
        // and moves lastClickTime to 2500.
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
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10012 is the result code the camera screen returns with its word (as BaseCameraActivity
        // reads it); the launch below uses request code 1, so the code comes from that result.
        if (resultCode == 10012) {
            // The request code is not checked, so any result of 10012 delivered to this fragment
            // opens the search; data must be non-null and carry "DATA".
            String word = data.getStringExtra("DATA");
            Intent intent = new Intent(getContext(), SearchActivity.class);
            intent.putExtra("word", word);
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only delegates; camera permission answers for the dialog flow arrive through
        // permissionLauncher instead.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Registered in a field initializer so it exists before the fragment is created, which
     * registerForActivityResult requires.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                if (isGranted) {
                    // 权限允许，直接进入拍照界面
                    startActivityForResult(new Intent(getContext(), CameraActivity.class), 1);
                } else {
                    // 显示用户拒绝权限的提示
                    PreferenceUtil.put("canShowPermissionDialog_search", false);
                    Toast.makeText(requireContext(), "请到系统设置开启相机权限", Toast.LENGTH_SHORT).show();
                }
            }
    );
    /**
     * Saved by checkCameraPermission for the dialog's agree button to read.
     */
    public int permissionState;

    /**
     * 打开相机
     */
    public void openCamera() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Routed through the host activity, so the answer to 10012 is handled there; if the
            // host is a BaseCameraActivity, it opens the camera and updates the "_home"
            // preference, not "_search".
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 10012);
        } else {
            startActivityForResult(new Intent(getContext(), CameraActivity.class), 1);
        }
    }

    public void checkCameraPermission() {
        permissionState = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        if (permissionState != PackageManager.PERMISSION_GRANTED) {
            // Defaults to true; a refusal in the dialog or a launcher denial stores false, and it
            // returns to true once permission is found granted.
            if (com.bafenyi.zh.bafenyilib.util.PreferenceUtil.getBoolean("canShowPermissionDialog_search", true)) {
                // Uses requireActivity, which throws when the fragment is detached, where
                // getActivity elsewhere in this class would return null.
                WindowHelper.prepare(requireActivity());
                showPermissionDialog();
            } else {
                Toast.makeText(requireContext(), "请到系统设置开启相机权限", Toast.LENGTH_SHORT).show();
            }
        } else {
            openCamera();
            com.bafenyi.zh.bafenyilib.util.PreferenceUtil.put("canShowPermissionDialog_search", true);
        }
    }

    public void showPermissionDialog() {
        // Built on the host activity, and, as with the activity version, only its two buttons can
        // close it.
        DialogBuilder builder = DialogBuilder.with(getActivity());
        builder.contentView(R.layout.dialog_need_camera_permission);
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
                // Checks the saved state and asks through the launcher, so a grant opens the
                // camera from this fragment with request code 1.
                if (permissionState != PackageManager.PERMISSION_GRANTED) {
                    permissionLauncher.launch(Manifest.permission.CAMERA);
                }
            }
        });
        builder.onClickToDismiss(R.id.rl_refuse, new DialogLayer.DialogClickListener() {
            @Override
            public void onClick(DialogBuilder dialog, View v) {
                // Same effect on the flag as a denial in the launcher callback, so later checks
                // only show the toast.
                PreferenceUtil.put("canShowPermissionDialog_search", false);
                Toast.makeText(requireContext(), "请到系统设置开启相机权限", Toast.LENGTH_SHORT).show();
            }
        });
        builder.show();
    }


}
