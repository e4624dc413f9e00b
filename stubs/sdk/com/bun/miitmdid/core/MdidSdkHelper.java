package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

/**
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid, not available): no device ids here. It answers
 * once, through the listener, "not supported" with no supplier, and returns 0, none of the SDK's
 * error codes (1008611-1008615), so no second answer follows.
 */
public class MdidSdkHelper {

    public static int InitSdk(Context context, boolean isGetOAID, IIdentifierListener listener) {
        listener.OnSupport(false, null);
        return 0;
    }
}
