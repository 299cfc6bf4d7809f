/*
 * First-row lookup over the filters of a MessageDB getter.
 */
package com.syvavia.realm;

import com.syvavia.Models.MessageDB;

public class MessageDBSingleGetter extends DBSingleGetter<MessageDB> {
    MessageDBSingleGetter(DBGetter<MessageDB, ?> getter) {
        super(getter);
    }
}
