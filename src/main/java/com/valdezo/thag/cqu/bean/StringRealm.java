/*
 * Realm entity wrapping one string so that text can sit in a RealmList, as BookBean.data does.
 * getString reads through realmGet$string, and the one-argument constructor stores through
 * realmSet$string.
 */
package com.valdezo.thag.cqu.bean;

import io.realm.RealmObject;
import app.course.StringRealmInterface;
import io.realm.internal.RealmObjectProxy;

public class StringRealm extends RealmObject implements StringRealmInterface {
    public String string;

    public StringRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).a();
        }
    }

    public StringRealm(String string) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).a();
        }
        realmSet$string(string);
    }

    public String getString() {
        return realmGet$string();
    }

    @Override
    public String realmGet$string() {
        return string;
    }

    @Override
    public void realmSet$string(String string) {
        this.string = string;
    }
}
