/*
 * Holds two fixed int ids: _all is 0, bean is 1.
 */
package com.gallarex.core;

public class BR {
  public static final int _all = 0;

  public static final int bean = 1;
}
