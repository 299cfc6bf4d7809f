// Stand-in for Realm Java (io.realm.Case): Realm's native core can't run on this JVM.
package io.realm;

public enum Case {
    SENSITIVE, INSENSITIVE
}
