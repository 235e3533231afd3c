/*
 * Holds the app's custom permission names as string constants in a nested permission class, so
 * code refers to them by field.
 */
package com.ixlanex.brainmusic;

public final class Manifest {
  /** Permission definitions */
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "com.ixlanex.brainmusic.permission.MIPUSH_RECEIVE";
    public static final String receiver = "com.ixlanex.brainmusic.permission.receiver";
    public static final String C2D_MESSAGE = "com.ixlanex.brainmusic.permission.C2D_MESSAGE";
    public static final String MESSAGE = "com.ixlanex.brainmusic.push.permission.MESSAGE";
  }
}
