/*
 * Associates SupportListFragment with OrderListPresenter. a() builds a list of capacity one and
 * puts one PresenterFieldBinder in it. On that binder, b(Object) returns the result of the
 * fragment's createPresenter, and a(Object, g_2) casts the presenter and writes it to the
 * fragment's presenter field.
 */
package com.redmadrobot.app.presentation.help;

import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.help2.OrderListPresenter;
import java.util.ArrayList;
import java.util.List;

public class ScreenJulietInjector extends j<SupportListFragment> {

  @Override
  public List<com.a.a.a.a_2<SupportListFragment>> a() {
    List<com.a.a.a.a_2<SupportListFragment>> presenterBinders = new ArrayList<>(1);
    presenterBinders.add(new PresenterFieldBinder());
    return presenterBinders;
  }

  public class PresenterFieldBinder extends com.a.a.a.a_2 {
    @Override
    public void a(Object bindObject, g_2 presenter) {
      bind((SupportListFragment) bindObject, presenter);
    }

    @Override
    public g_2 b(Object bindObject) {
      return providePresenter((SupportListFragment) bindObject);
    }

    public PresenterFieldBinder() {
      super("presenter", null, OrderListPresenter.class);
    }

    public void bind(SupportListFragment bindObject, g_2 presenter) {
      // Anything but an OrderListPresenter fails this cast with ClassCastException.
      bindObject.presenter = (OrderListPresenter) presenter;
    }

    public g_2<?> providePresenter(SupportListFragment bindObject) {
      return bindObject.createPresenter();
    }
  }
}
