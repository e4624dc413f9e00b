/*
 * Holds a proxy's realm, row, defaults flag and construction state, set through the a and b
 * setters.
 */
package io.realm;

import io.realm.internal.Row;

import java.util.List;

/** Stand-in for Realm's io.realm.ProxyState, for Realm's generated proxies only (see Realm), under the names they call. */
public final class ProxyState<E> {
    final E model;
    BaseRealm realm;
    Row row;
    boolean underConstruction = true;
    boolean acceptDefaultValue;
    List<String> excludeFields;

    public ProxyState(E model) {
        this.model = model;
    }

    /** setConstructionFinished */
    public void k() {
        underConstruction = false;
    }

    public BaseRealm c() {
        return realm;
    }

    public Row d() {
        return row;
    }

    public boolean f() {
        return underConstruction;
    }

    public boolean a() {
        return acceptDefaultValue;
    }

    public void a(BaseRealm realm) {
        this.realm = realm;
    }

    public void b(Row row) {
        this.row = row;
    }

    public void a(boolean acceptDefaultValue) {
        this.acceptDefaultValue = acceptDefaultValue;
    }

    public void a(List<String> excludeFields) {
        this.excludeFields = excludeFields;
    }
}
