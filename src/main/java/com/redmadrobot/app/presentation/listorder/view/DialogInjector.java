/*
 * Static setter storing the given AddToMapPresenter Provider in ToListFragment.presenterProvider,
 * without calling the provider.
 */
package com.redmadrobot.app.presentation.listorder.view;

import com.redmadrobot.app.presentation.di2.AddToMapPresenter;

import javax.inject.Provider;

public final class DialogInjector {
  public static void setPresenterProvider(ToListFragment instance,
      Provider<AddToMapPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
