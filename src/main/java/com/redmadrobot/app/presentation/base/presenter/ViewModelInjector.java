/*
 * Static setters that fill four dependency fields of a BasePresenter after it has been
 * constructed; ScreenPresenterProvider calls all four in turn, right after building a
 * FullInfoPointPresenter. Each setter writes exactly one field and overwrites any earlier value.
 */
package com.redmadrobot.app.presentation.base.presenter;

import com.redmadrobot.app.presentation.base.view.MessageView;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;

public final class ViewModelInjector<T extends MessageView> {

    /**
     * Injects required dependencies
     */
    public static <T extends MessageView> void setDomain(BasePresenter<T> target, AuthService appSettings) {
        target.appSettings = appSettings;
    }

    /**
     * Injects required dependencies
     */
    public static <T extends MessageView> void setRepository(BasePresenter<T> target, AnalyticsTracker analyticsEventSender) {
        target.analyticsEventSender = analyticsEventSender;
    }

    /**
     * Injects required dependencies
     */
    public static <T extends MessageView> void setUseCase(BasePresenter<T> target, MapController cityHolder) {
        target.cityHolder = cityHolder;
    }

    /**
     * Injects required dependencies
     */
    public static <T extends MessageView> void setService(BasePresenter<T> target, ErrorReporter backendErrorDelegate) {
        target.backendErrorDelegate = backendErrorDelegate;
    }
}
