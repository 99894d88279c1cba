/*
 * Supplies FirebaseAnalyticsService objects through Dagger's Factory interface: create stores a
 * FirebaseAnalytics provider, and each get call builds a fresh service from it.
 */
package com.redmadrobot.app.analytics;

import dagger.internal.Factory;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.a.Provider;

public final class AnalyticsFactory implements Factory<FirebaseAnalyticsService> {
  private final Provider<FirebaseAnalytics> analyticsProvider;

  public AnalyticsFactory(Provider<FirebaseAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FirebaseAnalyticsService get() {
    // The FirebaseAnalytics is fetched here, on every call, not when the factory is built.
    return new FirebaseAnalyticsService(analyticsProvider.get());
  }

  public static AnalyticsFactory create(
      Provider<FirebaseAnalytics> analyticsProvider) {
    return new AnalyticsFactory(analyticsProvider);
  }
}
