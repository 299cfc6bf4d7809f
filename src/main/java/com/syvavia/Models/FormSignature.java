/*
 * Realm record wrapping one signature string value, with no key.
 */
package com.syvavia.Models;

import io.realm.RealmObject;

public class FormSignature extends RealmObject {
    private String value;
}
