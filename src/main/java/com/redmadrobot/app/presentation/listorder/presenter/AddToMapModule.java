/*
 * Each call to a builds and returns a new AddressViewState, and no instance is kept between calls.
 */
package com.redmadrobot.app.presentation.listorder.presenter;

import com.a.a.b.a_2;
import com.app.registry.i;
import com.app.registry.m;
import com.redmadrobot.app.presentation.search2.AddressViewState;

public class AddToMapModule extends m {
  @Override
  public a_2<? extends i> a() {
    return new AddressViewState();
  }
}
