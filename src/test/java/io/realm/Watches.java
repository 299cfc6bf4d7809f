package io.realm;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Test helper: drops the change listeners of every Realm store once a test is over, so that a write a thread of that
 * test makes later posts nothing to the main looper while the next test is being set up.
 */
public final class Watches {

    @SuppressWarnings("unchecked")
    public static void clear() {
        try {
            Field stores = Store.class.getDeclaredField("STORES");
            stores.setAccessible(true);
            synchronized (Store.class) {
                for (Store store : ((Map<String, Store>) stores.get(null)).values()) {
                    store.watches.clear();
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
