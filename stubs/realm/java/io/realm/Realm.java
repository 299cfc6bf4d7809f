// Stand-in for Realm Java (io.realm.Realm): Realm's native core can't run on this JVM, so a Realm
// works on an in-memory store shared by every instance of the same configuration name.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;
import io.realm.internal.RealmObjectProxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands out one reference-counted instance per thread and store path, as Realm does, but where and
 * beginTransaction don't check that the instance is still open or that the call comes from its own
 * thread, while Realm throws IllegalStateException in both cases; asynchronous transactions also
 * run later on the main looper thread instead of on a background thread.
 */
public class Realm extends BaseRealm {
    private static final ThreadLocal<Map<String, Realm>> OPEN = ThreadLocal.withInitial(HashMap::new);
    private static RealmConfiguration defaultConfiguration;
    private static String directory = "";

    private final RealmSchema schema = new RealmSchema();
    private boolean inTransaction;
    private int references;

    private Realm(RealmConfiguration configuration, String path) {
        super(configuration, path);
    }

    /** Realm keeps its files in the app's files folder: a new app (as each Robolectric test has) starts empty. */
    public static synchronized void init(Context context) {
        directory = context.getFilesDir().getPath();
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    private static synchronized String path(RealmConfiguration configuration) {
        return directory + "/" + configuration.getRealmFileName();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    /** As in Realm, a thread gets the same open instance again; it closes when each getInstance was closed. */
    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return instance(configuration, path(configuration));
    }

    private static Realm instance(RealmConfiguration configuration, String path) {
        Realm realm = OPEN.get().get(path);
        if (realm == null) {
            realm = new Realm(configuration, path);
            OPEN.get().put(path, realm);
        }
        realm.references++;
        return realm;
    }

    @Override
    public void close() {
        // There is no thread check here, whereas Realm throws IllegalStateException when close is
        // called on a thread other than the one that opened the instance.
        if (!isClosed() && --references == 0) {
            if (inTransaction) {
                cancelTransaction();
            }
            OPEN.get().remove(path);
            super.close();
        }
    }

    public RealmSchema getSchema() {
        return schema;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz, () -> store.snapshot(clazz));
    }

    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        store.lock.lock();
        inTransaction = true;
    }

    public void commitTransaction() {
        endTransaction();
        store.changed();
    }

    public void cancelTransaction() {
        endTransaction();
    }

    private void endTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changes cannot be committed or cancelled outside a write transaction");
        }
        inTransaction = false;
        store.version++;
        store.lock.unlock();
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
        if (isInTransaction()) {
            commitTransaction();
        }
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction) {
        return executeTransactionAsync(transaction, null, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        return executeTransactionAsync(transaction, onSuccess, null);
    }

    /**
     * Runs the transaction on its own Realm once the caller has returned (posted to the main looper),
     * then OnSuccess, or OnError with what it threw; the caller may close its Realm meanwhile.
     */
    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
            Transaction.OnError onError) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        boolean[] cancelled = new boolean[1];
        // Both the transaction and its callbacks run on the main looper thread here, whereas Realm
        // runs the transaction on a background thread and delivers the callbacks on the calling
        // thread's looper.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cancelled[0]) {
                return;
            }
            Throwable error = null;
            Realm realm = instance(configuration, path);
            try {
                realm.executeTransaction(transaction);
            } catch (Throwable e) {
                error = e;
            } finally {
                realm.close();
            }
            if (error == null) {
                if (onSuccess != null) {
                    onSuccess.onSuccess();
                }
            } else if (onError != null) {
                onError.onError(error);
            } else {
                throw new RealmException("Async transaction failed", error);
            }
        });
        return new RealmAsyncTask() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }

            @Override
            public boolean isCancelled() {
                return cancelled[0];
            }
        };
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return copy(object, false, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        return copy(objects, false);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return copy(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        return copy(objects, true);
    }

    private <E extends RealmModel> E copy(E object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return Proxies.mediator().copyOrUpdate(this, object, update, cache, Collections.emptySet());
    }

    private <E extends RealmModel> List<E> copy(Iterable<E> objects, boolean update) {
        Map<RealmModel, RealmObjectProxy> cache = new IdentityHashMap<>();
        List<E> out = new ArrayList<>();
        for (E object : objects) {
            out.add(copy(object, update, cache));
        }
        return out;
    }

    public void insert(RealmModel object) {
        if (object == null) {
            throw new IllegalArgumentException("Null object cannot be inserted into Realm.");
        }
        Proxies.mediator().insert(this, object, new HashMap<>());
    }

    public void insert(Collection<? extends RealmModel> objects) {
        Proxies.mediator().insert(this, objects);
    }

    public void insertOrUpdate(RealmModel object) {
        if (object == null) {
            throw new IllegalArgumentException("Null object cannot be inserted into Realm.");
        }
        Proxies.mediator().insertOrUpdate(this, object, new HashMap<>());
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        Proxies.mediator().insertOrUpdate(this, objects);
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        return copyFromRealm(object, Integer.MAX_VALUE);
    }

    public <E extends RealmModel> E copyFromRealm(E object, int maxDepth) {
        return detach(object, maxDepth, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache = new IdentityHashMap<>();
        List<E> out = new ArrayList<>();
        for (E object : objects) {
            out.add(detach(object, Integer.MAX_VALUE, cache));
        }
        return out;
    }

    private <E extends RealmModel> E detach(E object, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (!RealmObject.isManaged(object) || !RealmObject.isValid(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return Proxies.mediator().createDetachedCopy(object, maxDepth, cache);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        if (ModelInfo.of(clazz).pk != null) {
            throw new RealmException("'" + clazz.getSimpleName() + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        return Proxies.newManaged(this, clazz, null);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        ModelInfo mi = ModelInfo.of(clazz);
        if (mi.pk == null) {
            throw new RealmException("'" + clazz.getSimpleName() + "' has no primary key defined");
        }
        Object key = Proxies.scalar(mi.pk.getType(), primaryKeyValue);
        if (store.byKey(clazz, key) != null) {
            throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key);
        }
        return Proxies.newManaged(this, clazz, key);
    }

    public <E extends RealmModel> E createOrUpdateObjectFromJson(Class<E> clazz, JSONObject json) {
        try {
            return Proxies.mediator().createOrUpdateUsingJsonObject(clazz, this, json, true);
        } catch (JSONException e) {
            throw new RealmException("Could not map JSON", e);
        }
    }

    public <E extends RealmModel> void createOrUpdateAllFromJson(Class<E> clazz, JSONArray json) {
        try {
            for (int i = 0; i < json.length(); i++) {
                Proxies.mediator().createOrUpdateUsingJsonObject(clazz, this, json.getJSONObject(i), true);
            }
        } catch (JSONException e) {
            throw new RealmException("Could not map JSON", e);
        }
    }

    public void delete(Class<? extends RealmModel> clazz) {
        store.remove(store.snapshot(clazz));
    }

    public void addChangeListener(RealmChangeListener<Realm> listener) {
        new Store.Watch(store, this, listener, this);
    }

    public void removeChangeListener(RealmChangeListener<Realm> listener) {
        Store.Watch.remove(store, this, listener);
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
