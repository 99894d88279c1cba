/*
 * Binds SupportAboutFragment's presenter field to a HelpContactsPresenter. a() hands back a list
 * with a single PresenterFieldBinder. Its b(Object) casts the object to SupportAboutFragment and
 * gets the presenter from getPresenterFromProvider, which returns presenterProvider.get(). Its
 * a(Object, g_2) casts both arguments and writes the presenter field.
 */
package com.redmadrobot.app.presentation.help;

import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.help2.HelpContactsPresenter;
import com.redmadrobot.app.presentation.help.view.SupportAboutFragment;
import java.util.ArrayList;
import java.util.List;

public class ScreenBravoInjector extends j<SupportAboutFragment> {

  @Override
  public List<com.a.a.a.a_2<SupportAboutFragment>> a() {
    List<com.a.a.a.a_2<SupportAboutFragment>> presenterBinders = new ArrayList<>(1);
    presenterBinders.add(new PresenterFieldBinder());
    return presenterBinders;
  }

  public class PresenterFieldBinder extends com.a.a.a.a_2 {
    @Override
    public void a(Object bindObject, g_2 presenter) {
      bind((SupportAboutFragment) bindObject, presenter);
    }

    @Override
    public g_2 b(Object bindObject) {
      return providePresenter((SupportAboutFragment) bindObject);
    }

    public PresenterFieldBinder() {
      super("presenter", null, HelpContactsPresenter.class);
    }

    public void bind(SupportAboutFragment bindObject, g_2 presenter) {
      // Passing anything other than a HelpContactsPresenter throws ClassCastException here.
      bindObject.presenter = (HelpContactsPresenter) presenter;
    }

    public g_2<?> providePresenter(SupportAboutFragment bindObject) {
      return bindObject.getPresenterFromProvider();
    }
  }
}
