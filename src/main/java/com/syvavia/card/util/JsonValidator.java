/*
 * True only when a non-null string parses into a non-null object of the class; any exception gives
 * false.
 */
package com.syvavia.card.util;

import com.syvavia.common.json.EkoGsonProvider;

public class JsonValidator {

    public static boolean isJSONValid(String json, Class<?> clazz) {
        try {
            return json != null && EkoGsonProvider.get().fromJson(json, clazz) != null;
        } catch (Exception e) {
            return false;
        }
    }
}
