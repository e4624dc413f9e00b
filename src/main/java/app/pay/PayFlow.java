/*
 * Drives an in-app purchase through static state that every caller shares. init stores the app
 * credentials and goods code, creates the WebView and may run a one-off home-screen check of an
 * unfinished payment. startPay then checks whether the goods are already paid and, if not, offers
 * WeChat or Alipay. The chosen method's page loads in the WebView, which hands the wallet link to
 * the installed app, and ten seconds later a dialog asks how payment went. That answer drives
 * checkOrderStatus, which queries the server at most twice before closing the flow or showing an
 * error dialog.
 */
package app.pay;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bafenyi.zh.bafenyipaylib.activity.PayQuestionActivity;
import com.bafenyi.zh.bafenyipaylib.activity.PayedQuestionActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.pay.network.AlipayListener;
import app.pay.network.PayResultListener;
import app.pay.network.PayUtils;
import app.pay.network.ReportListener;
import app.pay.network.TimeStampListener;
import app.pay.model.PayType;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import widget.layer.dialog.DialogAnimator;
import widget.layer.dialog.DialogBuilder;
import widget.layer.dialog.DialogLayer;

/**
 * Every member is static, so only one payment flow exists at a time; each call overwrites the
 * activity, callback and dialogs left by the previous one.
 */
public class PayFlow {
    public PayFlow() {
    }

    /**
     * Time of the last accepted click in the pay-type dialog; the cancel, WeChat and Alipay
     * handlers share it, so two clicks on any of them within 700 ms count as one.
     */
    public static long lastClickTime;
    public static String appId;
    public static String appSecret;
    public static String productCode;
    /**
     * Android ID re-read from system settings by init, checkHomeOrder and startPay, and sent with
     * each status, pay and report request.
     */
    public static String deviceId;
    /**
     * Goods code for every status and pay request of the main flow; the home check reads the value
     * saved under currentGoodsCode instead.
     */
    public static String goodsCode;
    public static String extra;
    public static boolean sandbox;
    /**
     * Set only by startPay; init and checkHomeOrder pass their callback arguments straight through
     * instead of storing them.
     */
    public static PayFinishCallback payCallback;
    /**
     * Activity that hosts every dialog and launches wallet apps; init, checkHomeOrder and startPay
     * each replace it before showing anything.
     */
    public static AppCompatActivity activity;
    /**
     * Ten-second countdown started once a pay page begins loading; it is cancelled and nulled when
     * it finishes.
     */
    public static CountDownTimer timer;
    /**
     * Recreated on each init call and loaded by loadListener, so init has to run before any
     * payment is started.
     */
    public static WebView webView;
    /**
     * Counts wallet-scheme links seen since the last pay link arrived; only the first one launches
     * the app.
     */
    public static int redirectCount;
    /**
     * Each holds the last dialog built by its show method, and the matching dismiss method reaches
     * only that instance.
     */
    public static DialogBuilder bottomDialog;
    public static DialogBuilder loadingDialog;
    public static DialogBuilder payTypeDialog;
    public static DialogBuilder errorDialog;
    public static DialogBuilder doneDialog;

