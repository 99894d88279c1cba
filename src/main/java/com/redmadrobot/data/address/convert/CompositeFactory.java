/*
 * Builds a PublicPlaceConverter from two stored providers: each create call, made directly or
 * through d, asks both providers for a value via d and passes the pair to the converter's
 * constructor. The static create only wraps the constructor and calls neither provider.
 */
package com.redmadrobot.data.address.convert;

import a.a.d_2;
import javax.a.a_2;

public final class CompositeFactory implements d_2 {
    private final a_2<AddressConverter> firstProvider;
    private final a_2<PublicPlaceTypeConverter> secondProvider;

    @Override
    public Object d() {
        return create();
    }

    public CompositeFactory(a_2<AddressConverter> firstProvider, a_2<PublicPlaceTypeConverter> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public PublicPlaceConverter create() {
        return new PublicPlaceConverter(firstProvider.d(), secondProvider.d());
    }

    public static CompositeFactory create(a_2<AddressConverter> firstProvider, a_2<PublicPlaceTypeConverter> secondProvider) {
        return new CompositeFactory(firstProvider, secondProvider);
    }
}
