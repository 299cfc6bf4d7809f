// Stand-in for Realm Java (io.realm.exceptions.RealmPrimaryKeyConstraintException): Realm's native core can't run on this JVM.
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String message) {
        super(message);
    }
}
