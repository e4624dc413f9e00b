package com.valdezo.thag.cqu.bean;

import io.realm.RealmObject;
import app.course.HistorySearchBeanInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm entity for one search-history entry. The idiom accessors read and write the word field.
 */
public class HistorySearchBean extends RealmObject implements HistorySearchBeanInterface {
    public String word;

    public HistorySearchBean() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).a();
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
