package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;

/**
 * Stand-in for Baidu's OCR SDK entry (com.baidu.ocr.sdk, not available). There is no OCR service
 * here, so the token request reports an error; the text is typed on the stand-in camera screen.
 */
public class OCR {

    private static final OCR INSTANCE = new OCR();

    public static OCR getInstance(Context context) {
        return INSTANCE;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        listener.onError(new OCRError("no OCR service here"));
    }
}
