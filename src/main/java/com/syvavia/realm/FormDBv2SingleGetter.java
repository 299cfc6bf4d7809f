/*
 * First-row lookup over the filters of a FormDBv2 getter.
 */
package com.syvavia.realm;

import com.syvavia.Models.FormDBv2;

public class FormDBv2SingleGetter extends DBSingleGetter<FormDBv2> {
    FormDBv2SingleGetter(DBGetter<FormDBv2, ?> getter) {
        super(getter);
    }
}
