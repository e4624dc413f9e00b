package io.realm;

import java.util.AbstractList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Stand-in for Realm's io.realm.RealmResults: live results of a query over the in-memory store
 * (see Realm), read again on every access, in insertion order unless sorted. Iterating walks a
 * snapshot, so a loop may change the rows it walks.
 */
public class RealmResults<E> extends AbstractList<E> {
    final Realm realm;
    final Class<E> clazz;
    final Predicate<Object> where;
    final Comparator<Object> order;

    RealmResults(Realm realm, Class<E> clazz, Predicate<Object> where, Comparator<Object> order) {
        this.realm = realm;
        this.clazz = clazz;
        this.where = where;
        this.order = order;
    }

    List<E> rows() {
        List<E> rows = Realm.rows(clazz, where);
        if (order != null) {
            rows.sort(order);
        }
        return rows;
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return rows().iterator();
    }

    /** A stable sort; on a boolean field DESCENDING puts true first. */
    @SuppressWarnings("unchecked")
    public RealmResults<E> sort(String field, Sort sort) {
        Comparator<Object> order = Comparator.comparing(row -> (Comparable<Object>) Realm.value(row, field));
        return new RealmResults<>(realm, clazz, where, sort == Sort.DESCENDING ? order.reversed() : order);
    }

    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        return Realm.table(clazz).removeAll(rows());
    }

    public boolean deleteFirstFromRealm() {
        realm.checkInTransaction();
        List<E> rows = rows();
        return !rows.isEmpty() && Realm.table(clazz).remove(rows.get(0));
    }
}
