// Stand-in for Realm Java (io.realm.internal.OsObjectSchemaInfo): the schema name of one model class.
package io.realm.internal;

public final class OsObjectSchemaInfo {
    private final String className;

    public OsObjectSchemaInfo(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }
}
