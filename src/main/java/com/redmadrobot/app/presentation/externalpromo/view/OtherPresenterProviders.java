/*
 * Single static helper that stores a presenter provider in ExternalPromoFragment's
 * presenterProvider field, replacing any provider stored there before.
 */
package com.redmadrobot.app.presentation.externalpromo.view;

import com.redmadrobot.app.presentation.externalpromo.presenter.ExternalPromoPresenter;

import javax.a.a_2;

public final class OtherPresenterProviders {

    // Injects the presenter provider into the fragment.
    public static void setOtherPresenterProvider(
            ExternalPromoFragment target,
            a_2<ExternalPromoPresenter> provider
    ) {
        target.presenterProvider = provider;
    }
}
