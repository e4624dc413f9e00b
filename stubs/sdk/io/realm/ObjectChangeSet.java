package io.realm;

/** Stand-in for Realm's io.realm.ObjectChangeSet; the store (see Realm) has no change listeners. */
public interface ObjectChangeSet {
}
