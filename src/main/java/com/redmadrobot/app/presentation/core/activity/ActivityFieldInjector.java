/*
 * Static setters that write injected values straight into SingleActivity's fields, so code outside
 * the activity can fill them.
 */
package com.redmadrobot.app.presentation.core.activity;

import com.redmadrobot.app.presentation.core.presenter.SplashPresenter;
import f.a.a.e_2;
import javax.a.a_2;

/**
 * This class is needed to set field values in injecting class.
 */
public final class ActivityFieldInjector {
  /**
   * Writes into navigatorHolder. Both holder setters take the same e_2 type, so swapping them
   * would still compile.
   */
  public static void setRouter(SingleActivity injectingClass, e_2 routerHolder) {
    injectingClass.navigatorHolder = routerHolder;
  }

  public static void setNavigationHolder(SingleActivity injectingClass, e_2 navigationHolder) {
    injectingClass.splashNavigatorHolder = navigationHolder;
  }

  public static void setPresenterProvider(SingleActivity injectingClass, a_2<SplashPresenter> presenterProvider) {
    injectingClass.presenterProvider = presenterProvider;
  }
}
