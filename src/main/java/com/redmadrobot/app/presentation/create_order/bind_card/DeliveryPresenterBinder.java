/*
 * Supplies FromListFragment2's one field binding, packed into a single-element list by a(). The
 * PresenterFieldBinding's a(Object, g_2) casts its arguments and stores an EditFromMapPresenter in
 * the fragment's presenter field. Its b(Object) returns the result of the fragment's
 * startPinAnimation().
 */
package com.redmadrobot.app.presentation.create_order.bind_card;

import com.a.a.a.a_2;
import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.create_order.factory.EditFromMapPresenter;

import java.util.ArrayList;
import java.util.List;

public class DeliveryPresenterBinder extends j<FromListFragment2> {

  @Override
  public List<a_2<FromListFragment2>> a() {
    List<a_2<FromListFragment2>> list = new ArrayList<a_2<FromListFragment2>>(1);
    list.add(new PresenterFieldBinding());
    return list;
  }

  public class PresenterFieldBinding extends a_2 {

    @Override public void a(Object target, g_2 presenter) {
      // A target that is not a FromListFragment2 fails here with ClassCastException.
      setPresenter((FromListFragment2) target, presenter);
    }

    @Override public g_2 b(Object target) {
      return getPresenter((FromListFragment2) target);
    }

    public PresenterFieldBinding() {
      super("presenter", null, EditFromMapPresenter.class);
    }

    public void setPresenter(FromListFragment2 target, g_2 presenter) {
      target.presenter = (EditFromMapPresenter) presenter;
    }

    public g_2<?> getPresenter(FromListFragment2 target) {
      return target.startPinAnimation();
    }
  }
}
