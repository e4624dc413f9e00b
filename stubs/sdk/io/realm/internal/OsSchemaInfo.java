package io.realm.internal;

/** Stand-in for Realm's io.realm.internal.OsSchemaInfo, for Realm's generated proxies only (see io.realm.Realm). */
public final class OsSchemaInfo {

    /** getObjectSchemaInfo */
    public OsObjectSchemaInfo a(String className) {
        throw new NoCore();
    }
}
