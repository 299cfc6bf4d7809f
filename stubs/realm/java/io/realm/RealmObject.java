// Stand-in for Realm Java (io.realm.RealmObject): a managed object is a generated proxy instance
// held by the in-memory store; its fields are the stored values.
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import java.util.Collections;

public abstract class RealmObject implements RealmModel {
    transient Realm realm;
    transient boolean deleted;
    /** Set on what findFirstAsync returns when nothing matched yet: the query it stands for. */
    transient RealmResults<?> pending;

    public RealmObject() {
        if (this instanceof RealmObjectProxy) {
            realm = (Realm) BaseRealm.objectContext.get().realm;
        }
    }

    /** The object this stands for: itself, or for a pending findFirstAsync the first match. */
    RealmObject resolve() {
        return pending == null || pending.isEmpty() ? this : (RealmObject) pending.get(0);
    }

    public final boolean isValid() {
        return isValid(this);
    }

    public static boolean isValid(RealmModel object) {
        return !(object instanceof RealmObject) || !((RealmObject) object).deleted;
    }

    public boolean isManaged() {
        return isManaged(this);
    }

    public static boolean isManaged(RealmModel object) {
        return object instanceof RealmObjectProxy;
    }

    public final boolean isLoaded() {
        return true;
    }

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public static void deleteFromRealm(RealmModel object) {
        if (!isManaged(object)) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        ((RealmObject) object).realm.store.remove(Collections.singletonList(object));
    }

    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        if (!isManaged()) {
            throw new IllegalArgumentException("Listeners can only be added to managed objects.");
        }
        new Store.Watch(realm.store, this, listener, realm);
    }

    public final <E extends RealmModel> void removeChangeListener(RealmChangeListener<E> listener) {
        if (realm != null) {
            Store.Watch.remove(realm.store, this, listener);
        }
    }

    /** Emits the object at once and again after each commit that changed it (deletion included). */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> Flowable<E> asFlowable() {
        if (!isManaged()) {
            return Flowable.just((E) this);
        }
        return Flowable.create(emitter -> {
            Store.Watch watch = new Store.Watch(realm.store, this, o -> emitter.onNext((E) o), null);
            emitter.setCancellable(watch::remove);
            emitter.onNext((E) resolve());
        }, BackpressureStrategy.LATEST);
    }
}
