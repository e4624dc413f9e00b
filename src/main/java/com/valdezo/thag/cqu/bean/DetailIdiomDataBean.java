/*
 * Serializable pair of an idiom's explanation and grammar note. Unlike the other beans, its
 * getters return null fields as null.
 */
package com.valdezo.thag.cqu.bean;

import java.io.Serializable;

public class DetailIdiomDataBean implements Serializable {
    public String explain;    //解释
    public String grammar;    //语法

    public DetailIdiomDataBean() {
    }

    public DetailIdiomDataBean(String explain, String grammar) {
        this.explain = explain;
        this.grammar = grammar;
    }

    public String getExplain() {
        return explain;
    }

    public String getGrammar() {
        return grammar;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setGrammar(String grammar) {
        this.grammar = grammar;
    }

    /**
     * Null fields print as the text null, e.g. DetailDataBean{解释:'x', 语法:'null'}.
     */
    @Override
    public String toString() {
        return "DetailDataBean{" +
                "解释:'" + explain + '\'' +
                ", 语法:'" + grammar + '\'' +
                '}';
    }
}
