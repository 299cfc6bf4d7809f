/*
 * First-row lookup over ComponentDB filters, with edit() for updates.
 */
package com.syvavia.realm;

import com.syvavia.card.data.realm.ComponentDB;

public class ComponentDBSingleGetter extends DBSingleGetter<ComponentDB> {
    ComponentDBSingleGetter(DBGetter<ComponentDB, ?> getter) {
        super(getter);
    }

    /**
     * The setter updates every row the filters match, not only the first.
     */
    public ComponentDBSetter edit() {
        return ComponentDBSetter.with(getter.commands);
    }
}
