package com.baidu.ocr.sdk.exception;

/** Stand-in for Baidu OCR's error (com.baidu.ocr.sdk, not available). */
public class OCRError extends Exception {
    public OCRError(String message) {
        super(message);
    }
}
