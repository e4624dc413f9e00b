package com.valdezo.thag.cqu.bean;

import h.b.c0;
import h.b.q0;
import h.b.z0.n_2;

/**
 * Realm entity for one search-history entry. The idiom accessors read and write the word field.
 */
public class HistorySearchBean extends c0 implements q0 {
    public String word;

    public HistorySearchBean() {
        if (this instanceof n_2) {
            ((n_2) this).a();
        }
    }

    public String getIdiom() {
        return realmGet$word();
    }

    @Override
    public String realmGet$word() {
        return word;
    }

    @Override
    public void realmSet$word(String idiom) {
        this.word = idiom;
    }

    public void setIdiom(String idiom) {
        realmSet$word(idiom);
    }
}
