package com.redmadrobot.data.itemlist;

import dagger.internal.Factory;

import com.redmadrobot.data.api.AccountApiProvider;
import com.redmadrobot.data.factories.EtaApi;

import javax.inject.Provider;

/**
 * Provides OrderTimingRepository objects to Dagger by resolving the stored
 * AccountApiProvider<EtaApi> provider on each get() call and handing it to a new repository.
 */
public final class ItemListFactory implements Factory<OrderTimingRepository> {
    private final Provider<AccountApiProvider<EtaApi>> listProvider;

    public ItemListFactory(final Provider<AccountApiProvider<EtaApi>> listProvider) {
        this.listProvider = listProvider;
    }

    @Override
    public OrderTimingRepository get() {
        return new OrderTimingRepository(
                listProvider.get()
        );
    }

    /**
     * Wraps the constructor with no extra logic, so the returned factory holds exactly the
     * provider given.
     */
    public static ItemListFactory create(final Provider<AccountApiProvider<EtaApi>> listProvider) {
        return new ItemListFactory(listProvider);
    }
}
