// Stand-in for room-rxjava2's androidx.room.EmptyResultSetException (not served): the error of a Single query with no row.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {

    public EmptyResultSetException(String message) {
        super(message);
    }
}
