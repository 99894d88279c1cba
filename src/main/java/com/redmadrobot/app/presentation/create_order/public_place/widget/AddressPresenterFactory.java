/*
 * Assembles an AddressPagerPresenter on each createPresenter() call. The PublicPlaceUseCase and
 * the PublicPlacePageFactory go through the constructor, and four more dependencies are then
 * pushed in through ViewModelInjector setters. Every provider is read again on each call, so each
 * presenter gets whatever the providers yield at that moment. create() and the constructor only
 * store the six providers, and d() returns createPresenter() for callers that know only the
 * untyped interface.
 */
package com.redmadrobot.app.presentation.create_order.public_place.widget;

import a.a.d_2;
import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.app.presentation.create_order.public_place.tabs.PublicPlacePageFactory;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import com.redmadrobot.domain.interactor.publicplace.PublicPlaceUseCase;
import javax.a.a_2;

public final class AddressPresenterFactory implements d_2 {
    private final a_2<PublicPlaceUseCase> placesUseCaseProvider;

    private final a_2<PublicPlacePageFactory> pagesPresenterProvider;

    /**
     * Holds the AuthService provider, whose value createPresenter() passes to
     * ViewModelInjector.setDomain.
     */
    private final a_2<AuthService> locationUseCaseProvider;

    private final a_2<AnalyticsTracker> orderUseCaseProvider;

    private final a_2<MapController> profileUseCaseProvider;

    private final a_2<ErrorReporter> trackerProvider;

    public AddressPresenterFactory(
            a_2<PublicPlaceUseCase> placesUseCaseProvider,
            a_2<PublicPlacePageFactory> pagesPresenterProvider,
            a_2<AuthService> locationUseCaseProvider,
            a_2<AnalyticsTracker> orderUseCaseProvider,
            a_2<MapController> profileUseCaseProvider,
            a_2<ErrorReporter> trackerProvider) {
        this.placesUseCaseProvider = placesUseCaseProvider;
        this.pagesPresenterProvider = pagesPresenterProvider;
        this.locationUseCaseProvider = locationUseCaseProvider;
        this.orderUseCaseProvider = orderUseCaseProvider;
        this.profileUseCaseProvider = profileUseCaseProvider;
        this.trackerProvider = trackerProvider;
    }

    /**
     * Nothing reaches the caller until every provider has been read and every setter has run, so a
     * provider that throws leaves no half-wired presenter behind.
     */
    public AddressPagerPresenter createPresenter() {
        AddressPagerPresenter addressPagerPresenter =
                new AddressPagerPresenter(
                        placesUseCaseProvider.d(),
                        pagesPresenterProvider.d()
                );
        // The setters run after construction, so the constructor cannot use these four values. The
        // AuthService, AnalyticsTracker, MapController and ErrorReporter values go to setDomain,
        // setRepository, setUseCase and setService respectively, in that order.
        ViewModelInjector.setDomain(addressPagerPresenter, locationUseCaseProvider.d());
        ViewModelInjector.setRepository(addressPagerPresenter, orderUseCaseProvider.d());
        ViewModelInjector.setUseCase(addressPagerPresenter, profileUseCaseProvider.d());
        ViewModelInjector.setService(addressPagerPresenter, trackerProvider.d());
        return addressPagerPresenter;
    }

    public static AddressPresenterFactory create(
            a_2<PublicPlaceUseCase> placesUseCaseProvider,
            a_2<PublicPlacePageFactory> pagesPresenterProvider,
            a_2<AuthService> locationUseCaseProvider,
            a_2<AnalyticsTracker> orderUseCaseProvider,
            a_2<MapController> profileUseCaseProvider,
            a_2<ErrorReporter> trackerProvider) {
        return new AddressPresenterFactory(
                placesUseCaseProvider, pagesPresenterProvider,
                locationUseCaseProvider, orderUseCaseProvider, profileUseCaseProvider,
                trackerProvider
        );
    }

    @Override
    public Object d() {
        return createPresenter();
    }
}
