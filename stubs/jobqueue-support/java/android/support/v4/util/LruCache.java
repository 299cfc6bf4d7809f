// Stand-in for the support library's android.support.v4.util.LruCache, the one support class the
// served android-priority-jobqueue 2.0.1 uses at run time (its SQLite queue's query cache); the app
// is on AndroidX, so the platform cache does the work.
package android.support.v4.util;

public class LruCache<K, V> extends android.util.LruCache<K, V> {
    public LruCache(int maxSize) {
        super(maxSize);
    }
}
