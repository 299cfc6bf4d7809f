package com.syvavia.eko.Utils;

import java.lang.reflect.Field;

public final class Reflection {

  private Reflection() {
  }

  /** The value of a field declared by declaringClass, read even when it is private. */
  public static Object getField(String fieldName, Object target, Class<?> declaringClass) throws NoSuchFieldException, IllegalAccessException {
    Field field = declaringClass.getDeclaredField(fieldName);
    field.setAccessible(true);
    return field.get(target);
  }
}
