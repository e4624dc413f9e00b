/*
 * Stores one word string as a Realm object, with getWord and setWord going through the
 * realmGet$word and realmSet$word accessors that UserWordBeanInterface requires.
 */
package com.valdezo.thag.cqu.bean;

import io.realm.RealmObject;
import app.course.UserWordBeanInterface;
import io.realm.internal.RealmObjectProxy;

public class UserWordBean extends RealmObject implements UserWordBeanInterface {

    public String word;

    public UserWordBean() {
        // A managed proxy sets up its object context before use
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).a();
        }
    }

    public UserWordBean(String word) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).a();
        }
        // Uses the setter accessor rather than the field so that a managed Realm proxy, which
        // overrides the accessors, stores the value in its backing storage.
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
