/*
 * Gives HelpResultFragment its HelpResultPresenter through one PresenterFieldBinder, which a()
 * returns as the list's single element. b(Object) casts the object and returns the result of
 * getPresenterFromProvider. a(Object, g_2) casts the presenter and places it in the fragment's
 * presenter field.
 */
package com.redmadrobot.app.presentation.help;

import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.help2.HelpResultPresenter;
import java.util.ArrayList;
import java.util.List;

public class ScreenGolfInjector extends j<HelpResultFragment> {

  @Override
  public List<com.a.a.a.a_2<HelpResultFragment>> a() {
    List<com.a.a.a.a_2<HelpResultFragment>> presenterBinders = new ArrayList<>(1);
    presenterBinders.add(new PresenterFieldBinder());
    return presenterBinders;
  }

  public class PresenterFieldBinder extends com.a.a.a.a_2 {
    @Override
    public void a(Object bindObject, g_2 presenter) {
      bind((HelpResultFragment) bindObject, presenter);
    }

    @Override
    public g_2 b(Object bindObject) {
      return providePresenter((HelpResultFragment) bindObject);
    }

    public PresenterFieldBinder() {
      super("presenter", null, HelpResultPresenter.class);
    }

    public void bind(HelpResultFragment bindObject, g_2 presenter) {
      // This cast throws ClassCastException for any presenter other than HelpResultPresenter.
      bindObject.presenter = (HelpResultPresenter) presenter;
    }

    public g_2<?> providePresenter(HelpResultFragment bindObject) {
      return bindObject.getPresenterFromProvider();
    }
  }
}
