// Stand-in for Realm Java (io.realm.Sort): Realm's native core can't run on this JVM.
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
