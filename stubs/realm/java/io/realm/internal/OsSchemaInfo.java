// Stand-in for Realm Java (io.realm.internal.OsSchemaInfo): Realm's native core can't run on this JVM.
package io.realm.internal;

public final class OsSchemaInfo {
}
