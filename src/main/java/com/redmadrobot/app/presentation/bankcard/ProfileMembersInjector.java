/*
 * Stores the given Provider of BankCardListPresenter2 in the presenterProvider field of a
 * BankCardFragment2, overwriting any earlier value.
 */
package com.redmadrobot.app.presentation.bankcard;

import com.redmadrobot.app.presentation.bankcard.presenter.BankCardListPresenter2;
import javax.inject.Provider;

@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public final class ProfileMembersInjector {
  public static void setPresenterProvider(BankCardFragment2 instance,
      Provider<BankCardListPresenter2> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
