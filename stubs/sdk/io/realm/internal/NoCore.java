package io.realm.internal;

/**
 * Part of the io.realm stand-in (see io.realm.Realm): thrown by the members of Realm's native
 * core that the generated proxies name; the in-memory store never reaches them.
 */
public final class NoCore extends UnsupportedOperationException {

    public NoCore() {
        super("Realm's native core is not part of the in-memory stand-in");
    }
}
