/*
 * Stores an OrderStatusPresenter3 provider directly in the fragment's field without calling it, so
 * no presenter is built here.
 */
package com.redmadrobot.app.presentation.order_status.subscribe;

import com.redmadrobot.app.presentation.order_status.actions.OrderStatusPresenter3;
import javax.a.a_2;

public final class PresenterProviderInjector {
  public static void injectPresenter(OrderStatusFragment instance,
      a_2<OrderStatusPresenter3> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
