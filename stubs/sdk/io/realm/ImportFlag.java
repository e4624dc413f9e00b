package io.realm;

/** Stand-in for Realm's io.realm.ImportFlag, named by Realm's generated proxies only (see Realm). */
public enum ImportFlag {
}
