/*
 * Binding variable ids for data binding; _all, zero, means every variable.
 */
package com.dalnonor.touhaoxingzuo;

public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int handler = 2;

  public static final int viewmodel = 3;

  public static final int vm = 4;
}
