package com.baidu.ocr.sdk.model;

/** Stand-in for Baidu OCR's access token (com.baidu.ocr.sdk, not available): never issued here. */
public class AccessToken {
}
