/*
 * Writes dependencies straight into GameWebPageActivity fields. injectSettings sets cityHolder
 * from a MapController, and injectPage sets analyticsEventSender from an AnalyticsTracker.
 */
package com.redmadrobot.app.presentation.web_page;

import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.di.AnalyticsTracker;

public final class GameWebPageInjector {
  public static void injectSettings(GameWebPageActivity target, MapController cityHolder) {
    target.cityHolder = cityHolder;
  }

  public static void injectPage(GameWebPageActivity target, AnalyticsTracker eventBridge) {
    target.analyticsEventSender = eventBridge;
  }
}
