package io.realm.internal;

/** Stand-in for Realm's io.realm.internal.OsObject, for Realm's generated proxies only (see io.realm.Realm). */
public final class OsObject {

    public static long createRow(Table table) {
        throw new NoCore();
    }

    public static long createRowWithPrimaryKey(Table table, long primaryKeyColumnKey, Object primaryKeyValue) {
        throw new NoCore();
    }
}
