package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.NoCore;
import io.realm.internal.Row;

import java.util.List;

/**
 * Stand-in for Realm's io.realm.BaseRealm, with the members Realm's generated proxies (app/course)
 * call, under their names there: k() getPath, l() getSchema, c() checkIfValid; the thread id is
 * threadId in one proxy and a_4 in two, the object context ObjectContext or e_2. See Realm.
 */
public abstract class BaseRealm {
    public final long threadId = Thread.currentThread().getId();
    public final long a_4 = threadId;
    boolean closed;

    public String k() {
        return "default.realm";
    }

    public RealmSchema l() {
        throw new NoCore();
    }

    public void c() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    /** Realm's RealmObjectContext: what a proxy under construction reads. */
    public static class ObjectContext {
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

    public static final class e_2 extends ObjectContext {
    }

    /** Realm's objectContext: each thread's context, h_3 in two proxies. */
    public static final ThreadLocal<e_2> h_3 = ThreadLocal.withInitial(e_2::new);
    public static final ThreadLocal<? extends ObjectContext> ObjectContextHolder = h_3;
}
