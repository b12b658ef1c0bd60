/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package com.lantatec.blue;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.lantatec.blue.permission.C2D_MESSAGE";
  }
}
