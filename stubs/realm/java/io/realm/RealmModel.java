// Stand-in for Realm Java (io.realm.RealmModel): Realm's native core can't run on this JVM.
package io.realm;

public interface RealmModel {
}
