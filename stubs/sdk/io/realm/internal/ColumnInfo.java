package io.realm.internal;

/**
 * Stand-in for Realm's io.realm.internal.ColumnInfo, for Realm's generated proxies only (see
 * io.realm.Realm). Its copy(src, dst) is copyColumnInfoFrom in CourseBeanProxy and a in the other
 * two; a subclass overrides one name, and the other name calls it.
 */
public abstract class ColumnInfo {

    public ColumnInfo(int columnCount) {
    }

    /** addColumnDetails: needs the native schema. */
    protected final long a(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        throw new NoCore();
    }

    protected void a(ColumnInfo src, ColumnInfo dst) {
        copyColumnInfoFrom(src, dst);
    }

    protected void copyColumnInfoFrom(ColumnInfo src, ColumnInfo dst) {
        a(src, dst);
    }
}
