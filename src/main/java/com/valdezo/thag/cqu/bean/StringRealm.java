package com.valdezo.thag.cqu.bean;

import h.b.c0;
import h.b.w0;
import h.b.z0.n_2;

/**
 * Realm wrapper for one string, so it can be stored in a Realm list such as BookBean.data.
 */
public class StringRealm extends c0 implements w0 {
    public String string;

    public StringRealm() {
        if (this instanceof n_2) {
            ((n_2) this).a();
        }
    }

    public StringRealm(String string) {
        if (this instanceof n_2) {
            ((n_2) this).a();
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
