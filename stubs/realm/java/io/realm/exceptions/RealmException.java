// Stand-in for Realm Java (io.realm.exceptions.RealmException): Realm's native core can't run on this JVM.
package io.realm.exceptions;

public class RealmException extends RuntimeException {
    public RealmException(String message) {
        super(message);
    }

    public RealmException(String message, Throwable cause) {
        super(message, cause);
    }
}
