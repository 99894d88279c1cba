/*
 * Hands out one shared factory from getInstance whose create, and d returning the same as an
 * Object, build a new AddressConverter on each call.
 */
package com.redmadrobot.data.address.convert;

import a.a.d_2;

public final class FirstObjectFactory implements d_2 {
    private static final FirstObjectFactory sharedInstance = new FirstObjectFactory();

    @Override
    public Object d() {
        return create();
    }

    public AddressConverter create() {
        return new AddressConverter();
    }

    public static FirstObjectFactory getInstance() {
        return sharedInstance;
    }
}
