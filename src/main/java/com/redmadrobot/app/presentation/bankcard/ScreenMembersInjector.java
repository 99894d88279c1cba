/*
 * Stores the given Provider of BankCardListPresenter in the presenterProvider field of an
 * ErrorAddBankCardFragment, overwriting any earlier value.
 */
package com.redmadrobot.app.presentation.bankcard;

import com.redmadrobot.app.presentation.bankcard.presenter.BankCardListPresenter;
import javax.inject.Provider;

@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public final class ScreenMembersInjector {
  public static void setPresenterProvider(ErrorAddBankCardFragment instance,
      Provider<BankCardListPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
