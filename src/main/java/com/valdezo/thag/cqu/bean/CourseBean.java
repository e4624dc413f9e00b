/*
 * Realm entity for one course, keyed by its name, carrying a book name, a description and like and
 * recommend flags. The setters keep the rule that a recommended course is also liked: setRecommend
 * sets both flags together, and setLike(false) clears recommend. Both constructors start with both
 * flags false.
 */
package com.valdezo.thag.cqu.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import app.course.CourseBeanAccessors;
import io.realm.internal.RealmObjectProxy;

public class CourseBean extends RealmObject implements CourseBeanAccessors {
    public String bookName;
    public String description;
    public boolean isLike;
    public boolean isRecommend;
    /**
     * Realm identifies the record by this primary key, so names must be unique among stored
     * courses.
     */
    @PrimaryKey
    public String name;

    public CourseBean() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).a();
        }
        realmSet$isLike(false);
        realmSet$isRecommend(false);
    }

    public CourseBean (String bookName, String name, String description){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).a();
        }
        realmSet$isLike(false);
        realmSet$isRecommend(false);
        realmSet$bookName(bookName);
        realmSet$name(name);
        realmSet$description(description);
    }

    public String getBookName() {
        return realmGet$bookName();
    }

    public String getDescription() {
        return realmGet$description();
    }

    public String getName() {
        return realmGet$name();
    }

    public boolean isLike() {
        return realmGet$isLike();
    }

    public boolean isRecommend() {
        return realmGet$isRecommend();
    }

    @Override
    public String realmGet$bookName() {
        return bookName;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public boolean realmGet$isLike() {
        return isLike;
    }

    @Override
    public boolean realmGet$isRecommend() {
        return isRecommend;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$bookName(String bookName) {
        this.bookName = bookName;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$isLike(boolean isLike) {
        this.isLike = isLike;
    }

    @Override
    public void realmSet$isRecommend(boolean isRecommend) {
        this.isRecommend = isRecommend;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    public void setBookName(String bookName) {
        realmSet$bookName(bookName);
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    /**
     * Unliking also clears recommend, while liking leaves recommend as it was. A liked and
     * recommended course given setLike(false) ends with both flags false.
     */
    public void setLike(boolean like) {
        if (!like) {
            realmSet$isRecommend(false);
        }
        realmSet$isLike(like);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * Sets both flags to the same value, so setRecommend(false) also unlikes the course and
     * setRecommend(true) likes it.
     */
    public void setRecommend(boolean recommend) {
        realmSet$isLike(recommend);
        realmSet$isRecommend(recommend);
    }
}
