/*
 * Stores the given Provider of BindCardPresenter in the presenterProvider field of a
 * BindCardFragment, replacing any earlier value.
 */
package com.redmadrobot.app.presentation.bankcard;

import com.redmadrobot.app.presentation.bankcard.presenter.BindCardPresenter;
import javax.inject.Provider;

@SuppressWarnings({"unused", "unchecked", "rawtypes"})
public final class DetailMembersInjector {
  public static void setPresenterProvider(BindCardFragment instance,
      Provider<BindCardPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
