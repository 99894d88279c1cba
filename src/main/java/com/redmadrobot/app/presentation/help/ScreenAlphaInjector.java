/*
 * Registers how SupportOrdersFragment's presenter field gets its OrderSelectionPresenter. a()
 * returns a one-element list holding a PresenterFieldBinder. That binder's b(Object) builds the
 * presenter through the fragment's createPresenter, and its a(Object, g_2) casts the given
 * presenter and stores it in the fragment's presenter field.
 */
package com.redmadrobot.app.presentation.help;

import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.help2.OrderSelectionPresenter;
import java.util.ArrayList;
import java.util.List;

public class ScreenAlphaInjector extends j<SupportOrdersFragment> {

  @Override
  public List<com.a.a.a.a_2<SupportOrdersFragment>> a() {
    List<com.a.a.a.a_2<SupportOrdersFragment>> presenterBinders = new ArrayList<>(1);
    presenterBinders.add(new PresenterFieldBinder());
    return presenterBinders;
  }

  public class PresenterFieldBinder extends com.a.a.a.a_2 {
    @Override
    public void a(Object bindObject, g_2 presenter) {
      bind((SupportOrdersFragment) bindObject, presenter);
    }

    @Override
    public g_2 b(Object bindObject) {
      return providePresenter((SupportOrdersFragment) bindObject);
    }

    public PresenterFieldBinder() {
      super("presenter", null, OrderSelectionPresenter.class);
    }

    public void bind(SupportOrdersFragment bindObject, g_2 presenter) {
      // A presenter of any other class fails here with ClassCastException.
      bindObject.presenter = (OrderSelectionPresenter) presenter;
    }

    public g_2<?> providePresenter(SupportOrdersFragment bindObject) {
      return bindObject.createPresenter();
    }
  }
}
