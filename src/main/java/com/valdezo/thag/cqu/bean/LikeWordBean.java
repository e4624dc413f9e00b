/*
 * Realm entity for a liked word with its pinyin and a type derived from the word's length. The
 * two-argument constructor and setWord both recompute type, while setType overrides it directly.
 */
package com.valdezo.thag.cqu.bean;

import io.realm.RealmObject;
import app.course.LikeWordBeanInterface;
import io.realm.internal.RealmObjectProxy;

public class LikeWordBean extends RealmObject implements LikeWordBeanInterface {
    public String pinyin;
    public String type;
    public String word;

    public LikeWordBean() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).a();
        }
    }

    public LikeWordBean(String word, String pinyin) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).a();
        }
        realmSet$word(word);
        realmSet$pinyin(pinyin);
        int length = word.length();
        // Length 1 gives "shengzi", 2 or 3 gives "ciyu", and 0 or 4 and more gives "chengyu"; a
        // four-character word fails 4 < 2, passes 4 > 3 and 4 != 1, so it gets "chengyu". Length
        // counts UTF-16 units, and a null word throws NullPointerException.
        realmSet$type(length < 2 || length > 3 ? length != 1 ? "chengyu" : "shengzi" : "ciyu");
    }

    public String getPinyin() {
        return realmGet$pinyin();
    }

    public String getType() {
        return realmGet$type();
    }

    public String getWord() {
        return realmGet$word();
    }

    @Override
    public String realmGet$pinyin() {
        return pinyin;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$word() {
        return word;
    }

    @Override
    public void realmSet$pinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$word(String word) {
        this.word = word;
    }

    public void setPinyin(String pinyin) {
        realmSet$pinyin(pinyin);
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public void setWord(String word) {
        realmSet$word(word);
        int length = word.length();
        realmSet$type(length < 2 || length > 3 ? length != 1 ? "chengyu" : "shengzi" : "ciyu");
    }
}
