/*
 * Subclass of m whose a() override returns a newly constructed OrderViewBroadcaster each time it
 * is called.
 */
package com.redmadrobot.app.presentation.confirmorder.presenter;

import com.app.registry.i;
import com.app.registry.m;
import com.a.a.b.a_2;
import com.redmadrobot.app.presentation.confirmorder.contract.OrderViewBroadcaster;

public class ComponentProvider extends m {
  @Override public a_2<? extends i> a() {
    return new OrderViewBroadcaster();
  }
}
