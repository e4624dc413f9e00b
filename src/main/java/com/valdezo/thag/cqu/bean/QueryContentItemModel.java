/*
 * Immutable text-and-pinyin row model for a QMUI section list. isSameItem matches rows on both
 * fields, while isSameContent returns true for every pair, so once two rows are matched the diff
 * treats them as unchanged.
 */
package com.valdezo.thag.cqu.bean;

import com.qmuiteam.qmui.widget.section.QMUISection;

import java.util.Objects;

public class QueryContentItemModel implements QMUISection.Model<QueryContentItemModel> {

    public final String text;
    public final String pinyin;

    public QueryContentItemModel(String text, String pinyin) {
        this.text = text;
        this.pinyin = pinyin;
    }

    /**
     * The fields are final, so the copy carries the same text and pinyin and differs from the
     * original only as an object.
     */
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
        // Values are compared, so equal text and pinyin in distinct strings are the same item.
        // Matching null fields reach the final false.
        if (!Objects.equals(text, other.text)) {
            return false;
        }
        if (!Objects.equals(pinyin, other.pinyin)) {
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