    /**
     * Receives the outcome of PayUtils.pay. On success it configures the shared WebView, loads the
     * pay page with a client that routes wallet-scheme redirects to the installed app, and starts
     * the countdown that leads to the payment-status dialog.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static AlipayListener loadListener = new AlipayListener() {
        @Override
        public void onPaySuccess(PayType payType, String path) {
            // Reset so that the first wallet link of this page launches the app again.
            setRedirectCount(0);
            getWebView().getSettings().setUseWideViewPort(true);
            getWebView().getSettings().setDomStorageEnabled(true);
            getWebView().getSettings().setAllowFileAccess(true);
            getWebView().getSettings().setJavaScriptEnabled(true);
            getWebView().getSettings().setAppCacheEnabled(true);
            getWebView().getSettings().setBlockNetworkImage(false);
            getWebView().getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            getWebView().setWebChromeClient(new WebChromeClient());
            // The mixed-content setting is applied only from API 21, the level where it is
            // available.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWebView().getSettings().setMixedContentMode(0);
            }
            getWebView().setWebViewClient(new WebViewClient() {
                public void onPageFinished(WebView webView, String url) {
                    super.onPageFinished(webView, url);
                }

                public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(webView, errorCode, description, failingUrl);
                }

                public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                    // Any SSL error cancels the load rather than proceeding.
                    sslErrorHandler.cancel();
                }

                // Every branch returns true, so the WebView never follows a link by itself: each
                // link is reloaded here, handed to a wallet app, or dropped. For a pay type other
                // than the two handled, every link is dropped.
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    if (payType == PayType.PayForWechat) {
                        //微信支付
                        if (url.startsWith("weixin://wap/pay?")) {
                            //重定向计数
                            incrementRedirectCount();
                            // The count has already been raised, so the first wallet link sees 1
                            // and launches the app, while a second link in the same page sees 2
                            // and is ignored, keeping the app from opening twice.
                            if (getRedirectCount() > 1) {
                                return true;
                            } else {
                                // 直接调起app
                                getActivity().runOnUiThread(() -> {
                                    // ACTION_VIEW on the wallet-scheme URL lets the system open
                                    // whichever installed app claims that scheme.
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(url));
                                    getActivity().startActivity(intent);
                                });
                                return true;
                            }
                        } else {
                            //在给上面的请求加上一个header
                            Map<String, String> extraHeaders = new HashMap<String, String>();
                            extraHeaders.put("Referer", "http://wxpay.wxutil.com");
                            webView.loadUrl(url, extraHeaders);
                            return true;
                        }
                    } else if (payType == PayType.PayForAlipay) {
                        // Alipay links match anywhere in the URL, unlike WeChat links, which must
                        // start with the scheme prefix.
                        if (url.contains("alipays:")) {
                            //重定向计数
                            incrementRedirectCount();
                            if (getRedirectCount() > 1) {
                                return true;
                            } else {
                                // 直接调起app
                                getActivity().runOnUiThread(() -> {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(url));
                                    getActivity().startActivity(intent);
                                });
                                return true;
                            }
                        } else {
                            // Other Alipay pages are reloaded plainly, without extra headers.
                            webView.loadUrl(url);
                            return true;
                        }
                    }
                    return true;
                }
            });
            // The first load follows the same split as the redirect handling: WeChat with a
            // Referer header, Alipay without.
            if (payType == PayType.PayForWechat) {
                Map<String, String> extraHeaders = new HashMap<String, String>();
                extraHeaders.put("Referer", "https://pay.example");
                getWebView().loadUrl(path, extraHeaders);
            } else if (payType == PayType.PayForAlipay) {
                getWebView().loadUrl(path);
            }
            // Runs for 10,000 ms with a 1,000 ms tick that does nothing, so the status dialog
            // appears ten seconds after loading starts, whether or not the wallet app has
            // returned.
            setTimer(new CountDownTimer(10000, 1000) {
                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {
                    // The timer field is cleared before the dialog is shown, so getTimer returns
                    // null once the countdown has ended.
                    if (getTimer() != null) {
                        getTimer().cancel();
                        setTimer(null);
                    }
                    onCountdownFinished();
                }
            });
            getTimer().start();
        }

        @Override
        public void onPayFailure(PayType payType, Throwable throwable) {
            getActivity().runOnUiThread(() -> {
                hideLoading();
                new Handler().postDelayed(() -> {
                    ToastUtils.showLong("当前网络不可用，请检查网络是否可用");
                    String errorCode = "101";
                    if (payType == PayType.PayForWechat) {
                        String errorTitle = "微信支付链接获取失败";
                        String errorContent = "网络原因导致微信支付链接失败，失败日志：" + throwable.getMessage();
                        reportError(errorCode, errorTitle, errorContent);
                    } else {
                        String errorTitle = "支付宝支付链接获取失败";
                        String errorContent = "网络原因导致支付宝支付链接失败，失败日志：" + throwable.getMessage();
                        reportError(errorCode, errorTitle, errorContent);
                    }
                }, 200);
            });
        }
    };

    /**
     * Stores the app id, secret, goods code, extra data and sandbox flag, which only this method
     * sets, so it must run before startPay or checkHomeOrder. Each call also re-initialises the X5
     * engine and replaces the WebView, including the calls that HomeOrderChecker and
     * HomeOrderCallback make after a failed check.
     */
    public static void init(Application application, @NonNull AppCompatActivity activity, String appId, String appSecret, String goodsCode, String extra, String productCode, boolean sandbox, PayFinishCallback payCallback) {
        PayFlow.appId = appId;
        PayFlow.appSecret = appSecret;
        PayFlow.goodsCode = goodsCode;
        PayFlow.extra = extra;
        PayFlow.productCode = productCode;
        PayFlow.sandbox = sandbox;
        PayFlow.activity = activity;
        QbSdk.initX5Environment(application.getApplicationContext(), null);
        webView = new WebView(application.getApplicationContext());
        deviceId = Settings.System.getString(application.getContentResolver(), Settings.System.ANDROID_ID);
        // With no unfinished payment recorded, there is nothing to check.
        if (!SPUtils.getInstance().getBoolean("isPaying", false)) {
            return;
        }
        //程序进入主页检查是否支付成功次数
        if (SPUtils.getInstance().getInt("checkOrderForHomeNum", 0) >= 1) {
            SPUtils.getInstance().put("isPaying", false);
            SPUtils.getInstance().put("checkOrderForHomeNum", 0);
            return;
        }
        // Continues asynchronously: timestamp, then the status of the goods code under
        // currentGoodsCode, then HomeOrderCallback.
        PayUtils.fetchTimeStamp(new HomeOrderChecker(payCallback, application, productCode, activity));
    }

