package com.redmadrobot.app.presentation.confirmorder.view;

import com.app.registry.g_2;
import com.app.registry.j;
import com.a.a.a.a_2;
import com.redmadrobot.app.presentation.confirmorder.presenter.ConfirmOrderPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Returns a new one-element list on every call, so a caller that changes it does not affect later
 * calls.
 */
public class PresenterProvider extends j<ConfirmOrderView> {
  @Override public List<a_2<ConfirmOrderView>> a() {
    List<a_2<ConfirmOrderView>> bindings = new ArrayList<>(1);

    bindings.add(new PresenterBinding());

    return bindings;
  }

  /**
   * Fills ConfirmOrderView.presenter. Both overrides cast their arguments, so any other view or
   * presenter type throws ClassCastException.
   */
  public class PresenterBinding extends a_2 {
    public PresenterBinding() {
      super("presenter", null, ConfirmOrderPresenter.class);
    }

    @Override public void a(Object view, g_2 presenter) {
      setPresenter((ConfirmOrderView) view, presenter);
    }

    @Override public g_2 b(Object view) {
      return getPresenter((ConfirmOrderView) view);
    }

    public void setPresenter(ConfirmOrderView view,
        g_2 presenter) {
      view.presenter = ((ConfirmOrderPresenter) presenter);
    }

    public g_2<?> getPresenter(ConfirmOrderView view) {
      return view.getTopPadding();
    }
  }
}
