package io.realm;

import io.realm.internal.RealmObjectProxy;

/** Stand-in for Realm's io.realm.RealmObject, the base class of the app's beans (see Realm). */
public abstract class RealmObject implements RealmModel {

    /** A proxy is valid while it has a row; a bean the in-memory store keeps always is. */
    public static boolean isValid(RealmModel object) {
        return !(object instanceof RealmObjectProxy) || ((RealmObjectProxy) object).b().d() != null;
    }
}
