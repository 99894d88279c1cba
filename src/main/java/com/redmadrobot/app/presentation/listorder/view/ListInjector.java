/*
 * Static setter storing the given EditToListPresenter Provider in
 * EditToListFragment.presenterProvider, without calling the provider.
 */
package com.redmadrobot.app.presentation.listorder.view;

import com.redmadrobot.app.presentation.di2.EditToListPresenter;

import javax.inject.Provider;

public final class ListInjector {
  public static void setPresenterProvider(EditToListFragment instance,
      Provider<EditToListPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
