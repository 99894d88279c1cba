/*
 * Stores the given Provider of AddBankCardPresenter in the presenterProvider field of a
 * BindCardFragment2, overwriting any earlier value.
 */
package com.redmadrobot.app.presentation.bankcard;

import com.redmadrobot.app.presentation.bankcard.presenter.AddBankCardPresenter;
import javax.inject.Provider;

@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public final class SettingsMembersInjector {
  public static void setPresenterProvider(BindCardFragment2 instance,
      Provider<AddBankCardPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
