/*
 * First-row lookup for GroupSettingsDB over a getter's filters, with no extra methods.
 */
package com.syvavia.realm;

import com.syvavia.Models.GroupSettingsDB;

public class GroupSettingsDBSingleGetter extends DBSingleGetter<GroupSettingsDB> {
    GroupSettingsDBSingleGetter(DBGetter<GroupSettingsDB, ?> getter) {
        super(getter);
    }
}
