package io.realm.internal;

/** Stand-in for Realm's io.realm.internal.OsList, named by app.course.ManagedList only (see io.realm.Realm). */
public final class OsList {

    public void a() {
        throw new NoCore();
    }

    public boolean b() {
        throw new NoCore();
    }

    public void c() {
        throw new NoCore();
    }

    public long d() {
        throw new NoCore();
    }

    public void e(int index) {
        throw new NoCore();
    }

    public void f(int index) {
        throw new NoCore();
    }

    public void g(int index) {
        throw new NoCore();
    }

    public void addNull() {
        throw new NoCore();
    }
}
