// Stand-in for Realm Java (io.realm.BaseRealm): a Realm instance over one in-memory store.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import java.io.Closeable;
import java.util.List;

public abstract class BaseRealm implements Closeable {
    /** Tells a proxy under construction which Realm manages it (see the mediator's newInstance). */
    public static final ThreadLocal<RealmObjectContext> objectContext = ThreadLocal.withInitial(RealmObjectContext::new);

    final RealmConfiguration configuration;
    final Store store;
    final String path;
    private volatile boolean closed;

    BaseRealm(RealmConfiguration configuration, String path) {
        this.configuration = configuration;
        this.path = path;
        this.store = Store.of(path);
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    @Override
    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    public static final class RealmObjectContext {
        BaseRealm realm;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
        }

        public void clear() {
            realm = null;
        }
    }
}
