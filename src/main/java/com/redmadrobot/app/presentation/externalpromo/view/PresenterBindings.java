/*
 * Registers one binding for ExternalPromoDetailsFragment. a() returns a single-element list whose
 * entry casts an incoming presenter to ErrorActionPresenter and stores it in the fragment. It
 * obtains a presenter by calling resolvePresenter().
 */
package com.redmadrobot.app.presentation.externalpromo.view;

import com.app.registry.g_2;
import com.app.registry.j;
import com.redmadrobot.app.presentation.externalpromo.presenter.ErrorActionPresenter;

import java.util.ArrayList;
import java.util.List;

// Binds the presenter field of ExternalPromoDetailsFragment.
public class PresenterBindings extends j<ExternalPromoDetailsFragment> {

  @Override
  public List<com.a.a.a.a_2<ExternalPromoDetailsFragment>> a() {
    // Capacity 1 matches the single binding added.
    List<com.a.a.a.a_2<ExternalPromoDetailsFragment>> presenters = new ArrayList<>(1);
    presenters.add(new PresenterBinding());
    return presenters;
  }

  public class PresenterBinding extends com.a.a.a.a_2 {

    public PresenterBinding() {
      super("presenter", null, ErrorActionPresenter.class);
    }

    @Override
    public void a(Object target, g_2 presenter) {
      setPresenter((ExternalPromoDetailsFragment) target, presenter);
    }

    @Override
    public g_2 b(Object target) {
      return getPresenter((ExternalPromoDetailsFragment) target);
    }

    public void setPresenter(ExternalPromoDetailsFragment target, g_2 presenter) {
      // Passing any other presenter type throws ClassCastException here.
      target.presenter = (ErrorActionPresenter) presenter;
    }

    public g_2<?> getPresenter(ExternalPromoDetailsFragment target) {
      // The presenter field is not read here; the fragment's resolvePresenter() decides what is
      // returned.
      g_2<?> presenter = target.resolvePresenter();

      return presenter;
    }
  }
}
