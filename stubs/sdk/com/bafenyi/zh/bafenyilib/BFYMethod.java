package com.bafenyi.zh.bafenyilib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bafenyi.zh.bafenyilib.util.Enum;

/**
 * Stand-in for the maker's SDK helpers (com.bafenyi.zh.bafenyilib, not available). The app is
 * never in review (review would unlock everything) and ads are on, so the credit, VIP and ad gates
 * stay in force. Pages, rating, sharing and updating are plain intents; the pages live under
 * PAGES, an address of the maker's site that this stand-in does not know.
 */
public class BFYMethod {

    public static final String PAGES = "https://app.example/";

    public static boolean isReviewState() {
        return false;
    }

    public static boolean isShowAdState() {
        return true;
    }

    public static void openUrl(Activity activity, Enum.UrlType urlType) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(PAGES + urlType.page + "?app=" + activity.getPackageName())));
    }

    public static void score(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void share(Context context) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                context.getApplicationInfo().loadLabel(context.getPackageManager())
                        + " https://play.google.com/store/apps/details?id=" + context.getPackageName());
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The update is fetched from the app's store page. */
    public static void updateApk(Activity activity) {
        score(activity);
    }

    /** The versions of the maker's SDKs among the given dependency lines, joined with "_". */
    public static String getRelyVersion(String[] dependencyLines) {
        StringBuilder versions = new StringBuilder();
        for (String line : dependencyLines) {
            if (line.contains("Bafenyi")) {
                String version = line.substring(line.lastIndexOf(':') + 1).replace("'", "").trim();
                versions.append(versions.length() == 0 ? "" : "_").append(version);
            }
        }
        return versions.toString();
    }
}
