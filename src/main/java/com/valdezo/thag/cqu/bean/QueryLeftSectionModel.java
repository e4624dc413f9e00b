package com.valdezo.thag.cqu.bean;

import g.o.a.j.b.b;

import java.util.Objects;

/**
 * Left-list section header for diffing. Identity is null-safe equality of text; content is always
 * considered equal.
 */
public class QueryLeftSectionModel implements b.a<QueryLeftSectionModel> {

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
