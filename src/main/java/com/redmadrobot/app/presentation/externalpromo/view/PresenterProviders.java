/*
 * Single static helper that writes an ErrorActionPresenter provider into
 * ExternalPromoDetailsFragment's presenterProvider field, overwriting any earlier value.
 */
package com.redmadrobot.app.presentation.externalpromo.view;

import com.redmadrobot.app.presentation.externalpromo.presenter.ErrorActionPresenter;

import javax.a.a_2;

public final class PresenterProviders {

  // Injects the presenter provider into the fragment.
  public static void setPresenterProvider(
      ExternalPromoDetailsFragment target,
      a_2<ErrorActionPresenter> provider
  ) {
    target.presenterProvider = provider;
  }
}
