/*
 * Static setter storing the given EditFromMapPresenter Provider in
 * FromListFragment.presenterProvider, without calling the provider.
 */
package com.redmadrobot.app.presentation.listorder.view;

import com.redmadrobot.app.presentation.di2.EditFromMapPresenter;

import javax.inject.Provider;

public final class FragmentInjector {
  public static void setPresenterProvider(FromListFragment instance,
      Provider<EditFromMapPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
