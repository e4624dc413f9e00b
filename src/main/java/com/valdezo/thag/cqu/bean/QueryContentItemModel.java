package com.valdezo.thag.cqu.bean;

import com.qmuiteam.qmui.widget.section.QMUISection;

/**
 * Diff item for query results. Content is always treated as unchanged, so only identity decides
 * updates.
 */
public class QueryContentItemModel implements QMUISection.Model<QueryContentItemModel> {

    public final String text;
    public final String pinyin;

    public QueryContentItemModel(String text, String pinyin) {
        this.text = text;
        this.pinyin = pinyin;
    }

    @Override
    public QueryContentItemModel cloneForDiff() {
        return new QueryContentItemModel(getText(),getPinyin());
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getText() {
        return text;
    }

    @Override
    public boolean isSameContent(QueryContentItemModel other) {
        return true;
    }

    @Override
    public boolean isSameItem(QueryContentItemModel other) {
        // Reference comparison comes first: equal-valued but distinct strings return false here.
        // Matching null fields also reach the final false.
        if (text != other.text) {
            return false;
        }
        if (pinyin != other.pinyin) {
            return false;
        }
        if (text != null && text.equals(other.text)) {
            if (pinyin != null && pinyin.equals(other.pinyin)) {
                return true;
            }
        }
        return false;
    }

}
