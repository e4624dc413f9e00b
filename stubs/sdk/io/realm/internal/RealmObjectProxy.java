package io.realm.internal;

import io.realm.ProxyState;

/**
 * Stand-in for Realm's io.realm.internal.RealmObjectProxy, which only Realm's generated proxies
 * implement (see io.realm.Realm). realm$injectObjectContext is a() in the beans and two proxies and
 * injectState() in CourseBeanProxy; realmGet$proxyState is b() or getProxyState(). A proxy
 * implements one name of each pair, and the other name calls it.
 */
public interface RealmObjectProxy {

    default void a() {
        injectState();
    }

    default void injectState() {
        a();
    }

    default ProxyState<?> b() {
        return getProxyState();
    }

    default ProxyState<?> getProxyState() {
        return b();
    }

    final class CacheData<E> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
