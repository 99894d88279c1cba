/*
 * Each call to the overridden a() builds and returns a new LocationViewState, so nothing is cached
 * or shared between calls.
 */
package com.redmadrobot.app.presentation.factory.location;

import com.a.a.b.a_2;
import com.app.registry.i;
import com.app.registry.m;
import com.redmadrobot.app.presentation.checkout.address.location.LocationViewState;

public class LocationFeatureProvider extends m {
    // Supplies the view state for the presenter
    @Override
    public a_2<? extends i> a() {
        return new LocationViewState();
    }
}
