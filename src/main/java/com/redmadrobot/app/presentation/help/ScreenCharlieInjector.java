/*
 * Links SupportErrorFragment to a HelpTextPresenter through one PresenterFieldBinder, the only
 * entry in the list a() returns. b(Object) gets the presenter by calling the fragment's
 * getPresenterFromProvider, and a(Object, g_2) casts it and stores it in the fragment's presenter
 * field.
 */
package com.redmadrobot.app.presentation.help;

import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.help2.HelpTextPresenter;
import java.util.ArrayList;
import java.util.List;

public class ScreenCharlieInjector extends j<SupportErrorFragment> {

  @Override
  public List<com.a.a.a.a_2<SupportErrorFragment>> a() {
    List<com.a.a.a.a_2<SupportErrorFragment>> presenterBinders = new ArrayList<>(1);
    presenterBinders.add(new PresenterFieldBinder());
    return presenterBinders;
  }

  public class PresenterFieldBinder extends com.a.a.a.a_2 {
    @Override
    public void a(Object bindObject, g_2 presenter) {
      bind((SupportErrorFragment) bindObject, presenter);
    }

    @Override
    public g_2 b(Object bindObject) {
      return providePresenter((SupportErrorFragment) bindObject);
    }

    public PresenterFieldBinder() {
      // The string "presenter" is the same field name that bind assigns.
      super("presenter", null, HelpTextPresenter.class);
    }

    public void bind(SupportErrorFragment bindObject, g_2 presenter) {
      bindObject.presenter = (HelpTextPresenter) presenter;
    }

    public g_2<?> providePresenter(SupportErrorFragment bindObject) {
      return bindObject.getPresenterFromProvider();
    }
  }
}
