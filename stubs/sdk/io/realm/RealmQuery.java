package io.realm;

import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/** Stand-in for Realm's io.realm.RealmQuery: equality conditions over one table of the store (see Realm). */
public class RealmQuery<E> {
    final Realm realm;
    final Class<E> clazz;
    Predicate<Object> where = row -> true;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        where = where.and(row -> Objects.equals(Realm.value(row, field), value));
        return this;
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        where = where.and(row -> Objects.equals(Realm.value(row, field), value));
        return this;
    }

    /** Live results: evaluated again on every access. */
    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz, where, null);
    }

    /** The first match in insertion order, or null. */
    public E findFirst() {
        List<E> rows = Realm.rows(clazz, where);
        return rows.isEmpty() ? null : rows.get(0);
    }
}