    /**
     * Restores a purchase on demand. It shows the bottom sheet and a loading dialog, asks whether
     * the goods are paid, then closes both; 200 ms later it either calls payCallback or shows the
     * recover-failed toast. A failure of the timestamp or status request ends with the
     * network-unavailable toast and no report.
     */
    public static void checkHomeOrder(@NonNull AppCompatActivity activity, PayFinishCallback payCallback) {
        PayFlow.activity = activity;
        deviceId = Settings.System.getString(activity.getContentResolver(), Settings.System.ANDROID_ID);
        showBottomDialog();
        showLoading("加载中");
        PayUtils.fetchTimeStamp(new TimeStampListener() {
            @Override
            public void onTimeStamp(String timeStamp) {
                // Queries with the goods code set by init, unlike the home check, which reads
                // currentGoodsCode from storage.
                PayUtils.checkPayStatus(getActivity(), getAppId(), getAppSecret(), timeStamp, getDeviceId(), getGoodsCode(), new PayResultListener() {
                    @Override
                    public void onResult(boolean isPay) {
                        getActivity().runOnUiThread(() -> {
                            hideLoading();
                            hideBottomSheet();
                            new Handler().postDelayed(() -> {
                                if (isPay) {
                                    payCallback.onPayFinished();
                                } else {
                                    ToastUtils.showLong(StringIds.recover_failed);
                                }
                            }, 200);
                        });
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        activity.runOnUiThread(() -> {
                            hideLoading();
                            hideBottomSheet();
                            new Handler().postDelayed(() -> {
                                ToastUtils.showLong("当前网络不可用，请检查网络是否可用");
                            }, 200);
                        });
                    }
                });
            }

            @Override
            public void onError(Throwable throwable) {
                activity.runOnUiThread(() -> {
                    hideLoading();
                    hideBottomSheet();
                    new Handler().postDelayed(() -> {
                        ToastUtils.showLong("当前网络不可用，请检查网络是否可用");
                    }, 200);
                });
            }
        });
    }

