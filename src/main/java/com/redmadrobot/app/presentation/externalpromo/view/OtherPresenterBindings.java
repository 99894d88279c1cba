/*
 * Registers one binding for ExternalPromoFragment. a() returns a single-element list whose entry
 * writes a presenter into the fragment's presenter field with a cast. It reads one back by calling
 * onConfirmGeoposition() on the fragment.
 */
package com.redmadrobot.app.presentation.externalpromo.view;

import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.externalpromo.presenter.ExternalPromoPresenter;

import java.util.ArrayList;
import java.util.List;

// Binds the presenter field of ExternalPromoFragment.
public class OtherPresenterBindings extends j<ExternalPromoFragment> {

  @Override
  public List<com.a.a.a.a_2<ExternalPromoFragment>> a() {
    List<com.a.a.a.a_2<ExternalPromoFragment>> presenters = new ArrayList<>(1);
    presenters.add(new PresenterBinding());
    return presenters;
  }

  public class PresenterBinding extends com.a.a.a.a_2 {

    public PresenterBinding() {
      super("presenter", null, ExternalPromoPresenter.class);
    }

    @Override
    public void a(Object target, g_2 presenter) {
      setPresenter((ExternalPromoFragment) target, presenter);
    }

    @Override
    public g_2 b(Object target) {
      return getPresenter((ExternalPromoFragment) target);
    }

    public void setPresenter(ExternalPromoFragment target, g_2 presenter) {
      // A presenter that is not an ExternalPromoPresenter makes this cast throw
      // ClassCastException.
      target.presenter = (ExternalPromoPresenter) presenter;
    }

    public g_2<?> getPresenter(ExternalPromoFragment target) {
      // The getter does not read the presenter field; it returns whatever onConfirmGeoposition()
      // supplies.
      g_2<?> presenter = target.onConfirmGeoposition();

      return presenter;
    }
  }
}
