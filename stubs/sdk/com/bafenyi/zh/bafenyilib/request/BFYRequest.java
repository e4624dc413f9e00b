package com.bafenyi.zh.bafenyilib.request;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;

import java.util.ArrayList;

/**
 * Stand-in for the maker's SDK requests (com.bafenyi.zh.bafenyilib, not available). With no
 * configuration server the time stamp is this machine's clock in seconds, a params check brings
 * nothing new (it only records when it ran) and the "more apps" pictures stay as they are.
 */
public class BFYRequest {

    public static void getTimeStamp(BFYRequestListener.TimeStampResult listener) {
        listener.onResult(true, String.valueOf(System.currentTimeMillis() / 1000));
    }

    public static void getParams(String timeStamp, String lastUpdateTime, BFYRequestListener.GetParamsResult listener) {
        BFYConfig.setLastUpdateTime(timeStamp);
        listener.onResult(BFYMethod.isReviewState());
    }

    public static void getMoreAppPic(BFYRequestListener.getMoreAppPicResult listener) {
        listener.onResult(true, new ArrayList<>(BFYConfig.getMoreAppPics()));
    }
}
