package com.valdezo.thag.cqu.bean;

import h.b.c0;
import h.b.m0;
import h.b.y;
import h.b.z0.n_2;

/**
 * Realm entity: a titled book holding a list of courses (name) and a list of strings (data). All
 * access goes through the realmGet$/realmSet$ accessors.
 */
public class BookBean extends c0 implements m0 {
    public y<StringRealm> data;
    public y<CourseBean> name;
    public String title;

    public BookBean (){
        if (this instanceof n_2) {
            ((n_2) this).a();
        }
    }

    public BookBean (String title, y<CourseBean> name, y<StringRealm> data){
        if (this instanceof n_2) {
            ((n_2) this).a();
        }
        realmSet$title(title);
        realmSet$name(name);
        realmSet$data(data);
    }

    public y<StringRealm> getData() {
        return realmGet$data();
    }

    /**
     * Counts liked courses; for example 2 liked out of 5 gives 2. Throws if name is null.
     */
    public int getLikeNum() {
        int likeNum = 0;
        for (int i = 0; i < realmGet$name().size(); i++) {
            if (((CourseBean) realmGet$name().get(i)).isLike()) {
                likeNum++;
            }
        }
        return likeNum;
    }

    public y<CourseBean> getName() {
        return realmGet$name();
    }

    public String getTitle() {
        return realmGet$title();
    }

    @Override
    public y realmGet$data() {
        return data;
    }

    @Override
    public y realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$data(y data) {
        this.data = data;
    }

    @Override
    public void realmSet$name(y name) {
        this.name = name;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }
}
