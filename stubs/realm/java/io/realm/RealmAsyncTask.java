// Stand-in for Realm Java (io.realm.RealmAsyncTask): a queued asynchronous transaction.
package io.realm;

public interface RealmAsyncTask {
    void cancel();

    boolean isCancelled();
}
