/*
 * Integer ids for binding variables, from 0 to 11, passed to setVariable and
 * notifyPropertyChanged. ActivityAccountBindingImpl uses page (8).
 */
package com.ralveza.bspt;

/**
 * Binding variable ids, as listed in DataBinderMapperImpl.InnerBrLookup.
 */
public class BR {
  /**
   * _all signals that every property of an observable changed at once.
   */
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int countDown = 2;

  public static final int loadMoreState = 3;

  public static final int onClickBack = 4;

  public static final int onClickClose = 5;

  public static final int onClickJump = 6;

  public static final int onClickPay = 7;

  public static final int page = 8;

  public static final int url = 9;

  public static final int viewModel = 10;

  public static final int vm = 11;
}
