/*
 * Serializable wrapper for one character's detailed explanation text; getDetailData returns ""
 * when no text was set.
 */
package com.valdezo.thag.cqu.bean;

import java.io.Serializable;

public class DetailWordDataBean implements Serializable {
    public String detailData;    //详细解释

    public DetailWordDataBean() {
    }

    public DetailWordDataBean(String detailData) {
        this.detailData = detailData;
    }

    public String getDetailData() {
        return detailData == null ? "" : detailData;
    }
}
