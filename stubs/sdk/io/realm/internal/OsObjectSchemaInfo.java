package io.realm.internal;

import io.realm.RealmFieldType;

/** Stand-in for Realm's io.realm.internal.OsObjectSchemaInfo, for Realm's generated proxies only (see io.realm.Realm). */
public final class OsObjectSchemaInfo {

    /** maxColumnIndex */
    public long a() {
        throw new NoCore();
    }

    /** Builder */
    public static final class b {

        public b(String className, int persistedPropertyCapacity, int computedPropertyCapacity) {
            throw new NoCore();
        }

        /** addPersistedProperty */
        public b a(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            throw new NoCore();
        }

        /** build */
        public OsObjectSchemaInfo a() {
            throw new NoCore();
        }
    }
}
