/*
 * Connects HelpHistoryFragment to HelpHistoryPresenter. a() returns one PresenterFieldBinder in a
 * list sized for one. In b(Object) the binder creates the presenter through the fragment's
 * createPresenter. In a(Object, g_2) it casts a presenter and assigns it to the fragment's
 * presenter field.
 */
package com.redmadrobot.app.presentation.help;

import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.help2.HelpHistoryPresenter;
import java.util.ArrayList;
import java.util.List;

public class ScreenEchoInjector extends j<HelpHistoryFragment> {

  @Override
  public List<com.a.a.a.a_2<HelpHistoryFragment>> a() {
    List<com.a.a.a.a_2<HelpHistoryFragment>> presenterBinders = new ArrayList<>(1);
    presenterBinders.add(new PresenterFieldBinder());
    return presenterBinders;
  }

  public class PresenterFieldBinder extends com.a.a.a.a_2 {
    @Override
    public void a(Object bindObject, g_2 presenter) {
      bind((HelpHistoryFragment) bindObject, presenter);
    }

    @Override
    public g_2 b(Object bindObject) {
      return providePresenter((HelpHistoryFragment) bindObject);
    }

    public PresenterFieldBinder() {
      super("presenter", null, HelpHistoryPresenter.class);
    }

    public void bind(HelpHistoryFragment bindObject, g_2 presenter) {
      // The cast rejects any presenter that is not a HelpHistoryPresenter with ClassCastException.
      bindObject.presenter = (HelpHistoryPresenter) presenter;
    }

    public g_2<?> providePresenter(HelpHistoryFragment bindObject) {
      return bindObject.createPresenter();
    }
  }
}
