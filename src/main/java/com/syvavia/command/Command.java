package com.syvavia.command;

import io.realm.RealmQuery;

/**
 * One step of a query built by a com.syvavia.realm getter, applied in call order.
 */
public interface Command {
    void execute(RealmQuery query);
}
