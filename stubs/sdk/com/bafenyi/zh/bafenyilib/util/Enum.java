package com.bafenyi.zh.bafenyilib.util;

/**
 * Stand-in for the maker's SDK enums (com.bafenyi.zh.bafenyilib, not available): the pages
 * BFYMethod.openUrl opens, each with its path.
 */
public class Enum {

    public enum UrlType {
        UrlTypeUserAgreement("agreement"),
        UrlTypePrivacy("privacy"),
        UrlTypeFeedBack("feedback"),
        UrlTypeMoreApp("more-apps");

        public final String page;

        UrlType(String page) {
            this.page = page;
        }
    }
}
