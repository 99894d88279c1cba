/*
 * Lists one field binder for ConfirmOrderOptionsFragment. Its a method casts the object to the
 * fragment and the presenter to ConfirmOrderPresenter, then stores it in the fragment's presenter
 * field. Its b method returns whatever the fragment's providePresenter gives. The binder is built
 * with the field name "presenter" and the ConfirmOrderPresenter class.
 */
package com.redmadrobot.app.presentation.listorder.options.view;

import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.confirmorder.presenter.ConfirmOrderPresenter;
import com.redmadrobot.app.presentation.confirmorder.view.ConfirmOrderOptionsFragment;
import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderOptionsBinder extends j<ConfirmOrderOptionsFragment> {

  @Override
  public List<com.a.a.a.a_2<ConfirmOrderOptionsFragment>> a() {
    List<com.a.a.a.a_2<ConfirmOrderOptionsFragment>> presenterBinders = new ArrayList<>(1);
    presenterBinders.add(new PresenterFieldBinder());
    return presenterBinders;
  }

  public class PresenterFieldBinder extends com.a.a.a.a_2 {
    @Override
    public void a(Object bindObject, g_2 presenter) {
      bind((ConfirmOrderOptionsFragment) bindObject, presenter);
    }

    @Override
    public g_2 b(Object bindObject) {
      return providePresenter((ConfirmOrderOptionsFragment) bindObject);
    }

    public PresenterFieldBinder() {
      super("presenter", null, ConfirmOrderPresenter.class);
    }

    public void bind(ConfirmOrderOptionsFragment bindObject, g_2 presenter) {
      // A presenter of any other type fails this cast with a ClassCastException.
      bindObject.presenter = (ConfirmOrderPresenter) presenter;
    }

    public g_2<?> providePresenter(ConfirmOrderOptionsFragment bindObject) {
      return bindObject.providePresenter();
    }
  }
}
