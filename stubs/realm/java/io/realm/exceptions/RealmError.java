// Stand-in for Realm Java (io.realm.exceptions.RealmError): Realm's native core can't run on this JVM.
package io.realm.exceptions;

public class RealmError extends Error {
    public RealmError(String message) {
        super(message);
    }
}
