package io.realm.internal;

/** Stand-in for Realm's io.realm.internal.Row, under the names Realm's generated proxies call (see io.realm.Realm). */
public interface Row {
    Table a();

    /** getObjectKey */
    long d();

    String l(long columnKey);

    boolean a(long columnKey);

    /** setNull */
    void h(long columnKey);

    void a(long columnKey, String value);

    void a(long columnKey, boolean value);
}
