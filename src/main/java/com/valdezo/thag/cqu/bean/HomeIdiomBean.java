package com.valdezo.thag.cqu.bean;

import h.b.c0;
import h.b.s0;
import h.b.z0.n_2;

/**
 * Realm entity for a home-page idiom. Public getters return "" for null, while the realmGet$
 * accessors return raw values.
 */
public class HomeIdiomBean extends c0 implements s0 {
    public String data;
    public String idiom;
    public String pinyin;
    public String url;

    public HomeIdiomBean(){
        if (this instanceof n_2) {
            ((n_2) this).a();
        }
    }

    /**
     * The argument order (idiom, pinyin, data, url) differs from the field order; keep this in
     * mind at call sites.
     */
    public HomeIdiomBean(String idiom, String pinyin, String data, String url){
        if (this instanceof n_2) {
            ((n_2) this).a();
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
