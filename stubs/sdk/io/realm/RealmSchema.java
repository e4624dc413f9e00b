package io.realm;

import io.realm.internal.ColumnIndices;
import io.realm.internal.ColumnInfo;
import io.realm.internal.NoCore;

/** Stand-in for Realm's io.realm.RealmSchema, for Realm's generated proxies only (see Realm). */
public class RealmSchema {

    public RealmSchema(BaseRealm realm, ColumnIndices columnIndices) {
    }

    /** getColumnInfo */
    public ColumnInfo a(Class<? extends RealmModel> clazz) {
        throw new NoCore();
    }
}
