/*
 * Realm entity holding an idiom with its pinyin, a data string and a url. The public getters read
 * through the realmGet$ accessors and turn null into "", so callers never receive null, while the
 * realmGet$ methods themselves return the raw field.
 */
package com.valdezo.thag.cqu.bean;

import io.realm.RealmObject;
import app.course.HomeIdiomBeanInterface;
import io.realm.internal.RealmObjectProxy;

public class HomeIdiomBean extends RealmObject implements HomeIdiomBeanInterface {
    public String data;
    public String idiom;
    public String pinyin;
    public String url;

    public HomeIdiomBean(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).a();
        }
    }

    /**
     * Argument order is idiom, pinyin, data, url. All four are plain strings, so passing them in
     * the wrong order still compiles.
     */
    public HomeIdiomBean(String idiom, String pinyin, String data, String url){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).a();
        }
        realmSet$idiom(idiom);
        realmSet$data(data);
        realmSet$url(url);
        realmSet$pinyin(pinyin);
    }

    public String getData() {
        return realmGet$data() != null ? realmGet$data() : "";
    }

    public String getIdiom() {
        return realmGet$idiom() != null ? realmGet$idiom() : "";
    }

    public String getPinyin() {
        return realmGet$pinyin() != null ? realmGet$pinyin() : "";
    }

    public String getUrl() {
        return realmGet$url() != null ? realmGet$url() : "";
    }

    @Override
    public String realmGet$data() {
        return data;
    }

    @Override
    public String realmGet$idiom() {
        return idiom;
    }

    @Override
    public String realmGet$pinyin() {
        return pinyin;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$data(String data) {
        this.data = data;
    }

    @Override
    public void realmSet$idiom(String idiom) {
        this.idiom = idiom;
    }

    @Override
    public void realmSet$pinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }
}
