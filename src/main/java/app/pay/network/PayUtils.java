/*
 * Builds and sends signed requests to the payment server. checkPayStatus, reportError and pay each
 * put their arguments, including the app secret, into a map and sign it with signParams. They then
 * send the same fields without the secret, plus the sign, through PayApi on the io scheduler.
 * Results reach the caller's listener; only reportError's success and WeChat order replies are
 * moved to the UI thread. The Alipay branch of pay makes no request and returns a signed URL, and
 * fetchTimeStamp sends no signature.
 */
package app.pay.network;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.ComponentActivity;

import app.pay.model.PayType;
import app.pay.network.http.ApiFactory;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 支持工具类。
 */
public class PayUtils {

    /**
     * Returns the MD5 digest of the string's bytes from getBytes(), in the platform default
     * charset, as 32 lowercase hex characters. Null or empty input returns "", and so does a
     * missing MD5 provider, so callers cannot tell those cases apart.
     */
    public static String md5(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(string.getBytes());
            String result = "";
            for (byte b : bytes) {
                // Masking with 0xff stops a negative byte from sign-extending: byte -1 gives "ff"
                // instead of "ffffffff".
                String temp = Integer.toHexString(b & 0xff);
                // Pads one-digit values so each byte fills two characters, e.g. 0x0a becomes "0a"
                // rather than "a".
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result += temp;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * MD5 算法加密参数。
     *
     * @param params 请求参数
     */
    public static String signParams(HashMap<String, Object> params) {
        ArrayList<String> keys = new ArrayList<>(); // 获取关键字，并保持排序。
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            keys.add(entry.getKey().toLowerCase());
        }
        // Sorting lowercased names makes the order case-insensitive and independent of HashMap
        // iteration: keys timeStamp and appId are always signed with appId first.
        Collections.sort(keys);
        String finalValue = "";
        for (String key : keys) {
            // Each sorted key rescans the whole map to recover the entry's original spelling,
            // which is what gets written. Values become text by concatenation, so a Boolean gives
            // "true" or "false" and null gives "null".
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (key.equals(entry.getKey().toLowerCase())) {
                    // An entry is skipped when its lowercased key already appears anywhere in the
                    // text built so far, so names differing only in case contribute one entry.
                    if (!finalValue.contains(key)) {
                        finalValue += (entry.getKey() + "=" + entry.getValue() + "&");
                    }
                }
            }
        }
        // Drops the trailing &, e.g. "appId=1&goodsCode=7&" becomes "appId=1&goodsCode=7". An
        // empty map leaves "", and substring(0, -1) then throws StringIndexOutOfBoundsException.
        finalValue = finalValue.substring(0, finalValue.length() - 1);
        return md5(finalValue);
    }

