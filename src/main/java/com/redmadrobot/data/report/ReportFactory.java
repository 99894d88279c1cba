package com.redmadrobot.data.report;

import dagger.internal.Factory;

import com.redmadrobot.data.api.MainApiHolder;
import com.redmadrobot.data.api.TripApiProvider;
import com.redmadrobot.data.factories.AnonymousApi;
import com.redmadrobot.data.geo.api.backend.RiderApi;
import com.redmadrobot.domain.contract.Placeholder;

import javax.inject.Provider;

/**
 * Creates FastenCardRepository objects for Dagger from three providers kept since construction. On
 * each get() call they are resolved in order, TripApiProvider<RiderApi>,
 * MainApiHolder<AnonymousApi> and then Placeholder, and passed to a new repository.
 */
public final class ReportFactory implements Factory<FastenCardRepository> {
    private final Provider<TripApiProvider<RiderApi>> listProvider;

    /**
     * Wraps the AnonymousApi, and is the second repository argument, between the rider API and the
     * Placeholder.
     */
    private final Provider<MainApiHolder<AnonymousApi>> templateProvider;

    private final Provider<Placeholder> domainProvider;

    public ReportFactory(final Provider<TripApiProvider<RiderApi>> listProvider,
            final Provider<MainApiHolder<AnonymousApi>> templateProvider,
            final Provider<Placeholder> domainProvider) {
        this.listProvider = listProvider;
        this.templateProvider = templateProvider;
        this.domainProvider = domainProvider;
    }

    /**
     * Creates a fresh repository each time and asks all three providers again. Reordering these
     * arguments would not compile, because each position expects a distinct type.
     */
    @Override
    public FastenCardRepository get() {
        return new FastenCardRepository(
                listProvider.get(),
                templateProvider.get(),
                domainProvider.get()
        );
    }

    /**
     * Static factory method equivalent to calling the constructor directly.
     */
    public static ReportFactory create(final Provider<TripApiProvider<RiderApi>> listProvider,
            final Provider<MainApiHolder<AnonymousApi>> templateProvider,
            final Provider<Placeholder> domainProvider) {
        return new ReportFactory(listProvider, templateProvider, domainProvider);
    }
}
