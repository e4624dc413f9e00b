/*
 * Fetches device identifiers through the identifier SDK and reports the OAID or an error text to
 * an IdCallback. fetchDeviceIds starts the SDK with this object as the listener. The return code
 * then either reports an error at once or means the answer will come later through OnSupport.
 * Every report is skipped when no callback was given.
 */
package app.dialog;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class OaidHelper implements IIdentifierListener {
    public IdCallback callback;

    public OaidHelper(IdCallback idCallback) {
        // The callback may be null; each report below checks it before calling.
        this.callback = idCallback;
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier idSupplier) {
        // An unsupported device or a null supplier is reported as unsupported and no IDs are read.
        if (!isSupport || idSupplier == null) {
            if (callback != null) {
                callback.onIdError("不支持");
            }
            return;
        }
        String oaid = idSupplier.getOAID();
        String vaid = idSupplier.getVAID();
        String aaid = idSupplier.getAAID();
        StringBuilder builder = new StringBuilder();
        builder.append("support: ").append(isSupport ? "true" : "false").append("\n");
        builder.append("OAID: ").append(oaid).append("\n");
        builder.append("VAID: ").append(vaid).append("\n");
        builder.append("AAID: ").append(aaid).append("\n");
        if (callback != null) {
            callback.onIdSuccess(oaid);
        }
    }

    /**
     * Calls InitSdk with true and this object as the listener, and returns its result code
     * unchanged.
     */
    public final int initSdk(Context context) {
        return MdidSdkHelper.InitSdk(context, true, this);
    }

    public void fetchDeviceIds(Context context) {
        Log.i("DemoHelper2", "getDeviceIds: ");
        // Stays 0 if initSdk throws; 0 matches none of the codes below, so nothing is reported and
        // no callback runs.
        int result = 0;
        try {
            result = initSdk(context);
        } catch (Exception e) {
        }
        // Each listed error code maps to its own error message; unlisted codes report nothing here.
        // 1008614 is no error: the result arrives later through OnSupport.
        if (result == 1008612 && callback != null) {
            callback.onIdError("不支持的设备");
        } else if (result == 1008613 && callback != null) {
            callback.onIdError("加载配置文件出错");
        } else if (result == 1008611 && callback != null) {
            callback.onIdError("不支持的设备厂商");
        } else if (result == 1008614 && callback != null) {
            Log.i("DemoHelper2", "获取接口是异步的，结果会在回调中返回，回调执行的回调可能在工作线程");
        } else if (result == 1008615 && callback != null) {
            callback.onIdError("反射调用出错");
        }
    }

    public interface IdCallback {
        void onIdSuccess(@NonNull String id);

        void onIdError(@NonNull String error);
    }
}
