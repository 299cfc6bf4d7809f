/*
 * First-row lookup over ThreadDB filters, with edit() for updating matches.
 */
package com.syvavia.realm;

import com.syvavia.Models.ThreadDB;

public class ThreadDBSingleGetter extends DBSingleGetter<ThreadDB> {
    ThreadDBSingleGetter(DBGetter<ThreadDB, ?> getter) {
        super(getter);
    }

    /**
     * The setter changes every row these filters match, not only the first.
     */
    public ThreadDBSetter edit() {
        return ThreadDBSetter.with(getter.commands);
    }
}
