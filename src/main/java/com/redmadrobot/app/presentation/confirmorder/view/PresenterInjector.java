/*
 * Static setter that writes the given Provider into ConfirmOrderOptionsFragment.presenterProvider
 * without calling it, so presenter creation is left to the fragment.
 */
package com.redmadrobot.app.presentation.confirmorder.view;

import com.redmadrobot.app.presentation.confirmorder.presenter.ConfirmOrderPresenter;

import javax.inject.Provider;

public final class PresenterInjector {
  public static void setPresenterProvider(ConfirmOrderOptionsFragment instance,
      Provider<ConfirmOrderPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
