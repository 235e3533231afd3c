package com.gallarex.community;

/**
 * The module's binding ids, written from their callers (the binding classes and PostArticleBean).
 * bean keeps the number that com.gallarex.core.BR gives it, so core's generic code and this
 * module's bindings agree on it.
 */
public class BR {
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int authorBean = 2;

  public static final int bean1 = 3;

  public static final int bean2 = 4;

  public static final int bean3 = 5;

  public static final int business = 6;

  public static final int coMediaItem = 7;

  public static final int content = 8;

  public static final int current = 9;

  public static final int extraBean = 10;

  public static final int extraInfo = 11;

  public static final int heartBean = 12;

  public static final int index = 13;

  public static final int leftBean = 14;

  public static final int medalBean = 15;

  public static final int medalBusiness = 16;

  public static final int model = 17;

  public static final int posts = 18;

  public static final int rightBean = 19;

  public static final int titleBean = 20;

  public static final int topic_id = 21;

  public static final int topic_title = 22;

  public static final int viewmodel = 23;

  public static final int bianjijingxuanBean = 24;

  public static final int moreBean = 25;
}
