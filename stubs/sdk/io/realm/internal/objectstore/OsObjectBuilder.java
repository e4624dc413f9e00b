package io.realm.internal.objectstore;

import io.realm.ImportFlag;
import io.realm.internal.NoCore;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.Set;

/** Stand-in for Realm's io.realm.internal.objectstore.OsObjectBuilder, for Realm's generated proxies only (see io.realm.Realm). */
public class OsObjectBuilder {

    public OsObjectBuilder(Table table, long maxColumnIndex, Set<ImportFlag> flags) {
        throw new NoCore();
    }

    /** addString */
    public void a(long columnKey, String value) {
        throw new NoCore();
    }

    /** addBoolean */
    public void a(long columnKey, Boolean value) {
        throw new NoCore();
    }

    /** createNewObject */
    public Row a() {
        throw new NoCore();
    }

    /** updateExistingObject */
    public void b() {
        throw new NoCore();
    }
}
