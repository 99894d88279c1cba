/*
 * Static setter storing the given EditToPointsPresenter Provider in
 * StopFragment.presenterProvider, without calling the provider.
 */
package com.redmadrobot.app.presentation.listorder.view;

import com.redmadrobot.app.presentation.di2.EditToPointsPresenter;

import javax.inject.Provider;

public final class SettingsInjector {
  public static void setPresenterProvider(StopFragment instance,
      Provider<EditToPointsPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
