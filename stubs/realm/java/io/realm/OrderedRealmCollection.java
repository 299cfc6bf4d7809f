// Stand-in for Realm Java (io.realm.OrderedRealmCollection): Realm's native core can't run on this JVM.
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
    E first();

    RealmQuery<E> where();

    boolean isValid();

    boolean isManaged();

    boolean deleteAllFromRealm();
}
