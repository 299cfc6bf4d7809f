/*
 * Runs caller-supplied work inside a Realm write transaction, either on the calling thread or
 * queued to Realm's background thread, and supplies RxJava predicates that drop unloaded, closed
 * or null Realm values from a stream. Each transaction method opens its own Realm instance for the
 * configuration and closes it before it returns, so the Realm handed to a transaction must not be
 * kept after execute returns.
 */
package com.syvavia.eko.Utils;

import io.reactivex.functions.Predicate;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.RealmResults;

import timber.log.Timber;

/**
 * Transactions on a fresh Realm of the given configuration. A failing transaction is cancelled and
 * logged, not thrown. The async form runs after the caller has returned.
 */
public class RealmUtil {

    /**
     * The unit of work for both helpers; execute may throw any checked exception, which the
     * helpers catch and log instead of passing on.
     */
    public interface BetterTransaction {
        void execute(Realm realm) throws Exception;
    }

    /**
     * Runs on the calling thread and commits before it returns; after a failure it returns
     * normally, so the caller gets no signal that the writes were dropped.
     */
    public static void executeTransaction(RealmConfiguration config, BetterTransaction transaction) {
        Realm realm = Realm.getInstance(config);
        // Set only after beginTransaction succeeds, so that a failure in beginTransaction itself
        // skips the cancel step.
        boolean began = false;
        try {
            realm.beginTransaction();
            began = true;
            transaction.execute(realm);
            realm.commitTransaction();
        } catch (Exception e) {
            // Rolls back the writes made so far only while the transaction this method began is
            // still open.
            if (began && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            Timber.e(e);
        } finally {
            // Runs on every path, including a failed commit, so the instance opened above is never
            // left open.
            realm.close();
        }
    }

    /**
     * Queues the work and returns without waiting; the success callback is null and failures go to
     * Timber::e.
     */
    public static void executeTransactionAsync(RealmConfiguration config, BetterTransaction transaction) {
        Realm realm = Realm.getInstance(config);
        try {
            // Checked exceptions are wrapped in a RuntimeException because the lambda cannot throw
            // them; the failure is logged here and then handed on to the error callback.
            realm.executeTransactionAsync(r -> {
                try {
                    transaction.execute(r);
                } catch (Exception e) {
                    Timber.e(e);
                    throw new RuntimeException(e);
                }
            }, null, Timber::e);
        } finally {
            // Closes this thread's instance even if queuing the transaction throws.
            realm.close();
        }
    }

    /**
     * Passes results only after their query has finished loading and while their Realm is still
     * open.
     */
    public static <T> Predicate<RealmResults<T>> filterValidRealmResults() {
        return results -> results.isLoaded() && results.isValid();
    }

    public static <T> Predicate<T> filterValidRealmObject() {
        // Only RealmObject instances are checked for validity; any other non-null value passes
        // unchanged.
        return object -> object != null && (!(object instanceof RealmObject) || ((RealmObject) object).isValid());
    }

    /**
     * Unlike filterValidRealmObject, this passes a non-null Realm object even after it has been
     * deleted or its Realm closed.
     */
    public static <T> Predicate<T> filterNotNullRealmObject() {
        return object -> object != null;
    }
}
