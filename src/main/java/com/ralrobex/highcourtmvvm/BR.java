/*
 * Integer ids for the binding variables plantation and viewModel, with 0 reserved for _all.
 */
package com.ralrobex.highcourtmvvm;

public class BR {
  public static final int _all = 0;

  public static final int plantation = 1;

  public static final int viewModel = 2;
}
