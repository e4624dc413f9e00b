/*
 * Base store state and the per-thread context a proxy reads while it is built.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.NoCore;
import io.realm.internal.Row;

import java.util.List;

/**
 * Stand-in for Realm's io.realm.BaseRealm, with the members Realm's generated proxies (app/course)
 * call, under their names there: k() getPath, l() getSchema, c() checkIfValid. See Realm.
 */
public abstract class BaseRealm {
    public final long threadId = Thread.currentThread().getId();
    boolean closed;

    public String k() {
        // This gives a fixed name, where Realm's getPath gives the file's absolute path.
        return "default.realm";
    }

    public RealmSchema l() {
        // This throws, where Realm returns the schema.
        throw new NoCore();
    }

    public void c() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    /** What a proxy under construction reads. */
    public static final class RealmObjectContext {
        BaseRealm realm;
        Row row;
        ColumnInfo columnInfo;
        boolean acceptDefaultValue;
        List<String> excludeFields;

        public void a(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        public void a() {
            a(null, null, null, false, null);
        }

        public boolean b() {
            return acceptDefaultValue;
        }

        public ColumnInfo c() {
            return columnInfo;
        }

        public List<String> d() {
            return excludeFields;
        }

        public BaseRealm e() {
            return realm;
        }

        public Row f() {
            return row;
        }
    }

    /** Each thread's context. */
    public static final ThreadLocal<RealmObjectContext> objectContext = ThreadLocal.withInitial(RealmObjectContext::new);
}
