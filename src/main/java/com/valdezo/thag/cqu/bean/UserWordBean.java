package com.valdezo.thag.cqu.bean;

import h.b.c0;
import h.b.y0;
import h.b.z0.n_2;

/**
 * Stored word record; reads and writes go through the realmGet$ and realmSet$ accessors so a
 * managed subclass can redirect them.
 */
public class UserWordBean extends c0 implements y0 {

    public String word;

    public UserWordBean() {
        // A managed proxy sets up its object context before use
        if (this instanceof n_2) {
            ((n_2) this).a();
        }
    }

    public UserWordBean(String word) {
        if (this instanceof n_2) {
            ((n_2) this).a();
        }
        // Goes through the accessor instead of assigning the field so a managed proxy sees the
        // write.
        realmSet$word(word);
    }

    public String getWord() {
        return realmGet$word();
    }

    public void setWord(String word) {
        realmSet$word(word);
    }

    @Override
    public String realmGet$word() {
        return word;
    }

    @Override
    public void realmSet$word(String word) {
        this.word = word;
    }
}
