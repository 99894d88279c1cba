/*
 * Module whose a() builds a new ContentViewDispatcher on every call, giving each caller its own
 * view state instance.
 */
package com.redmadrobot.app.presentation.externalpromo.presenter;

import com.app.registry.i;
import com.app.registry.m;
import com.redmadrobot.app.presentation.favorites.list.ContentViewDispatcher;

// Supplies the view state for ExternalPromoPresenter.
public class OtherScreenModule extends m {

  @Override
  public com.a.a.b.a_2<? extends i> a() {
    return new ContentViewDispatcher();
  }
}
