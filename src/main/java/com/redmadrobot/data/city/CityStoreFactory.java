package com.redmadrobot.data.city;

import dagger.internal.Factory;

import com.redmadrobot.data.api.PaymentApiProvider;
import com.redmadrobot.data.api.PlainApiHolder;
import com.redmadrobot.data.factories.CityApi;
import com.redmadrobot.data.geo.api.backend.BackendResolverApi;
import com.redmadrobot.data.entity.database.city.CityDao;
import com.redmadrobot.domain.di.ErrorReporter;

import javax.inject.Provider;

/**
 * Assembles CityRepository objects for Dagger from four stored providers. Each get() call resolves
 * the PlainApiHolder<CityApi>, the CityDao, the PaymentApiProvider<BackendResolverApi> and the
 * ErrorReporter in that order and hands them to a new repository.
 */
public final class CityStoreFactory implements Factory<CityRepository> {
    private final Provider<PlainApiHolder<CityApi>> cacheProvider;

    private final Provider<CityDao> cityDaoProvider;

    private final Provider<PaymentApiProvider<BackendResolverApi>> repositoryProvider;

    /**
     * Despite its name, this supplies an ErrorReporter and is passed as the fourth repository
     * argument.
     */
    private final Provider<ErrorReporter> useCaseProvider;

    public CityStoreFactory(
            final Provider<PlainApiHolder<CityApi>> cacheProvider,
            final Provider<CityDao> cityDaoProvider,
            final Provider<PaymentApiProvider<BackendResolverApi>> repositoryProvider,
            final Provider<ErrorReporter> useCaseProvider) {
        this.cacheProvider = cacheProvider;
        this.cityDaoProvider = cityDaoProvider;
        this.repositoryProvider = repositoryProvider;
        this.useCaseProvider = useCaseProvider;
    }

    /**
     * Nothing is memoised here, so every call asks all four providers again and returns a distinct
     * CityRepository. Any sharing of the DAO or APIs between repositories comes only from the
     * providers' own scoping.
     */
    @Override
    public CityRepository get() {
        return new CityRepository(
                cacheProvider.get(),
                cityDaoProvider.get(),
                repositoryProvider.get(),
                useCaseProvider.get()
        );
    }

    /**
     * Static factory method that simply calls the constructor with the same four providers in the
     * same order.
     */
    public static CityStoreFactory create(
            final Provider<PlainApiHolder<CityApi>> cacheProvider,
            final Provider<CityDao> cityDaoProvider,
            final Provider<PaymentApiProvider<BackendResolverApi>> repositoryProvider,
            final Provider<ErrorReporter> useCaseProvider) {
        return new CityStoreFactory(cacheProvider, cityDaoProvider, repositoryProvider, useCaseProvider);
    }
}
