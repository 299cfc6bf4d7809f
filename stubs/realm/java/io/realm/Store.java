// Stand-in for Realm Java: the in-memory content of one Realm file. Managed objects are the stored
// proxy instances themselves; one lock serialises write transactions and queries.
package io.realm;

import android.os.Handler;
import android.os.Looper;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

final class Store {
    private static final Map<String, Store> STORES = new HashMap<>();

    final ReentrantLock lock = new ReentrantLock();
    final List<Watch> watches = new CopyOnWriteArrayList<>();
    private final Map<Class<?>, List<RealmModel>> tables = new HashMap<>();
    private final Map<Class<?>, Map<Object, RealmModel>> keys = new HashMap<>();
    /** Bumped by every write, so live results know when to run their query again. */
    volatile long version;

    static synchronized Store of(String path) {
        return STORES.computeIfAbsent(path, n -> new Store());
    }

    private List<RealmModel> table(Class<?> c) {
        return tables.computeIfAbsent(c, k -> new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    <E> List<E> snapshot(Class<E> c) {
        lock.lock();
        try {
            return new ArrayList<>((List<E>) table(c));
        } finally {
            lock.unlock();
        }
    }

    RealmModel byKey(Class<?> c, Object key) {
        lock.lock();
        try {
            Map<Object, RealmModel> m = keys.get(c);
            return m == null ? null : m.get(key);
        } finally {
            lock.unlock();
        }
    }

    void add(ModelInfo mi, RealmModel o) {
        lock.lock();
        try {
            table(mi.clazz).add(o);
            if (mi.pk != null) {
                keys.computeIfAbsent(mi.clazz, k -> new HashMap<>()).put(ModelInfo.get(o, mi.pk), o);
            }
            version++;
        } finally {
            lock.unlock();
        }
    }

    /** Deletes the objects; links to them become null and lists drop them, as in Realm. */
    void remove(Collection<?> objects) {
        lock.lock();
        try {
            Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
            for (Object o : objects) {
                if (o instanceof RealmObject && ((RealmObject) o).realm != null && ((RealmObject) o).realm.store == this
                        && !((RealmObject) o).deleted) {
                    gone.add(o);
                }
            }
            if (gone.isEmpty()) {
                return;
            }
            for (Object o : gone) {
                ((RealmObject) o).deleted = true;
                ModelInfo mi = ModelInfo.of(o);
                if (mi.pk != null) {
                    keys.get(mi.clazz).remove(ModelInfo.get(o, mi.pk));
                }
            }
            for (List<RealmModel> t : tables.values()) {
                t.removeIf(gone::contains);
                for (RealmModel o : t) {
                    for (Field f : ModelInfo.of(o).links) {
                        Object v = ModelInfo.get(o, f);
                        if (v instanceof RealmList) {
                            ((RealmList<?>) v).items.removeIf(gone::contains);
                        } else if (gone.contains(v)) {
                            ModelInfo.set(o, f, null);
                        }
                    }
                }
            }
            version++;
        } finally {
            lock.unlock();
        }
    }

    /** After a commit: every listener checks, on its own looper, whether what it watches changed. */
    void changed() {
        for (Watch w : watches) {
            w.handler.post(w);
        }
    }

    /** A value that is equal before and after a commit only if the watched data did not change. */
    static Object fingerprint(Object v, int depth) {
        if (v instanceof RealmModel) {
            List<Object> l = new ArrayList<>();
            l.add(new Same(v));
            if (RealmObject.isValid((RealmModel) v) && depth > 0) {
                for (Field f : ModelInfo.of(v).fields) {
                    l.add(fingerprint(ModelInfo.get(v, f), depth - 1));
                }
            }
            return l;
        }
        if (v instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object e : (List<?>) v) {
                l.add(fingerprint(e, depth));
            }
            return l;
        }
        if (v instanceof byte[]) {
            return ByteBuffer.wrap(((byte[]) v).clone());
        }
        return v instanceof Date ? ((Date) v).getTime() : v;
    }

    private static final class Same {
        final Object o;

        Same(Object o) {
            this.o = o;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Same && ((Same) other).o == o;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(o);
        }
    }

    /** A change listener on a Realm, RealmResults or RealmObject, called on the looper it was added on. */
    static final class Watch implements Runnable {
        final Handler handler;
        private final Store store;
        private final Object target;
        private final RealmChangeListener<?> listener;
        private final Realm owner;
        private Object last;

        Watch(Store store, Object target, RealmChangeListener<?> listener, Realm owner) {
            Looper looper = Looper.myLooper();
            // On a thread with no Looper, the listener falls back to the main looper in this stub,
            // unlike Realm, which throws IllegalStateException when a change listener is added on
            // such a thread.
            this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
            this.store = store;
            this.target = target;
            this.listener = listener;
            this.owner = owner;
            this.last = snapshot();
            store.watches.add(this);
        }

        private Object value() {
            return target instanceof RealmObject ? ((RealmObject) target).resolve() : target;
        }

        private Object snapshot() {
            if (target instanceof Realm) {
                return null;
            }
            store.lock.lock();
            try {
                return fingerprint(value(), 2);
            } finally {
                store.lock.unlock();
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void run() {
            if (!store.watches.contains(this) || owner != null && owner.isClosed()) {
                return;
            }
            Object now = snapshot();
            if (target instanceof Realm || !Objects.equals(now, last)) {
                last = now;
                ((RealmChangeListener<Object>) listener).onChange(value());
            }
        }

        void remove() {
            store.watches.remove(this);
        }

        static void remove(Store store, Object target, RealmChangeListener<?> listener) {
            store.watches.removeIf(w -> w.target == target && w.listener == listener);
        }
    }
}
