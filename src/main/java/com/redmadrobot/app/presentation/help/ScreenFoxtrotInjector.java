/*
 * Attaches a HelpOrderProblemPresenter to HelpOrderProblemFragment. The list from a() holds only
 * one PresenterFieldBinder. Its b(Object) delegates to the fragment's getPresenterFromProvider,
 * and its a(Object, g_2) casts its second argument and assigns it to the presenter field.
 */
package com.redmadrobot.app.presentation.help;

import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.help2.HelpOrderProblemPresenter;
import java.util.ArrayList;
import java.util.List;

public class ScreenFoxtrotInjector extends j<HelpOrderProblemFragment> {

  @Override
  public List<com.a.a.a.a_2<HelpOrderProblemFragment>> a() {
    List<com.a.a.a.a_2<HelpOrderProblemFragment>> presenterBinders = new ArrayList<>(1);
    presenterBinders.add(new PresenterFieldBinder());
    return presenterBinders;
  }

  public class PresenterFieldBinder extends com.a.a.a.a_2 {
    @Override
    public void a(Object bindObject, g_2 presenter) {
      bind((HelpOrderProblemFragment) bindObject, presenter);
    }

    @Override
    public g_2 b(Object bindObject) {
      return providePresenter((HelpOrderProblemFragment) bindObject);
    }

    public PresenterFieldBinder() {
      // Passes the field name, null and HelpOrderProblemPresenter.class to the superclass; the
      // name matches the field that bind writes.
      super("presenter", null, HelpOrderProblemPresenter.class);
    }

    public void bind(HelpOrderProblemFragment bindObject, g_2 presenter) {
      bindObject.presenter = (HelpOrderProblemPresenter) presenter;
    }

    public g_2<?> providePresenter(HelpOrderProblemFragment bindObject) {
      return bindObject.getPresenterFromProvider();
    }
  }
}
