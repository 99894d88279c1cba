package com.redmadrobot.app.presentation.factory.location;

import com.a.a.b.a_2;
import com.app.registry.i;
import com.app.registry.m;
import com.redmadrobot.app.presentation.checkout.address.location.AddressLocationViewState;

public class LocationViewProvider extends m {
    // Supplies the view state for the presenter
    @Override
    public a_2<? extends i> a() {
        // Each call builds a fresh AddressLocationViewState; no instance is kept or reused here.
        return new AddressLocationViewState();
    }
}
