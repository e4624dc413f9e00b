/*
 * Header model matched by text through Objects.equals, so two headers with equal text, or both
 * with null text, count as the same item. Content is never reported as changed.
 */
package com.valdezo.thag.cqu.bean;

import com.qmuiteam.qmui.widget.section.QMUISection;

import java.util.Objects;

public class QueryLeftSectionModel implements QMUISection.Model<QueryLeftSectionModel> {

    public final String text;

    public QueryLeftSectionModel(String text) {
        this.text = text;
    }

    @Override
    public QueryLeftSectionModel cloneForDiff() {
        return new QueryLeftSectionModel(getText());
    }

    public String getText() {
        return text;
    }

    @Override
    public boolean isSameContent(QueryLeftSectionModel other) {
        return true;
    }

    @Override
    public boolean isSameItem(QueryLeftSectionModel other) {
        return Objects.equals(text, other.text);
    }

}
