// Stand-in for Realm Java (io.realm.RealmResults): live query results; the query runs again
// whenever the store changed (and on each access inside a write transaction).
package io.realm;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    final Realm realm;
    private final Class<E> clazz;
    private final Supplier<List<E>> source;
    private final Predicate<Object> filter;
    private final Comparator<Object> order;
    private List<E> rows;
    private long version;

    @SuppressWarnings("unchecked")
    RealmResults(Realm realm, Class<?> clazz, Supplier<? extends List<?>> source, Predicate<Object> filter, Comparator<Object> order) {
        this.realm = realm;
        this.clazz = (Class<E>) clazz;
        this.source = (Supplier<List<E>>) source;
        this.filter = filter;
        this.order = order;
    }

    private List<E> rows() {
        Store store = realm.store;
        store.lock.lock();
        try {
            if (rows == null || version != store.version || store.lock.getHoldCount() > 1) {
                List<E> out = new ArrayList<>();
                for (E e : source.get()) {
                    if (RealmObject.isValid((RealmModel) e) && filter.test(e)) {
                        out.add(e);
                    }
                }
                if (order != null) {
                    out.sort(order);
                }
                rows = out;
                version = store.version;
            }
            return rows;
        } finally {
            store.lock.unlock();
        }
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    /** Iterates over a snapshot, so deleting or changing rows while iterating skips none. */
    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    @Override
    public E first() {
        List<E> r = rows();
        if (r.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return r.get(0);
    }

    @Override
    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, clazz, () -> new ArrayList<>(rows()));
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[] {fieldName}, new Sort[] {sortOrder});
    }

    public RealmResults<E> sort(String[] fieldNames, Sort[] sortOrders) {
        Comparator<Object> c = RealmQuery.comparator(fieldNames, sortOrders);
        return new RealmResults<>(realm, clazz, source, filter, order == null ? c : c.thenComparing(order));
    }

    @Override
    public boolean deleteAllFromRealm() {
        List<E> r = new ArrayList<>(rows());
        realm.store.remove(r);
        return !r.isEmpty();
    }

    @Override
    public boolean isValid() {
        // Always true in this stub, even after the Realm is closed, unlike Realm, which then
        // returns false.
        return true;
    }

    @Override
    public boolean isManaged() {
        return true;
    }

    public boolean isLoaded() {
        // Always true in this stub, unlike Realm, where the results of an async query report false
        // until they have loaded.
        return true;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        new Store.Watch(realm.store, this, listener, realm);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        Store.Watch.remove(realm.store, this, listener);
    }

    /** Emits the results at once and again after each commit that changed them or their objects. */
    public Flowable<RealmResults<E>> asFlowable() {
        return Flowable.create(emitter -> {
            Store.Watch watch = new Store.Watch(realm.store, this, o -> emitter.onNext(this), null);
            emitter.setCancellable(watch::remove);
            emitter.onNext(this);
        }, BackpressureStrategy.LATEST);
    }
}
