// Stand-in for Realm Java (io.realm.internal.RealmObjectProxy): implemented by the generated proxies; a proxy
// instance is a managed object.
package io.realm.internal;

import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {

    class CacheData<E extends RealmModel> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
