/*
 * Builds a new SaveAddressPresenter on every request from seven providers. The address saver,
 * string resolver and order-list dependencies are passed to the constructor in that order. The
 * other four values are applied afterwards through ViewModelInjector, just as in the other
 * presenter factories. Each call to d() or get() produces a separate presenter, and create()
 * simply forwards its arguments to the constructor.
 */
package com.redmadrobot.app.presentation.factory.order;

import a.a.d_2;
import com.redmadrobot.app.presentation.base.presenter.ViewModelInjector;
import com.redmadrobot.app.presentation.create_order.di2.ExplorerOrderListDependenciesProvider;
import com.redmadrobot.domain.contract.AuthService;
import com.redmadrobot.domain.contract.MapController;
import com.redmadrobot.domain.contract.StringResolver;
import com.redmadrobot.domain.trip.AddressSaver;
import com.redmadrobot.domain.di.AnalyticsTracker;
import com.redmadrobot.domain.di.ErrorReporter;
import javax.a.a_2;

public final class OrderScreenFactory implements d_2 {
    /**
     * This field and the next two are the constructor arguments; the four after them are injected
     * once the presenter exists.
     */
    private final a_2<AddressSaver> addressSaverProvider;
    private final a_2<StringResolver> stringResolverProvider;
    private final a_2<ExplorerOrderListDependenciesProvider> orderListDependenciesProvider;
    private final a_2<AuthService> authServiceProvider;
    private final a_2<AnalyticsTracker> analyticsTrackerProvider;
    private final a_2<MapController> mapControllerProvider;
    private final a_2<ErrorReporter> errorReporterProvider;

    @Override
    public Object d() {
        // Delegates to get(), so the interface method and the typed getter share one build path.
        return get();
    }

    /**
     * Stores the providers without calling them; nothing is resolved until get().
     */
    public OrderScreenFactory(a_2<AddressSaver> addressSaverProvider, a_2<StringResolver> stringResolverProvider, a_2<ExplorerOrderListDependenciesProvider> orderListDependenciesProvider, a_2<AuthService> authServiceProvider, a_2<AnalyticsTracker> analyticsTrackerProvider, a_2<MapController> mapControllerProvider, a_2<ErrorReporter> errorReporterProvider) {
        this.addressSaverProvider = addressSaverProvider;
        this.stringResolverProvider = stringResolverProvider;
        this.orderListDependenciesProvider = orderListDependenciesProvider;
        this.authServiceProvider = authServiceProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.mapControllerProvider = mapControllerProvider;
        this.errorReporterProvider = errorReporterProvider;
    }

    // Builds the presenter and injects its base dependencies
    public SaveAddressPresenter get() {
        // Each provider's d() is called once per get(), left to right.
        SaveAddressPresenter presenter = new SaveAddressPresenter(addressSaverProvider.d(), stringResolverProvider.d(), orderListDependenciesProvider.d());
        // Injection follows construction, so the constructor cannot use these four values. The
        // auth service goes to setDomain, the analytics tracker to setRepository, the map
        // controller to setUseCase and the error reporter to setService.
        ViewModelInjector.setDomain(presenter, authServiceProvider.d());
        ViewModelInjector.setRepository(presenter, analyticsTrackerProvider.d());
        ViewModelInjector.setUseCase(presenter, mapControllerProvider.d());
        ViewModelInjector.setService(presenter, errorReporterProvider.d());
        return presenter;
    }

    /**
     * Static wrapper whose parameter order matches the constructor exactly.
     */
    public static OrderScreenFactory create(a_2<AddressSaver> addressSaverProvider, a_2<StringResolver> stringResolverProvider, a_2<ExplorerOrderListDependenciesProvider> orderListDependenciesProvider, a_2<AuthService> authServiceProvider, a_2<AnalyticsTracker> analyticsTrackerProvider, a_2<MapController> mapControllerProvider, a_2<ErrorReporter> errorReporterProvider) {
        return new OrderScreenFactory(addressSaverProvider, stringResolverProvider, orderListDependenciesProvider, authServiceProvider, analyticsTrackerProvider, mapControllerProvider, errorReporterProvider);
    }
}