    //开始支付
    @SuppressLint("CommitPrefEdits")
    public static void startPay(@NonNull AppCompatActivity activity, String productCode, PayFinishCallback payCallback) {
        // Without a connection the flow stops before any state is touched.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong("当前网络不可用，请检查网络是否可用");
            return;
        }
        //进行支付时的检查判断
        SPUtils.getInstance().put("isPaying", false);
        //检查是否重新获取链接成功支付次数
        SPUtils.getInstance().put("checkOrderNum", 0);
        // Both stored markers have just been reset, so checkOrderStatus gets its full two checks.
        // The activity, callback and product code stored here are reused by later dialogs and by
        // the error dialog's retry button.
        PayFlow.activity = activity;
        PayFlow.payCallback = payCallback;
        PayFlow.deviceId = Settings.System.getString(activity.getContentResolver(), Settings.System.ANDROID_ID);
        PayFlow.productCode = productCode;
        // Every dialog is closed first, including the error dialog when its retry button leads
        // here, so the flow restarts from an empty screen.
        dismissBottomDialog();
        dismissLoadingDialog();
        dismissErrorDialog();
        dismissDoneDialog();
        dismissPayTypeDialog();
        showBottomDialog();
        showLoading("加载中");
        // The order is checked before payment is offered. Goods that are already paid fire the
        // callback at once; otherwise the pay-type dialog opens, and the timestamp fetched here is
        // reused for the pay request.
        PayUtils.fetchTimeStamp(new TimeStampListener() {
            @Override
            public void onTimeStamp(String timeStamp) {
                PayUtils.checkPayStatus(getActivity(), getAppId(), getAppSecret(), timeStamp, getDeviceId(), getGoodsCode(), new PayResultListener() {
                    @Override
                    public void onResult(boolean isPay) {
                        getActivity().runOnUiThread(() -> {
                            hideLoading();
                            // The loading dialog is already hidden here, and paid goods skip the
                            // options entirely.
                            if (isPay) {
                                hideBottomSheet();
                                getPayCallback().onPayFinished();
                            } else {
                                showPayOptions(
                                    (dialog, v) -> {
                                        //选择付款状态
                                        SPUtils.getInstance().put("selectingPay", false);
                                        //防止重复点击
                                        if ((System.currentTimeMillis() - getLastClickTimeValue()) < 700) {
                                            return;
                                        }
                                        // Only an accepted click updates the time. Example: clicks
                                        // at 0, 500 and 800 ms. The 500 ms click is dropped (500 <
                                        // 700), and the 800 ms click is accepted (800 ≥ 700).
                                        setLastClickTime(System.currentTimeMillis());
                                        hideBottomSheet();
                                    },
                                    (dialog, v) -> {
                                        SPUtils.getInstance().put("selectingPay", false);
                                        //防止重复点击
                                        if ((System.currentTimeMillis() - getLastClickTimeValue()) < 700) {
                                            return;
                                        }
                                        setLastClickTime(System.currentTimeMillis());
                                        // Without WeChat installed, the bottom sheet closes with a
                                        // toast instead of a pay link being requested.
                                        if (!isWechatAvailable(getActivity())) {
                                            hideBottomSheet();
                                            ToastUtils.showLong(StringIds.wechat_not_install);
                                            return;
                                        }
                                        // This loading dialog stays up while the pay link is
                                        // requested; on failure loadListener hides it and reports.
                                        showLoading("支付中");
                                        // Sends the product code given to startPay together with
                                        // the goods code, extra data and sandbox flag stored by
                                        // init.
                                        PayUtils.pay(PayType.PayForWechat, getActivity(), getAppId(), getAppSecret(), timeStamp, getDeviceId(), getExtra(), getGoodsCode(), productCode, isSandbox(), getLoadListener());
                                    },
                                    (dialog, v) -> {
                                        SPUtils.getInstance().put("selectingPay", false);
                                        //防止重复点击
                                        if ((System.currentTimeMillis() - getLastClickTimeValue()) < 700) {
                                            return;
                                        }
                                        setLastClickTime(System.currentTimeMillis());
                                        // Alipay presence is judged by whether any activity
                                        // resolves the alipays scheme, not by scanning packages.
                                        if (!isAlipayAvailable(getActivity())) {
                                            hideBottomSheet();
                                            ToastUtils.showLong(StringIds.alipay_not_install);
                                            return;
                                        }
                                        showLoading("支付中");
                                        PayUtils.pay(PayType.PayForAlipay, getActivity(), getAppId(), getAppSecret(), timeStamp, getDeviceId(), getExtra(), getGoodsCode(), productCode, isSandbox(), getLoadListener());
                                    });
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // If the status check fails, both dialogs close; after 200 ms a short
                        // toast shows and the failure is reported with code 101.
                        getActivity().runOnUiThread(() -> {
                            hideLoading();
                            hideBottomSheet();
                            new Handler().postDelayed(() -> {
                                ToastUtils.showShort("当前网络不可用，请检查网络是否可用");
                                String errorCode = "101";
                                String errorTitle = "订单检查失败";
                                String errorContent = "网络原因导致订单检查失败，失败日志：" + throwable.getMessage();
                                reportError(errorCode, errorTitle, errorContent);
                            }, 200);
                        });
                    }
                });
            }

            @Override
            public void onError(Throwable throwable) {
                // A timestamp failure is handled the same way under its own title.
                getActivity().runOnUiThread(() -> {
                    hideLoading();
                    hideBottomSheet();
                    new Handler().postDelayed(() -> {
                        ToastUtils.showShort("当前网络不可用，请检查网络是否可用");
                        String errorCode = "101";
                        String errorTitle = "时间戳获取失败";
                        String errorContent = "网络原因导致时间戳失败，失败日志：" + throwable.getMessage();
                        reportError(errorCode, errorTitle, errorContent);
                    }, 200);
                });
            }
        });
    }

    public static void hideLoading() {
        dismissLoadingDialog();
    }

    public static void hideBottomSheet() {
        dismissBottomDialog();
    }

    public static void showLoading(String text) {
        showLoadingDialog(text);
    }

    /**
     * Fire-and-forget: reportPayEvent ignores both success and failure of the upload.
     */
    public static void reportError(String code, String title, String msg) {
        reportPayEvent(code, title, msg);
    }

    public static void showPayOptions(
        DialogLayer.DialogClickListener cancelClick,
        DialogLayer.DialogClickListener wechatClick,
        DialogLayer.DialogClickListener alipayClick) {
        showPayTypeDialog(cancelClick, wechatClick, alipayClick);
    }

    public static boolean isWechatAvailable(Context context) {
        return isWechatInstalled(context);
    }

    public static boolean isAlipayAvailable(Context context) {
        return isAlipayInstalled(context);
    }

    public static String getAppId() {
        return appId;
    }

    public static String getAppSecret() {
        return appSecret;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static PayFinishCallback getPayCallback() {
        return payCallback;
    }

    public static String getGoodsCode() {
        return goodsCode;
    }

    public static String getExtra() {
        return extra;
    }

    public static boolean isSandbox() {
        return sandbox;
    }

    public static AlipayListener getLoadListener() {
        return loadListener;
    }

    public static CountDownTimer setTimer(CountDownTimer timer) {
        PayFlow.timer = timer;
        return timer;
    }

    public static CountDownTimer getTimer() {
        return timer;
    }

    public static int setRedirectCount(int redirectCount) {
        PayFlow.redirectCount = redirectCount;
        return redirectCount;
    }

    /**
     * Post-increment, so it returns the count from before the addition; callers read the new value
     * through getRedirectCount.
     */
    public static int incrementRedirectCount() {
        return redirectCount++;
    }

    public static int getRedirectCount() {
        return redirectCount;
    }

    public static WebView getWebView() {
        return webView;
    }

    /**
     * Scans every installed package for the WeChat package name, so the work grows with the number
     * of installed apps. A null list counts as not installed.
     */
    public static boolean isWechatInstalled(Context context) {
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packageName = packageInfos.get(i).packageName;
                //判断是否存在该包名
                if (packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Detects Alipay by asking whether any activity can handle an alipays URL, rather than by
     * listing packages.
     */
    public static boolean isAlipayInstalled(Context context) {
        String alipayUrl = "alipays://platformapi/startApp";
        Intent alipayIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(alipayUrl));
        return alipayIntent.resolveActivity(context.getPackageManager()) != null;
    }

    /**
     * Fetches a timestamp, then sends the code, title and content together with the credentials
     * and device id. Both listeners are empty, so nothing is retried or shown whatever happens.
     */
    public static void reportPayEvent(String errorCode, String errorTitle, String errorContent) {
        PayUtils.fetchTimeStamp(new TimeStampListener() {
            @Override
            public void onTimeStamp(String timeStamp) {
                PayUtils.reportError(getActivity(), errorCode, getAppId(), getAppSecret(), timeStamp, errorTitle, errorContent, getDeviceId(), new ReportListener() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * Called when the ten-second pay countdown ends.
     */
    public static void onCountdownFinished() {
        showPayDoneDialog();
    }

    /**
     * Queries the server after the user answers the status dialog. text is that answer, either the
     * give-up label or the already-paid label. An unpaid or failed check waits 1 s, raises
     * checkOrderNum and re-enters with the same text. startPay resets the count to 0, so a fresh
     * flow checks at 0, checks again at 1, and the third entry sees 2 and stops.
     */
    @SuppressLint("CommitPrefEdits")
    public static void checkOrderStatus(String text) {
        // Once the checks are used up, give-up closes the dialogs, reports code 1001 and shows a
        // cancel toast. The already-paid answer hides the loading dialog and opens the error
        // dialog. Any other text only resets the stored state.
        if (SPUtils.getInstance().getInt("checkOrderNum", 0) > 1) {
            //订单检查超过次数，重置支付状态
            SPUtils.getInstance().put("checkOrderNum", 0);
            SPUtils.getInstance().put("isPaying", false);
            if (text.equals("放弃付款")) {
                dismissLoadingDialog();
                dismissBottomDialog();
                String errorCode = "1001";
                String errorTitle = "放弃付款";
                String errorContent = "用户点击放弃付款";
                reportPayEvent(errorCode, errorTitle, errorContent);
                ToastUtils.showLong("取消支付");
            } else if (text.equals("已支付成功")) {
                dismissLoadingDialog();
                showErrorDialog();
            }
            return;
        }
        PayUtils.fetchTimeStamp(new TimeStampListener() {
            @Override
            public void onTimeStamp(String timeStamp) {
                PayUtils.checkPayStatus(getActivity(), getAppId(), getAppSecret(), timeStamp, getDeviceId(), getGoodsCode(), new PayResultListener() {
                    @Override
                    public void onResult(boolean isPay) {
                        getActivity().runOnUiThread(() -> {
                            // Both pending markers are cleared before the callback runs, so a
                            // later init does not start a home check.
                            if (isPay) {
                                SPUtils.getInstance().put("isPaying", false);
                                hideLoading();
                                hideBottomSheet();
                                SPUtils.getInstance().put("checkOrderNum", 0);
                                getPayCallback().onPayFinished();
                                return;
                            } else {
                                // The 1 s delay spaces out the attempts; the inner post runs the
                                // next attempt as a separate message on the same looper.
                                new Handler().postDelayed(() -> {
                                    SPUtils.getInstance().put("checkOrderNum", SPUtils.getInstance().getInt("checkOrderNum", 0) + 1);
                                    new Handler().post(() -> {
                                        hideLoadingAndReport(text);
                                    });
                                }, 1000);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A status error counts as an unpaid attempt and takes the same retry
                        // path.
                        getActivity().runOnUiThread(() -> {
                            new Handler().postDelayed(() -> {
                                SPUtils.getInstance().put("checkOrderNum", SPUtils.getInstance().getInt("checkOrderNum", 0) + 1);
                                new Handler().post(() -> {
                                    hideLoadingAndReport(text);
                                });
                            }, 1000);
                        });
                    }
                });
            }

            @Override
            public void onError(Throwable throwable) {
                // A timestamp error also counts as an unpaid attempt.
                getActivity().runOnUiThread(() -> {
                    new Handler().postDelayed(() -> {
                        SPUtils.getInstance().put("checkOrderNum", SPUtils.getInstance().getInt("checkOrderNum", 0) + 1);
                        new Handler().post(() -> {
                            hideLoadingAndReport(text);
                        });
                    }, 1000);
                });
            }
        });
    }

    /**
     * Re-enters checkOrderStatus with the same answer; it shows and reports nothing itself.
     */
    public static void hideLoadingAndReport(String errorTitle) {
        checkOrderStatus(errorTitle);
    }

    /**
     * Builds a new dialog on each call and stores it in loadingDialog, replacing any earlier
     * reference. Neither an outside tap nor the back key closes it, and text is written into the
     * state label when the view is bound.
     */
    public static void showLoadingDialog(String text) {
        loadingDialog = DialogBuilder.with(activity);
        loadingDialog.contentView(LayoutIds.dialog_pay_load);
        loadingDialog.cancelableOnTouchOutside(false);
        loadingDialog.cancelableOnClickKeyBack(false);
        loadingDialog.contentAnim(new DialogLayer.DialogAnimListener() {
            @Override
            public Animator inAnim(View dv) {
                return DialogAnimator.createInAnim(dv);
            }

            @Override
            public Animator outAnim(View dv) {
                return DialogAnimator.createOutAnim(dv);
            }
        });
        loadingDialog.bindData(dialog -> {
            TextView tittleText = dialog.getView(ViewIds.load_state_text_view);
            tittleText.setText(text);
        });
        loadingDialog.show();
    }

    /**
     * Does nothing if no dialog was built or the latest one is already closed.
     */
    public static void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    //成功状态弹窗
    public static void showPayDoneDialog() {
        // Status dialog shown after the countdown. Close means giving up and success means the
        // user says they paid; both lead to checkOrderStatus. The question button opens the help
        // page instead.
        doneDialog = DialogBuilder.with(activity);
        doneDialog.contentView(LayoutIds.dialog_pay_done);
        doneDialog.cancelableOnTouchOutside(false);
        doneDialog.cancelableOnClickKeyBack(false);
        doneDialog.contentAnim(new DialogLayer.DialogAnimListener() {
            @Override
            public Animator inAnim(View dv) {
                return DialogAnimator.createInAnim(dv);
            }

            @Override
            public Animator outAnim(View dv) {
                return DialogAnimator.createOutAnim(dv);
            }
        });
        doneDialog.onClickToDismiss(ViewIds.pay_close, (dialog, v) -> {
            // The old loading dialog is dismissed before a new one is built, since only the newest
            // reference is kept; the empty one then covers the screen while the checks run.
            dismissLoadingDialog();
            showLoadingDialog("");
            checkOrderStatus("放弃付款");
        });
        doneDialog.onClickToDismiss(ViewIds.pay_success, (dialog, v) -> {
            checkOrderStatus("已支付成功");
        });
        doneDialog.onClickToDismiss(ViewIds.pay_question, (dialog, v) -> {
            activity.runOnUiThread(() -> {
                dismissBottomDialog();
                dismissLoadingDialog();
                //进入问题页面
                String errorCode = "1002";
                String errorTitle = "点击支付遇到问题";
                String errorContent = "选择付款状态弹窗点击\"支付遇到问题\"";
                reportPayEvent(errorCode, errorTitle, errorContent);
                Intent intent = new Intent(activity, PayQuestionActivity.class);
                // Carries the app id, secret and device id under these exact keys.
                intent.putExtra("staticticalAppid", appId);
                intent.putExtra("statisticalAppSecret", appSecret);
                intent.putExtra("deviceId", deviceId);
                activity.startActivity(intent);
            });
        });
        doneDialog.show();
    }

    public static void dismissDoneDialog() {
        if (doneDialog != null && doneDialog.isShowing()) {
            doneDialog.dismiss();
        }
    }

    /**
     * Sets selectingPay true while the dialog is open; each click handler sets it back to false.
     * Missing wallets get their disabled icons, but the rows stay clickable, and the handlers in
     * startPay re-check installation.
     */
    public static void showPayTypeDialog(DialogLayer.DialogClickListener cancelClick, DialogLayer.DialogClickListener wechatClick, DialogLayer.DialogClickListener alipayClick) {
        SPUtils.getInstance().put("selectingPay", true);
        payTypeDialog = DialogBuilder.with(activity);
        payTypeDialog.contentView(LayoutIds.dialog_pay_select_type);
        payTypeDialog.cancelableOnTouchOutside(false);
        payTypeDialog.cancelableOnClickKeyBack(false);
        payTypeDialog.contentAnim(new DialogLayer.DialogAnimListener() {
            @Override
            public android.animation.Animator inAnim(View dv) {
                return DialogAnimator.createBottomInAnim(dv);
            }

            @Override
            public android.animation.Animator outAnim(View dv) {
                return DialogAnimator.createBottomOutAnim(dv);
            }
        });
        payTypeDialog.bindData(dialog -> {
            if (!isWechatInstalled(activity)) {
                ImageView iv_wxpay = dialog.getView(ViewIds.iv_dialog_wxpay);
                iv_wxpay.setImageResource(DrawableIds.icon_wechat_disable);
            }
            if (!isAlipayInstalled(activity)) {
                ImageView iv_alipay = dialog.getView(ViewIds.iv_dialog_alipay);
                iv_alipay.setImageResource(DrawableIds.icon_alipay_disable);
            }
        });
        // The bottom_view area acts as the cancel choice.
        payTypeDialog.onClickToDismiss(ViewIds.bottom_view, cancelClick);
        payTypeDialog.onClickToDismiss(ViewIds.ll_dialog_wxpay, wechatClick);
        payTypeDialog.onClickToDismiss(ViewIds.ll_dialog_alipay, alipayClick);
        payTypeDialog.show();
    }

    public static void dismissPayTypeDialog() {
        if (payTypeDialog != null && payTypeDialog.isShowing()) {
            payTypeDialog.dismiss();
        }
    }

    /**
     * Shown at the start of startPay and checkHomeOrder. It has no click handlers and ignores
     * outside taps and the back key, so it closes only through dismissBottomDialog.
     */
    public static void showBottomDialog() {
        bottomDialog = DialogBuilder.with(activity);
        bottomDialog.contentView(LayoutIds.dialog_pay_bottom);
        bottomDialog.cancelableOnTouchOutside(false);
        bottomDialog.cancelableOnClickKeyBack(false);
        bottomDialog.contentAnim(new DialogLayer.DialogAnimListener() {
            @Override
            public Animator inAnim(View dv) {
                return DialogAnimator.createInAnim(dv);
            }

            @Override
            public Animator outAnim(View dv) {
                return DialogAnimator.createOutAnim(dv);
            }
        });
        bottomDialog.show();
    }

    public static void dismissBottomDialog() {
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        }
    }

    /**
     * Shown when the user says they paid but two checks found no payment. pay_again uses onClick
     * rather than onClickToDismiss and restarts startPay, which closes this dialog along with the
     * others.
     */
    public static void showErrorDialog() {
        errorDialog = DialogBuilder.with(activity);
        errorDialog.contentView(LayoutIds.dialog_error_report);
        errorDialog.cancelableOnTouchOutside(false);
        errorDialog.cancelableOnClickKeyBack(false);
        errorDialog.contentAnim(new DialogLayer.DialogAnimListener() {
            @Override
            public android.animation.Animator inAnim(View dv) {
                return DialogAnimator.createInAnim(dv);
            }

            @Override
            public android.animation.Animator outAnim(View dv) {
                return DialogAnimator.createOutAnim(dv);
            }
        });
        errorDialog.onClick(ViewIds.pay_again, (dialog, v) -> {
            dismissBottomDialog();
            //重新开始支付
            startPay(activity, productCode, payCallback);
        });
        errorDialog.onClickToDismiss(ViewIds.pay_question, (dialog, v) -> {
            activity.runOnUiThread(() -> {
                dismissBottomDialog();
                dismissLoadingDialog();
                //进入问题页面
                String errorCode = "1003";
                String errorTitle = "点击支付遇到问题";
                String errorContent = "未查到支付订单弹窗点击\"支付遇到问题\"";
                reportPayEvent(errorCode, errorTitle, errorContent);
                // This question button opens PayedQuestionActivity and reports 1003, whereas the
                // status dialog's opens PayQuestionActivity and reports 1002.
                Intent intent = new Intent(activity, PayedQuestionActivity.class);
                intent.putExtra("staticticalAppid", appId);
                intent.putExtra("statisticalAppSecret", appSecret);
                intent.putExtra("deviceId", deviceId);
                activity.startActivity(intent);
            });
        });
        errorDialog.show();
    }

    public static void dismissErrorDialog() {
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
        }
    }

    /**
     * Callbacks read the activity through this getter when they run, so they act on whichever
     * activity was stored most recently.
     */
    public static AppCompatActivity getActivity() {
        return activity;
    }

    /**
     * Returns the value it stores.
     */
    public static long setLastClickTime(long lastClickTime) {
        PayFlow.lastClickTime = lastClickTime;
        return lastClickTime;
    }

    public static long getLastClickTimeValue() {
        return lastClickTime;
    }
}
