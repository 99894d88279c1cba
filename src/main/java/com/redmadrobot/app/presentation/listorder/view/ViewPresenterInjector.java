/*
 * Static setter storing the given EditFromListPresenter Provider in
 * EditFromListFragment.presenterProvider, without calling the provider.
 */
package com.redmadrobot.app.presentation.listorder.view;

import com.redmadrobot.app.presentation.di2.EditFromListPresenter;

import javax.inject.Provider;

public final class ViewPresenterInjector {
  public static void setPresenterProvider(EditFromListFragment instance,
      Provider<EditFromListPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
