/*
 * Stores the given Provider of FastenBankCardPresenter in the presenterProvider field of a
 * BankCardFragment, overwriting any earlier value.
 */
package com.redmadrobot.app.presentation.bankcard;

import com.redmadrobot.app.presentation.bankcard.presenter.FastenBankCardPresenter;
import javax.inject.Provider;

@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public final class HistoryMembersInjector {
  public static void setPresenterProvider(BankCardFragment instance,
      Provider<FastenBankCardPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
