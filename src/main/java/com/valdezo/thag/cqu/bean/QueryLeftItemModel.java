/*
 * Row model with a final text and a mutable show flag. Rows are matched by text alone and
 * isSameContent is always true, so the show flag plays no part in either comparison.
 */
package com.valdezo.thag.cqu.bean;

import com.qmuiteam.qmui.widget.section.QMUISection;

import java.util.Objects;

public class QueryLeftItemModel implements QMUISection.Model<QueryLeftItemModel> {

    public final String text;

    public boolean show;

    public QueryLeftItemModel(String text, boolean show) {
        this.text = text;
        this.show = show;
    }

    /**
     * Copies the current show value, so a later setShow on the original leaves the copy unchanged.
     */
    @Override
    public QueryLeftItemModel cloneForDiff() {
        return new QueryLeftItemModel(getText(), isShow());
    }

    public String getText() {
        return text;
    }

    @Override
    public boolean isSameContent(QueryLeftItemModel other) {
        return true;
    }

    @Override
    public boolean isSameItem(QueryLeftItemModel other) {
        return Objects.equals(text, other.text);
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
