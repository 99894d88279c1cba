/*
 * Wires SupportFormFragment to TicketPresenter through a single PresenterFieldBinder placed in the
 * list from a(). The binder's b(Object) builds the presenter with the fragment's createPresenter,
 * and a(Object, g_2) casts it back to TicketPresenter and stores it in the presenter field.
 */
package com.redmadrobot.app.presentation.help;

import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.help2.TicketPresenter;
import java.util.ArrayList;
import java.util.List;

public class ScreenIndiaInjector extends j<SupportFormFragment> {

  @Override
  public List<com.a.a.a.a_2<SupportFormFragment>> a() {
    List<com.a.a.a.a_2<SupportFormFragment>> presenterBinders = new ArrayList<>(1);
    presenterBinders.add(new PresenterFieldBinder());
    return presenterBinders;
  }

  public class PresenterFieldBinder extends com.a.a.a.a_2 {
    @Override
    public void a(Object bindObject, g_2 presenter) {
      bind((SupportFormFragment) bindObject, presenter);
    }

    @Override
    public g_2 b(Object bindObject) {
      return providePresenter((SupportFormFragment) bindObject);
    }

    public PresenterFieldBinder() {
      // The "presenter" string names the field that bind assigns.
      super("presenter", null, TicketPresenter.class);
    }

    public void bind(SupportFormFragment bindObject, g_2 presenter) {
      bindObject.presenter = (TicketPresenter) presenter;
    }

    public g_2<?> providePresenter(SupportFormFragment bindObject) {
      return bindObject.createPresenter();
    }
  }
}
