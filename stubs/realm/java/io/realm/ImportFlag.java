// Stand-in for Realm Java (io.realm.ImportFlag): Realm's native core can't run on this JVM.
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
