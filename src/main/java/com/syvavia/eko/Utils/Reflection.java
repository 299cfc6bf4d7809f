package com.syvavia.eko.Utils;

import java.lang.reflect.Field;

/**
 * Reads fields a class keeps to itself.
 */
public final class Reflection {

    private Reflection() {
    }

    public static Object getField(String fieldName, Object target, Class<?> declaringClass) throws Exception {
        Field field = declaringClass.getDeclaredField(fieldName);
        field.setAccessible(true);
        return field.get(target);
    }
}
