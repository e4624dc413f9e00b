package com.bafenyi.zh.bafenyilib.request;

import java.util.ArrayList;

/** Stand-in for the maker's SDK request callbacks (com.bafenyi.zh.bafenyilib, not available). */
public interface BFYRequestListener {

    interface TimeStampResult {
        void onResult(boolean success, String timeStamp);
    }

    interface GetParamsResult {
        void onResult(boolean isAudit);
    }

    interface getMoreAppPicResult {
        void onResult(boolean success, ArrayList<String> picArray);
    }
}
