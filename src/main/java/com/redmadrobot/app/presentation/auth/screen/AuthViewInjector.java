/*
 * Stores the AuthCodePresenter supplier object in the AuthCodeFragment's presenterProvider field,
 * overwriting whatever it held before.
 */
package com.redmadrobot.app.presentation.auth.screen;

import com.redmadrobot.app.presentation.auth.presenter.AuthCodePresenter;

import javax.a.a_2;

public final class AuthViewInjector {
  
  public static void inject(AuthCodeFragment authCodeFragment, a_2<AuthCodePresenter> presenterProvider) {
    authCodeFragment.presenterProvider = presenterProvider;
  }
}
