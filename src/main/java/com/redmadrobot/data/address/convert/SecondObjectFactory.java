/*
 * Holds a single shared factory, returned by getInstance, whose create and d each return a newly
 * built PublicPlaceTypeConverter on every call.
 */
package com.redmadrobot.data.address.convert;

import a.a.d_2;

public final class SecondObjectFactory implements d_2 {
    private static final SecondObjectFactory sharedInstance = new SecondObjectFactory();

    @Override
    public Object d() {
        return create();
    }

    public PublicPlaceTypeConverter create() {
        return new PublicPlaceTypeConverter();
    }

    public static SecondObjectFactory getInstance() {
        return sharedInstance;
    }
}
