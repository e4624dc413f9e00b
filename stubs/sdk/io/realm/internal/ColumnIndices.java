package io.realm.internal;

/** Stand-in for Realm's io.realm.internal.ColumnIndices, only a parameter type here (see io.realm.Realm). */
public final class ColumnIndices {
}
