// Stand-in for Realm Java (io.realm.internal.Row): a row handle; the in-memory store keeps objects, not rows.
package io.realm.internal;

public interface Row {
}
