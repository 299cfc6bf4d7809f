// Stand-in for Realm Java (io.realm.RealmChangeListener): Realm's native core can't run on this JVM.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
