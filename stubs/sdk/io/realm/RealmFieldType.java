package io.realm;

/** Stand-in for Realm's io.realm.RealmFieldType, named by Realm's generated proxies only (see Realm). */
public enum RealmFieldType {
    STRING, BOOLEAN
}
