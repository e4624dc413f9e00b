/*
 * Section header model holding one final string. Headers are matched by text through
 * Objects.equals, which also matches two null texts, and isSameContent is true for any pair.
 */
package com.valdezo.thag.cqu.bean;

import com.qmuiteam.qmui.widget.section.QMUISection;

import java.util.Objects;

public class QueryContentSectionModel implements QMUISection.Model<QueryContentSectionModel> {

    public final String text;

    public QueryContentSectionModel(String text) {
        this.text = text;
    }

    @Override
    public QueryContentSectionModel cloneForDiff() {
        return new QueryContentSectionModel(getText());
    }

    public String getText() {
        return text;
    }

    @Override
    public boolean isSameContent(QueryContentSectionModel other) {
        return true;
    }

    @Override
    public boolean isSameItem(QueryContentSectionModel other) {
        return Objects.equals(text, other.text);
    }
}
