/*
 * Binds HelpAppProblemFragment's presenter field to a HelpAppProblemPresenter. a() returns a
 * one-entry list with a PresenterFieldBinder. Its b(Object) calls the fragment's
 * getPresenterFromProvider, which returns presenterProvider.get(), and its a(Object, g_2) casts
 * the presenter and assigns it.
 */
package com.redmadrobot.app.presentation.help;

import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.help2.HelpAppProblemPresenter;
import com.redmadrobot.app.presentation.help.view.HelpAppProblemFragment;
import java.util.ArrayList;
import java.util.List;

public class ScreenHotelInjector extends j<HelpAppProblemFragment> {

  @Override
  public List<com.a.a.a.a_2<HelpAppProblemFragment>> a() {
    List<com.a.a.a.a_2<HelpAppProblemFragment>> presenterBinders = new ArrayList<>(1);
    presenterBinders.add(new PresenterFieldBinder());
    return presenterBinders;
  }

  public class PresenterFieldBinder extends com.a.a.a.a_2 {
    @Override
    public void a(Object bindObject, g_2 presenter) {
      bind((HelpAppProblemFragment) bindObject, presenter);
    }

    @Override
    public g_2 b(Object bindObject) {
      return providePresenter((HelpAppProblemFragment) bindObject);
    }

    public PresenterFieldBinder() {
      super("presenter", null, HelpAppProblemPresenter.class);
    }

    public void bind(HelpAppProblemFragment bindObject, g_2 presenter) {
      // Until this runs the fragment's lateinit presenter is unset, so requirePresenter throws
      // UninitializedPropertyAccessException.
      bindObject.presenter = (HelpAppProblemPresenter) presenter;
    }

    public g_2<?> providePresenter(HelpAppProblemFragment bindObject) {
      return bindObject.getPresenterFromProvider();
    }
  }
}
