/*
 * Declares a single presenter binding for OrderStatusFragment under the name "presenter", typed as
 * OrderStatusPresenter3.
 */
package com.redmadrobot.app.presentation.order_status.subscribe;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.order_status.actions.OrderStatusPresenter3;

import java.util.ArrayList;
import java.util.List;

public class OrderStatusPresenterFactory extends j<OrderStatusFragment> {
  @Override
  public List<a_2<OrderStatusFragment>> a() {
    // A capacity of 1 matches the single binding added.
    List<a_2<OrderStatusFragment>> bindings = new ArrayList<>(1);
    bindings.add(new OrderStatusBinding());
    return bindings;
  }

  public class OrderStatusBinding extends
      a_2<OrderStatusFragment> {
    public OrderStatusBinding() {
      super("presenter", null, OrderStatusPresenter3.class);
    }

    @Override
    public void a(OrderStatusFragment target,
        g_2 presenter) {
      // The cast throws ClassCastException if the supplied presenter is not an
      // OrderStatusPresenter3.
      target.presenter = (OrderStatusPresenter3) presenter;
    }

    @Override
    public g_2<?> b(OrderStatusFragment target) {
      // Creation is left to the fragment's own createPresenter(); this binding never builds a
      // presenter itself.
      return target.createPresenter();
    }
  }
}
