/*
 * Static setter setViewProvider stores the given RepeatOrderAddBankCardPresenter Provider in
 * AddressFragment.presenterProvider without calling it.
 */
package com.redmadrobot.app.presentation.listorder.view;

import com.redmadrobot.app.presentation.di2.RepeatOrderAddBankCardPresenter;

import javax.inject.Provider;

public final class ScreenInjector {
  public static void setViewProvider(AddressFragment instance,
      Provider<RepeatOrderAddBankCardPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
