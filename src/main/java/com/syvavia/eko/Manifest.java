/*
 * Holds this module's custom permission name as a string constant.
 */
package com.syvavia.eko;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.ekocustom.cppc.permission.C2D_MESSAGE";
  }
}
