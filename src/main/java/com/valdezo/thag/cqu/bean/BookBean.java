/*
 * Realm entity for a book: a title, its courses as CourseBean objects and text entries as
 * StringRealm objects. The public getters read through the realmGet$ accessors rather than the
 * fields, so a subclass that overrides them supplies the values.
 */
package com.valdezo.thag.cqu.bean;

import io.realm.RealmObject;
import app.course.BookBeanInterface;
import io.realm.RealmList;
import io.realm.internal.RealmObjectProxy;

public class BookBean extends RealmObject implements BookBeanInterface {
    public RealmList<StringRealm> data;
    public RealmList<CourseBean> name;
    public String title;

    public BookBean (){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).a();
        }
    }

    public BookBean (String title, RealmList<CourseBean> name, RealmList<StringRealm> data){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).a();
        }
        realmSet$title(title);
        realmSet$name(name);
        realmSet$data(data);
    }

    public RealmList<StringRealm> getData() {
        return realmGet$data();
    }

    /**
     * Counts the courses whose isLike is true. Three courses with two liked gives 2, an empty list
     * gives 0, and a null course list throws NullPointerException.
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

    public RealmList<CourseBean> getName() {
        return realmGet$name();
    }

    public String getTitle() {
        return realmGet$title();
    }

    @Override
    public RealmList realmGet$data() {
        return data;
    }

    @Override
    public RealmList realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$data(RealmList data) {
        this.data = data;
    }

    @Override
    public void realmSet$name(RealmList name) {
        this.name = name;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }
}
