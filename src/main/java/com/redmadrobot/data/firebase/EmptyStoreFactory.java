/*
 * A Dagger factory with no dependencies: the single shared instance from getInstance() creates a
 * new FirebaseTokenProvider on every get() call.
 */
package com.redmadrobot.data.firebase;

import dagger.internal.Factory;

public final class EmptyStoreFactory implements Factory<FirebaseTokenProvider> {
    private static final EmptyStoreFactory instance = new EmptyStoreFactory();

    @Override
    public FirebaseTokenProvider get() {
        return new FirebaseTokenProvider();
    }

    public static EmptyStoreFactory getInstance() {
        return instance;
    }
}
