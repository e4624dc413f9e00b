/*
 * Shows the consent dialogs for the user agreement and privacy policy and makes the two document
 * titles clickable. showPrivacyDialog is the entry point. Refusing it swaps it for
 * showUserAgreementDialog, and the caller's ActionCallback gets onConfirm from whichever dialog is
 * accepted, or onCancel when the second one is refused. Touching outside and the back key are
 * switched off, so both dialogs close only through their buttons. Links come from createLink,
 * whose AgreementSpan opens the matching page through BFYMethod.
 */
package app.dialog;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.studio.camera.app.activity.main.SplashActivity;
import com.valdezo.thag.cqu.app.App;
import com.k7tq.a2149.jwi.R;

import com.blankj.utilcode.util.AppUtils;

import widget.layer.dialog.DialogBuilder;
import widget.layer.dialog.DialogLayer;

public class PrivacyDialogs {

    /**
     * Stops at the first permission that is not granted and returns false; returns true only when
     * all are granted, including for an empty array.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            int result = ContextCompat.checkSelfPermission(context, permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    /**
     * Second-stage dialog, reached when the privacy dialog is refused, asking once more for
     * consent.
     */
    public static void showUserAgreementDialog(Context context, ActionCallback actionCallback) {
        DialogBuilder layer = DialogBuilder.with(context);
        layer.contentView(R.layout.dialog_notice_two);
        layer.cancelableOnTouchOutside(false);
        layer.cancelableOnClickKeyBack(false);
        layer.setBackgroundColor(ContextCompat.getColor(context, R.color.cl_90000));
        layer.onClick(R.id.tvKnow, new DialogLayer.DialogClickListener() {
            @Override
            public void onClick(DialogBuilder d, View v) {
                // The dialog is dismissed before onConfirm runs, so it is already closing when the
                // caller continues.
                d.dismiss();
                actionCallback.onConfirm();
            }
        });
        layer.onClick(R.id.tvRefuse, new DialogLayer.DialogClickListener() {
            @Override
            public void onClick(DialogBuilder d, View v) {
                // Refusing here calls onCancel without dismissing, so the dialog stays on screen
                // unless the callback closes it.
                actionCallback.onCancel();
            }
        });
        layer.bindData(d -> {
            TextView tvKnow = d.getView(R.id.tvKnow);
            TextView tvRefuse = d.getView(R.id.tvRefuse);
            AppConfigHelper.applyPressEffect(tvKnow);
            AppConfigHelper.applyPressEffect(tvRefuse);
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            // Type 1 links to the user agreement and 2 to the privacy policy; AgreementSpan treats
            // any value other than 1 as the policy.
            ssb.append("需同意").append(createLink(context, "《用户协议》", 1)).append("和")
                    .append(createLink(context, "《隐私政策》", 2)).append("后我们才能继续为您提供服务");
            TextView tv = d.getView(R.id.tvContent);
            // LinkMovementMethod routes taps on the text to the ClickableSpans, and the
            // transparent highlight hides the colour a tapped span would otherwise show.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            tv.setHighlightColor(Color.TRANSPARENT);
            tv.setText(ssb);
        });
        layer.show();
    }

    public static void showPrivacyDialog(Context context, ActionCallback actionCallback) {
        DialogBuilder layer = DialogBuilder.with(context);
        layer.contentView(R.layout.dialog_notice);
        layer.setBackgroundColor(ContextCompat.getColor(context, R.color.cl_90000));
        layer.cancelableOnTouchOutside(false);
        layer.cancelableOnClickKeyBack(false);
        layer.bindData(d -> {

        });
        layer.onClick(R.id.tvKnow, new DialogLayer.DialogClickListener() {
            @Override
            public void onClick(DialogBuilder d, View v) {
                d.dismiss();
                actionCallback.onConfirm();
            }
        });
        layer.onClick(R.id.tvRefuse, new DialogLayer.DialogClickListener() {
            @Override
            public void onClick(DialogBuilder d, View v) {
                d.dismiss();
                // Refusing does not cancel yet. It closes this dialog and opens the agreement
                // dialog, whose outcomes are passed unchanged to the caller's callback.
                showUserAgreementDialog(context, new ActionCallback() {
                    @Override
                    public void onConfirm() {
                        actionCallback.onConfirm();
                    }

                    @Override
                    public void onCancel() {
                        actionCallback.onCancel();
                    }
                });
            }
        });
        layer.bindData(dialog -> {
            TextView tvKnow = dialog.getView(R.id.tvKnow);
            TextView tvRefuse = dialog.getView(R.id.tvRefuse);
            AppConfigHelper.applyPressEffect(tvKnow);
            AppConfigHelper.applyPressEffect(tvRefuse);
            String appName = AppUtils.getAppName();
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append("感谢您使用").append(appName).append("!\n为了更好的保护您的个人信息安全，希望您仔细阅读")
                    .append(createLink(context, "《用户协议》", 1)).append("和")
                    .append(createLink(context, "《隐私政策》", 2)).append("。如您同意隐私政策和用户服务协议，请点击\"同意并继续\"并开始使用我们的产品及服务。若点击\"不同意\"，则相关服务不可用。");
            TextView tv = dialog.getView(R.id.tvContent);
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            tv.setHighlightColor(Color.TRANSPARENT);
            tv.setText(ssb);
            // The three tip lines are hidden while the App instance reports initDone as false.
            if (!App.getInstanceSynchronized().initDone) {
                dialog.getView(R.id.tv_tips_1).setVisibility(View.GONE);
                dialog.getView(R.id.tv_tips_2).setVisibility(View.GONE);
                dialog.getView(R.id.tv_tips_3).setVisibility(View.GONE);
            }
        });
        layer.show();
    }

    @NonNull
    public static SpannableString createLink(Context context, String text, int type) {
        // The span covers the whole text, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted
        // at either edge outside the link.
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new AgreementSpan(context, ContextCompat.getColor(context, R.color.cl_00A938), type), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Each span keeps its own lastClickTime, so the 500 ms guard applies per link rather than
     * across links.
     */
    public static class AgreementSpan extends ClickableSpan {
        public Context context;
        public int linkColor;

        public int linkType;


        public AgreementSpan(Context context, int linkColor, int type) {
            this.context = context;
            this.linkColor = linkColor;
            this.linkType = type;
        }

        public long lastClickTime;

        @Override
        public void onClick(@NonNull View widget) {
            // 500毫秒内的重复点击不处理
            if (System.currentTimeMillis() - lastClickTime < 500) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            // Pages open only when the context is a SplashActivity; from any other context a tap
            // only updates lastClickTime.
            if (context instanceof SplashActivity) {
                BFYMethod.openUrl((SplashActivity) context, linkType == 1
                        ? com.bafenyi.zh.bafenyilib.util.Enum.UrlType.UrlTypeUserAgreement
                        : com.bafenyi.zh.bafenyilib.util.Enum.UrlType.UrlTypePrivacy);
            }
        }


        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Starts from the default link state, then sets bold, linkColor and an underline and
            // removes any shadow.
            super.updateDrawState(ds);
            ds.setTypeface(Typeface.DEFAULT_BOLD);
            ds.setColor(linkColor);
            ds.setUnderlineText(true);
            ds.clearShadowLayer();
        }

    }

}
