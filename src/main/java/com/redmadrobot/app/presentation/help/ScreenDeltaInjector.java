/*
 * Supplies HelpFragment's OrderHelpPresenter through a single PresenterFieldBinder, which a()
 * returns in a one-element list. The binder's b(Object) asks the fragment's createPresenter for
 * the instance, and its a(Object, g_2) writes the given one into the fragment's presenter field.
 */
package com.redmadrobot.app.presentation.help;

import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.help2.OrderHelpPresenter;
import java.util.ArrayList;
import java.util.List;

public class ScreenDeltaInjector extends j<HelpFragment> {

  @Override
  public List<com.a.a.a.a_2<HelpFragment>> a() {
    List<com.a.a.a.a_2<HelpFragment>> presenterBinders = new ArrayList<>(1);
    presenterBinders.add(new PresenterFieldBinder());
    return presenterBinders;
  }

  public class PresenterFieldBinder extends com.a.a.a.a_2 {
    @Override
    public void a(Object bindObject, g_2 presenter) {
      // A bindObject that is not a HelpFragment throws ClassCastException at this cast.
      bind((HelpFragment) bindObject, presenter);
    }

    @Override
    public g_2 b(Object bindObject) {
      return providePresenter((HelpFragment) bindObject);
    }

    public PresenterFieldBinder() {
      super("presenter", null, OrderHelpPresenter.class);
    }

    public void bind(HelpFragment bindObject, g_2 presenter) {
      bindObject.presenter = (OrderHelpPresenter) presenter;
    }

    public g_2<?> providePresenter(HelpFragment bindObject) {
      return bindObject.createPresenter();
    }
  }
}
