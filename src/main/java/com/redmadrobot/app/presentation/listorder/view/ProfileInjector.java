/*
 * Static setter storing the given AddToListPresenter Provider in
 * AddToListFragment.presenterProvider; the provider is not called here.
 */
package com.redmadrobot.app.presentation.listorder.view;

import com.redmadrobot.app.presentation.di2.AddToListPresenter;

import javax.inject.Provider;

public final class ProfileInjector {
  public static void setPresenterProvider(AddToListFragment instance,
      Provider<AddToListPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
