/*
 * Stores the given FlowPresenter supplier object in the AboutFragment's presenterProvider field,
 * replacing any earlier value.
 */
package com.redmadrobot.app.presentation.about;

import com.redmadrobot.app.presentation.flow.FlowPresenter;

import javax.a.a_2;

public final class PresenterInjector {
  
  public static void inject(AboutFragment aboutFragment, a_2<FlowPresenter> presenterProvider) {
    aboutFragment.presenterProvider = presenterProvider;
  }
}
