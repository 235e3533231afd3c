package com.gallarex.search;

/**
 * The module's binding ids, written from their callers (the binding classes and the mapper's
 * InnerBrLookup). bean keeps the number that com.gallarex.core.BR gives it, so core's generic code
 * and this module's bindings agree on it.
 */
public class BR {
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int model = 2;
}
