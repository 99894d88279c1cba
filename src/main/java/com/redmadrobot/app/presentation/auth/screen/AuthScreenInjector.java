/*
 * Stores the AuthPhonePresenter supplier object in the PhoneFragment's presenterProvider field,
 * overwriting whatever it held before.
 */
package com.redmadrobot.app.presentation.auth.screen;

import com.redmadrobot.app.presentation.auth.presenter.AuthPhonePresenter;

import javax.a.a_2;

public final class AuthScreenInjector {
  
  public static void inject(PhoneFragment phoneFragment, a_2<AuthPhonePresenter> presenterProvider) {
    phoneFragment.presenterProvider = presenterProvider;
  }
}
