package io.realm.internal;

/** Stand-in for Realm's io.realm.internal.Table, a native table, for Realm's generated proxies only (see io.realm.Realm). */
public class Table {

    /** findFirstNull */
    public long a(long columnKey) {
        throw new NoCore();
    }

    /** findFirstString */
    public long a(long columnKey, String value) {
        throw new NoCore();
    }

    /** getUncheckedRow */
    public Row f(long key) {
        throw new NoCore();
    }

    /** getName */
    public String d() {
        throw new NoCore();
    }

    /** setNull */
    public void a(long columnKey, long rowKey, boolean isDefault) {
        throw new NoCore();
    }

    /** setString */
    public void a(long columnKey, long rowKey, String value, boolean isDefault) {
        throw new NoCore();
    }

    /** setBoolean */
    public void a(long columnKey, long rowKey, boolean value, boolean isDefault) {
        throw new NoCore();
    }

    public long getNativePtr() {
        throw new NoCore();
    }

    public static long nativeFindFirstNull(long tablePtr, long columnKey) {
        throw new NoCore();
    }

    public static long nativeFindFirstString(long tablePtr, long columnKey, String value) {
        throw new NoCore();
    }

    public static void nativeSetString(long tablePtr, long columnKey, long rowKey, String value, boolean isDefault) {
        throw new NoCore();
    }

    public static void nativeSetNull(long tablePtr, long columnKey, long rowKey, boolean isDefault) {
        throw new NoCore();
    }

    public static void nativeSetBoolean(long tablePtr, long columnKey, long rowKey, boolean value, boolean isDefault) {
        throw new NoCore();
    }
}
