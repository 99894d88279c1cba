/*
 * Supplies the single binding that links ConfirmOrderOptionsFragment's presenter field to
 * ConfirmOrderPresenter. The binding reads a presenter from the fragment's providePresenter() and
 * writes one back into the fragment's presenter field.
 */
package com.redmadrobot.app.presentation.confirmorder.view;

import com.app.registry.g_2;
import com.app.registry.j;
import com.a.a.a.a_2;
import com.redmadrobot.app.presentation.confirmorder.presenter.ConfirmOrderPresenter;

import java.util.ArrayList;
import java.util.List;

public class PresenterProvider extends j<ConfirmOrderOptionsFragment> {
  /**
   * Builds a new list with capacity 1, holding a new binding, on every call.
   */
  @Override public List<a_2<ConfirmOrderOptionsFragment>> a() {
    List<a_2<ConfirmOrderOptionsFragment>> bindings = new ArrayList<>(1);

    bindings.add(new PresenterBinding());

    return bindings;
  }

  /**
   * Fills ConfirmOrderOptionsFragment.presenter. Both overrides cast their arguments, so any other view or
   * presenter type throws ClassCastException.
   */
  public class PresenterBinding extends a_2 {
    public PresenterBinding() {
      // The string must match the fragment field that setPresenter assigns.
      super("presenter", null, ConfirmOrderPresenter.class);
    }

    @Override public void a(Object view, g_2 presenter) {
      setPresenter((ConfirmOrderOptionsFragment) view, presenter);
    }

    @Override public g_2 b(Object view) {
      return getPresenter((ConfirmOrderOptionsFragment) view);
    }

    public void setPresenter(ConfirmOrderOptionsFragment view,
        g_2 presenter) {
      view.presenter = ((ConfirmOrderPresenter) presenter);
    }

    public g_2<?> getPresenter(ConfirmOrderOptionsFragment view) {
      // Creation is delegated to the fragment rather than done here.
      return view.providePresenter();
    }
  }
}
