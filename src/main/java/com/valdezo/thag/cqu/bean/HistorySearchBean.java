/*
 * getWord and setWord pass through the realmGet$word and realmSet$word accessors instead of the
 * field, so a subclass that overrides them handles storage. The word is not a primary key, so
 * repeated searches can be stored as separate objects.
 */
package com.valdezo.thag.cqu.bean;

import io.realm.RealmObject;
import app.course.HistorySearchBeanInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm entity for one search-history entry: the searched word.
 */
public class HistorySearchBean extends RealmObject implements HistorySearchBeanInterface {
    public String word;

    public HistorySearchBean() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).a();
        }
    }

    public String getWord() {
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

    public void setWord(String word) {
        realmSet$word(word);
    }
}
