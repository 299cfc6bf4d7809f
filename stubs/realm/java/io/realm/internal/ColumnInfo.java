// Stand-in for Realm Java (io.realm.internal.ColumnInfo): the in-memory store reads a model's fields by reflection, so
// a generated ColumnInfo only marks its model.
package io.realm.internal;

public abstract class ColumnInfo {
}
