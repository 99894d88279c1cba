/*
 * Static setters that write an AuthService and a FirebaseAnalytics instance straight into fields
 * of a BaseFragment; each call overwrites the field, and a null argument is stored as given.
 */
package com.redmadrobot.app.presentation.base.fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.redmadrobot.domain.contract.AuthService;

public final class AnalyticsInjector {

    /**
     * Injects required dependencies
     */
    public static void setDomain(BaseFragment target, AuthService userHolder) {
        target.userHolder = userHolder;
    }

    /**
     * Injects required dependencies
     */
    public static void setAnalytics(BaseFragment target, FirebaseAnalytics firebaseAnalytics) {
        target.firebaseAnalytics = firebaseAnalytics;
    }
}