    /**
     * 检测订单状态。
     */
    public static void checkPayStatus(Activity activity, String appId, String appSecret, String timeStamp,
                                      String deviceId, String goodsCode, PayResultListener listener) {
        // The device identifier depends on API level. Up to P (28), it stays "" below M (23); from
        // M on it is the telephony device id when READ_PHONE_STATE is granted, else the ANDROID_ID
        // setting. Above P it is always the ANDROID_ID setting.
        String imei = "";
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                imei = "";
            } else {
                if (activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    imei = tm.getDeviceId();
                } else {
                    imei = Settings.System.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                }
            }
        } else {
            imei = Settings.System.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        // appSecret goes only into the signed map; the query actually sent holds the same other
        // fields plus sign, never the secret itself.
        HashMap<String, Object> query = new HashMap<>();
        query.put("appId", appId);
        query.put("appSecret", appSecret);
        query.put("timeStamp", timeStamp);
        query.put("deviceId", deviceId);
        query.put("goodsCode", goodsCode);
        query.put("IMEI", imei);
        String sign = signParams(query);

        HashMap<String, String> params = new HashMap<>();
        params.put("sign", sign);
        params.put("appId", appId);
        params.put("timeStamp", timeStamp);
        params.put("deviceId", deviceId);
        params.put("IMEI", imei);
        params.put("goodsCode", goodsCode);

        Observable<HashMap<String, Object>> observable = ApiFactory.create(PayApi.class)
                .queryPayResult(params);

        // No observeOn is applied, so the listener below is not moved to the UI thread.
        observable.subscribeOn(Schedulers.io()).subscribe(new Observer<HashMap<String, Object>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HashMap<String, Object> result) {
                // A null listener is accepted, and the outcome is then dropped.
                if (listener != null) {
                    // True only when "msg" equals "payed"; any other message gives false, and a
                    // response without "msg" throws NullPointerException before the listener runs.
                    listener.onResult(result.get("msg").equals("payed"));
                }
            }

            @Override
            public void onError(Throwable e) {
                if (listener != null) {
                    listener.onError(e);
                }
            }

            @Override
            public void onComplete() {

            }

        });
    }

    /**
     * 上报日志。
     */
    public static void reportError(final ComponentActivity activity, String level, String appId, String appSecret, String timeStamp,
                                    String desc, String detail, String deviceId, final ReportListener listener) {
        // type is always "5", and model, system version and app version are read from the device
        // and app. The same set, minus appSecret and plus sign, is sent.
        HashMap<String, Object> query = new HashMap<>();
        query.put("appId", appId);
        query.put("appSecret", appSecret);
        query.put("timeStamp", timeStamp);
        query.put("level", level);
        query.put("type", "5");
        query.put("model", DeviceUtils.getModel());
        query.put("sysVersion", DeviceUtils.getSDKVersionName());
        query.put("desc", desc);
        query.put("detail", detail);
        query.put("deviceId", deviceId);
        query.put("appVersion", AppUtils.getAppVersionName());

        String sign = signParams(query);

        HashMap<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("sign", sign);
        params.put("timeStamp", timeStamp);
        params.put("level", level);
        params.put("type", "5");
        params.put("model", DeviceUtils.getModel());
        params.put("sysVersion", DeviceUtils.getSDKVersionName());
        params.put("desc", desc);
        params.put("detail", detail);
        params.put("deviceId", deviceId);
        params.put("appVersion", AppUtils.getAppVersionName());

        Observable<HashMap<String, Object>> observable = ApiFactory.create(PayApi.class)
                .uploadReport(params);
        observable.subscribeOn(Schedulers.io()).subscribe(new Observer<HashMap<String, Object>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HashMap<String, Object> params) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Success is posted to the activity's UI thread, while onError below runs
                        // on the delivering thread. Both call listener without a check, so it must
                        // not be null.
                        listener.onSuccess();
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                listener.onError(e);
            }

            @Override
            public void onComplete() {

            }

        });
    }

    /**
     * 获取服务器时间戳。
     */
    public static void fetchTimeStamp(final TimeStampListener listener) {
        // Unsigned request. The listener receives the response's "data" entry, null when absent,
        // without being moved to the UI thread.
        ApiFactory.create(PayApi.class)
                .getTimeStampApi()
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<HashMap<String, String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HashMap<String, String> map) {
                        listener.onTimeStamp(map.get("data"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 支付流程。
     *
     * @param payType    类型枚举。
     */
    public static void pay(final PayType payType, final ComponentActivity activity, String appId, String appSecret, String timeStamp,
                           final String deviceId, final String goodsName, final String goodsCode, final String amount,
                           final boolean production, final AlipayListener listener) {

        HashMap<String, Object> query = new HashMap<>();
        query.put("appId", appId);
        query.put("appSecret", appSecret);
        query.put("timeStamp", timeStamp);
        query.put("deviceId", deviceId);
        query.put("goodsName", goodsName);
        query.put("goodsCode", goodsCode);
        query.put("amount", amount);
        // production is stored as a Boolean here and sent below as production + ""; both render as
        // "true" or "false", so the signed text and the sent value agree.
        query.put("production", production);
        String sign = signParams(query);

        // Only the two PayType values checked here act; any other type, or null, does nothing, and
        // the listener is never called.
        if (payType == PayType.PayForWechat) {
            HashMap<String, String> params = new HashMap<>();
            params.put("sign", sign);
            params.put("appId", appId);
            params.put("timeStamp", timeStamp);
            params.put("deviceId", deviceId);
            params.put("goodsName", goodsName);
            params.put("goodsCode", goodsCode);
            params.put("amount", amount);
            params.put("production", production + "");

            // The order reply goes through WechatPayObserver, which forwards its "data" entry to
            // the listener on the UI thread.
            ApiFactory.create(PayApi.class)
                    .createWechatOrder(params)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new WechatPayObserver(activity, listener, payType));
        } else if (payType == PayType.PayForAlipay) {
            // No request is made for Alipay. A URL is built from the pay.url system property, or
            // the built-in default base, plus the alipay path and the signed fields, and handed to
            // onPaySuccess at once on the caller's thread.
            String data = System.getProperty("pay.url", "https://api.paycenter.example/") + "rest/pay/v1/alipay" + "?sign=" + sign;
            data += "&appId=" + appId;
            data += "&timeStamp=" + timeStamp;
            data += "&deviceId=" + deviceId;
            // Only goodsName is URI-encoded, e.g. "VIP 1" becomes "VIP%201"; the other values are
            // appended as given.
            data += "&goodsName=" + Uri.encode(goodsName);
            data += "&goodsCode=" + goodsCode;
            data += "&amount=" + amount;
            data += "&production=" + production;

            listener.onPaySuccess(payType, data);
        }
    }
}
