/*
 * Assigns the given AnalyticsInitializer to the App's analyticsInitializer field, replacing any
 * earlier value.
 */
package com.redmadrobot.app;

public final class AppComponentInjector {
    public static void injectComponent(App app, AnalyticsInitializer analyticsInitializer) {
        app.analyticsInitializer = analyticsInitializer;
    }
}
